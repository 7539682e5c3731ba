/*
 * Reacts to app-lock security events: a forgotten PIN logs the user out and closes the activity,
 * while setting or verifying a PIN logs system information, runs the optional unlock callback and
 * queues a device info update. Logout requests are passed to the user session, followed by
 * finishing the given activity. A password-reset check runs in viewModelScope and reports its
 * result through a shared flow that the UI collects.
 */
package com.lanvalio.features.shared.ui.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.consts.user.LogoutReason
import com.lanvalio.core.data.repository.UserSession
import com.lanvalio.core.data.repository.analytics.AnalyticsRepository
import com.lanvalio.core.security.navigation.SecurityEvent
import com.lanvalio.features.shared.R
import core.common.SystemLogsProvider
import core.common.logger.appLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LockableViewModel @Inject constructor(
	@ApplicationContext private val applicationContext: Context,
	private val userSessionManager: UserSession,
	private val analyticsRepository: AnalyticsRepository,
) : ViewModel() {
	/**
	 * With no replay or buffer, a value emitted while nothing is collecting is not delivered
	 * later.
	 */
	private val _passwordResetFlow = MutableSharedFlow<Boolean>()
	val passwordResetFlow: SharedFlow<Boolean> = _passwordResetFlow.asSharedFlow()

	fun onSecurityEvent(securityEvent: SecurityEvent, activity: FragmentActivity, lockableCallbacks: LockableCallbacks?) {
		when (securityEvent) {
			SecurityEvent.PinForgotten -> {
				appLogger.i(TAG, "User has forgotten PIN & has initiated logout.")
				// The session is logged out before the activity finishes.
				userSessionManager.logout(LogoutReason.RESET_PIN)
				activity.finish()
			}
			SecurityEvent.PinSet, SecurityEvent.Verified -> {
				appLogger.i(TAG, "User has unlocked the app.")
				logSystemInformation()

				// A null callbacks object skips the unlock notification, but the device info
				// update is still queued.
				lockableCallbacks?.onUnlockCallback()
				// Passes the resource id itself, not the resolved string.
				val deviceInfoRequestBody = analyticsRepository.getDeviceInfoRequestBody(R.string.default_notification_channel_id)
				analyticsRepository.enqueueDeviceInfoUpdate(deviceInfoRequestBody)
			}
		}
	}

	fun logout(activity: FragmentActivity, logoutReason: LogoutReason) {
		userSessionManager.logout(logoutReason)
		activity.finish()
	}

	fun checkIfPasswordResetIsRequired() {
		viewModelScope.launch {
			// Only a true result emits, so collectors never receive false.
			if (userSessionManager.isPasswordResetRequired()) {
				_passwordResetFlow.emit(true)
			}
		}
	}

	private fun logSystemInformation() {
		// A new provider is built from the application context on each unlock.
		val systemLogsProvider = SystemLogsProvider(applicationContext)
		appLogger.i(TAG, systemLogsProvider.getUsefulSystemLogs())
	}

	companion object {
		private const val TAG = "LockableViewModel"
	}
}
