/*
 * Task status: an optional message as a string resource or raw text, an optional icon, and a
 * required validation status.
 */
package com.selsano.client.model.dto.booking.tasks

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TaskUiStatusDto(
    @StringRes val statusMessageRes: Int? = null,
    val statusMessageValue: String? = null,
    @DrawableRes val statusIconRes: Int? = null,
    val validationStatus: TaskValidationStatus)
