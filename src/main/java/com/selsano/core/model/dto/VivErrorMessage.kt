/*
 * Error text as either a local string resource ID or a remote message string; being sealed, a
 * `when` over it must cover both.
 */
package com.selsano.core.model.dto

import androidx.annotation.StringRes

sealed class VivErrorMessage {
    data class Local(
        @param:StringRes val messageResId: Int,
    ) : VivErrorMessage()

    data class Remote(
        val message: String,
    ) : VivErrorMessage()
}
