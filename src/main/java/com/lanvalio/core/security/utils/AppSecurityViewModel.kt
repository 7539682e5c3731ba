package com.lanvalio.core.security.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvalio.core.security.navigation.SecurityEvent

internal class AppSecurityViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    companion object {
        /**
         * Key to store the security state, kept when the app is restored (f.e. activity was destroyed).
         */
        private const val SECURITY_STATE_KEY = "SECURITY_STATE_KEY"

        /**
         * Key to store the state which defines if security flow should be launched immediately when the app gets into foreground
         * or if we should evaluate the security state first with MAX_ALLOWED_TIME_OUTSIDE_APP_IN_MINUTES constant.
         */
        private const val LOCK_IMMEDIATELY_STATE_KEY = "LOCK_IMMEDIATELY_STATE_KEY"
    }

    /**
     * A missing key counts as enabled; only the explicit false written by disableLock turns the
     * lock off.
     */
    val isSecurityEnabled: Boolean
        get() = savedStateHandle.get<Boolean>(SECURITY_STATE_KEY) != false

    /**
     * A missing key counts as true, so the timed grace applies only after delayLock, until the
     * next evaluation resets it.
     */
    private val shouldLockImmediately: Boolean
        get() = savedStateHandle.get<Boolean>(LOCK_IMMEDIATELY_STATE_KEY) != false

    private lateinit var securityIntentLauncher: ActivityResultLauncher<Intent>
    private var securityEventListener: ((SecurityEvent) -> Unit)? = null

    fun setupSecurityEventsListener(securityEventListener: ((SecurityEvent) -> Unit)) {
        this.securityEventListener = securityEventListener
    }

    fun setupSecurityLauncher(activity: FragmentActivity) {
        securityIntentLauncher = SecurityNavigationHelper.getSecurityScreenLauncher(activity) {
            // PinForgotten leaves the lock time untouched; every other event clears it before the
            // listener runs.
            if (it !is SecurityEvent.PinForgotten) {
                SecurityController.unlock()
            }
            securityEventListener?.invoke(it)
        }
    }

    fun disableLock() {
        savedStateHandle[SECURITY_STATE_KEY] = false
    }

    fun lockApp() {
        if (!isSecurityEnabled) return
        SecurityController.lock()
    }

    /**
     * setupSecurityLauncher must run first, otherwise reading the lateinit launcher throws.
     */
    fun evaluateSecurityState(activity: FragmentActivity) {
        if (!isSecurityEnabled) return
        if (SecurityController.isLocked(shouldLockImmediately)) {
            SecurityNavigationHelper.launchSecurityScreen(
                activity,
                securityIntentLauncher,
                SecurityScreenFlow.FLOW_DEFAULT
            )
        } else if (!shouldLockImmediately) {
            // Either never locked or back within the allowed minutes, so the stored lock time is
            // cleared.
            SecurityController.unlock()
        }
        // Reset after every evaluation, so a delayLock call covers only one check.
        savedStateHandle[LOCK_IMMEDIATELY_STATE_KEY] = true
    }

    fun delayLock() {
        savedStateHandle[LOCK_IMMEDIATELY_STATE_KEY] = false
    }
}
