/*
 * Finds the dated UI item nearest to today, working on the IO dispatcher.
 */
package com.selsano.family.model

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.absoluteValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmInline
value class NearestDateFinder(private val uiDtos: List<DateSortedUiDto>) {

  suspend fun getTodayOrNearestDateVisit(): DateSortedUiDto? =
    withContext(Dispatchers.IO) {
      val todayDate = LocalDate.now()

      uiDtos
        .takeIf { it.isNotEmpty() }
        ?.minByOrNull { visit ->
          ChronoUnit.DAYS.between(visit.itemDate, todayDate).absoluteValue
        }
    }
}
