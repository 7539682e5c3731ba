package com.selsano.client.ui.visits.viewmodel

import com.selsano.client.model.dto.visits.VisitUiDto
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Collections
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Factory which picks from the [VisitUiDto] list the visit of today or the nearest upcoming one
 */

@JvmInline
value class NearestVisitDateFactory(private val uiDtos: List<VisitUiDto>) {
    suspend fun getTodayOrNearestDateVisit(): VisitUiDto? = withContext(Dispatchers.IO) {
        if (uiDtos.isEmpty()) return@withContext null

        val today = LocalDate.now()

        // Collections.min throws on an empty list, which is why the empty case returns null above.
        return@withContext Collections.min(uiDtos) { o1, o2 ->
            // Past visits get the lowest priority
            fun getWeighted(visit: VisitUiDto): Long {
                // Past visits weigh Long.MAX_VALUE, so today (0) or a visit in 3 days (3) always
                // wins. If every visit is past, one of them is still returned.
                return if (visit.getVisitDate().isBefore(today)) Long.MAX_VALUE
                else ChronoUnit.DAYS.between(visit.getVisitDate(), today).absoluteValue
            }

            getWeighted(o1).compareTo(getWeighted(o2))
        }
    }
}
