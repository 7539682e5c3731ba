/*
 * Pairs a booking task with the value it was completed with; the unit, time and duration vars sit
 * in the body, so equals, hashCode and copy ignore them.
 */
package com.selsano.client.model.dto.tasks

import com.selsano.client.model.network.responses.tasks.BookingTask
import java.util.Date

data class CompletedTaskDto(
    val bookingTask: BookingTask,
    val completedValue: Any,
) {
    var unitID: String? = null
    var completedTime: Date? = null
    var completedDuration: Int? = null
}
