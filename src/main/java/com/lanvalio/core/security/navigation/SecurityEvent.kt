/*
 * Defines the parcelable outcomes that the security screen hands back to whoever launched it.
 */
package com.lanvalio.core.security.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SecurityEvent : Parcelable {
    @Parcelize
    object PinSet : SecurityEvent()

    @Parcelize
    object Verified : SecurityEvent()

    @Parcelize
    object PinForgotten : SecurityEvent()
}
