/*
 * Click events for the tasks screen; each case is a singleton, so its attached booking is shared
 * by every user.
 */
package com.selsano.client.model.events.tasks

import com.selsano.client.model.network.responses.tasks.BookingTask

sealed class TasksClickEvent {
    object TextView : TasksClickEvent()

    object RadioView : TasksClickEvent()

    object CheckboxView : TasksClickEvent()

    object NumbersView : TasksClickEvent()

    object Report : TasksClickEvent()

    object BookingNotStarted : TasksClickEvent()

    /**
     * Reading this before setTaskDto has been called throws UninitializedPropertyAccessException.
     */
    lateinit var bookingTask: BookingTask
        private set

    fun setTaskDto(bookingTask: BookingTask): TasksClickEvent {
        this.bookingTask = bookingTask;
        return this;
    }
}
