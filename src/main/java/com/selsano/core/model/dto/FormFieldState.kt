/*
 * State of one form field: a value, visibility, editability and an optional inline error. The
 * defaults give a visible, editable field with no value and no error.
 */
package com.selsano.core.model.dto

import androidx.annotation.StringRes

data class FormFieldState<T>(
    val value: T? = null,
    val isVisible: Boolean = true,
    val isEditable: Boolean = true,
    val inlineError: InlineError? = null,
) {
    data class InlineError(
        @param:StringRes
        val errorResId: Int? = null,
    )
}
