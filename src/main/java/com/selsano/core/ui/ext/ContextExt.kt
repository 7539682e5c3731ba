/*
 * Turns an error message into display text: local messages resolve a string resource, and remote
 * messages pass their text through.
 */
package com.selsano.core.ui.ext

import android.content.Context
import com.selsano.core.model.dto.VivErrorMessage

public fun VivErrorMessage.getMessage(context: Context): String {
    return when (this) {
        is VivErrorMessage.Local -> context.getString(this.messageResId)
        is VivErrorMessage.Remote -> this.message
    }
}
