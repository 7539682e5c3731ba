/*
 * Header text for a task; the completer name and its label resource are optional.
 */
package com.selsano.client.model.dto.booking.tasks

import androidx.annotation.StringRes

data class TaskUiHeaderDto(val title: String, val instructions: String, val completedBy: String?, @StringRes val completedByLabelRes: Int?)
