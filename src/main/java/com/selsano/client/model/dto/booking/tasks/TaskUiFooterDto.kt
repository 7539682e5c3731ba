/*
 * Pairs two optional footer entries, one for completed time, one for duration.
 */
package com.selsano.client.model.dto.booking.tasks

data class TaskUiFooterDto(val completedTimeDto: TaskUiFooterComponentDto?, val durationDto: TaskUiFooterComponentDto?)
