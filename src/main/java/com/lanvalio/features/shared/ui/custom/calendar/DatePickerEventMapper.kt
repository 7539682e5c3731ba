/*
 * Counts items per date, with subclasses deciding which date each item belongs to.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class DatePickerEventMapper<T>(private val items: List<T>) {

    abstract fun getEventDate(item: T): LocalDate

    /**
     * Runs on the IO dispatcher; items dated A, A, B give (A, 2) and (B, 1), in first-seen order.
     */
    suspend fun getEvents(): List<DatePickerEvent> {
        return withContext(Dispatchers.IO) {
            val map = items.groupBy {
                getEventDate(it)
            }
            map.map {
                DatePickerEvent(it.key, it.value.size)
            }
        }
    }
}
