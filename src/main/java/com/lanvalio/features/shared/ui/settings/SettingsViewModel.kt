/*
 * Runs the settings screen's logout checks and server-status checks, and reports results on shared
 * flows that the UI collects. performLogout shows progress and checks for open Realm instances,
 * retrying once after a second. If any are still open it emits a logout error; otherwise it emits
 * whether sync work is running. Either way it hides progress. checkServerStatus passes at most
 * once per three seconds under a lock unless told to override. It pings the server, queues a
 * device-info update on any result other than GOOD, and publishes the result on a replaying flow.
 */
package com.lanvalio.features.shared.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.consts.analytics.ServerStatusCheckResult
import com.selsano.core.model.data.preferences.SecurityPreferences
import com.lanvalio.core.data.repository.analytics.AnalyticsRepository
import com.lanvalio.core.data.repository.sync.SyncManager
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.util.dev.LocalHostNetworkInitializer
import io.realm.Realm
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
  private val securityPreferencesManager: SecurityPreferencesManager,
  private val networkService: NetworkService,
  private val analyticsRepository: AnalyticsRepository,
  private val syncManager: SyncManager
) : ViewModel() {

  /**
   * With no replay or buffer, emit suspends until every current collector takes the value, and a
   * value sent while nothing collects is lost.
   */
  private val _progressFlow = MutableSharedFlow<Boolean>()
  val progressFlow = _progressFlow.asSharedFlow()

  /**
   * Carries true when sync work was still running at logout time.
   */
  private val _logoutDialogFlow = MutableSharedFlow<Boolean>()
  val logoutDialogFlow: SharedFlow<Boolean> = _logoutDialogFlow.asSharedFlow()

  private val _logoutErrorFlow = MutableSharedFlow<Unit>()
  val logoutErrorFlow: SharedFlow<Unit> = _logoutErrorFlow.asSharedFlow()

  /**
   * Replays the last result, so a result that comes while the screen isn't resumed still shows
   * once it is.
   */
  private val _serverStatusFlow = MutableSharedFlow<ServerStatusCheckResult>(replay = 1)
  val serverStatusFlow = _serverStatusFlow.asSharedFlow()

  /**
   * Starting one interval in the past lets the first checkServerStatus call pass the throttle at
   * once.
   */
  private var lastServerCheckTime: Instant = Instant.now().minusMillis(minimumCheckIntervalMillis)
  /**
   * Guards the read and update of lastServerCheckTime so two concurrent calls cannot both pass the
   * throttle.
   */
  private val serverCheckLock = Any()

  fun performLogout() {
    viewModelScope.launch {
      pushProgress(true)
      var count = getRealmGlobalInstanceCount()
      if (count > 0) {
        /**
         * If the count is greater than zero, wait up to a second for pending Realm work
         * to complete, then check again and bail if the count is still greater than zero
         */
        delay(1000)
        count = getRealmGlobalInstanceCount()
        if (count > 0) {
          _logoutErrorFlow.emit(Unit)
          pushProgress(false)
          return@launch
        }
      }
      val syncIsInProgress = syncManager.syncWorkIsInProgress()
      // The UI gets this flag instead of a direct logout, so it can choose what to show when a
      // sync is running.
      _logoutDialogFlow.emit(syncIsInProgress)
      pushProgress(false)
    }
  }

  private fun getRealmGlobalInstanceCount() =
    Realm.getDefaultConfiguration()?.let {
      Realm.getGlobalInstanceCount(it)
    } ?: 0

  fun updateSecuritySettings(
    predicate: (updatePreferences: SecurityPreferences) -> Unit
  ) {
    // The lambda is handed over unchanged, and the manager decides when and how it is applied.
    securityPreferencesManager.updatePreferences(predicate)
  }

  private suspend fun pushProgress(isShown: Boolean) {
    _progressFlow.emit(isShown)
  }

  fun resetNetworkServices() {
    val network = LocalHostNetworkInitializer(networkService)
    network.reinitialize()
  }

  fun checkServerStatus(overrideInterval: Boolean = false) {
    synchronized(serverCheckLock) {
      val timeSinceLastCheck = Duration.between(lastServerCheckTime, Instant.now())
      // Example: with the last check at 0 ms, a call at 2000 ms returns because 2000 < 3000, while
      // a call at 3500 ms goes ahead.
      if (!overrideInterval && timeSinceLastCheck.toMillis() < minimumCheckIntervalMillis) {
        return
      }
      // The time is stamped before the request starts, so a slow or failed request still counts
      // toward the interval.
      lastServerCheckTime = Instant.now()
    }
    viewModelScope.launch {
      val requestBody = analyticsRepository.getDeviceInfoRequestBody(R.string.default_notification_channel_id)
      val pingResult =
        analyticsRepository.checkServerConnection(requestBody, minimumWaitTimeMillis)
      if (pingResult != ServerStatusCheckResult.GOOD) {
        analyticsRepository.enqueueDeviceInfoUpdate(requestBody)
      }
      // Every result is emitted, GOOD included, and the replay keeps the latest one for late
      // collectors.
      _serverStatusFlow.emit(pingResult)
    }
  }

  companion object {
    private const val minimumCheckIntervalMillis = 3000L
    private const val minimumWaitTimeMillis = 1000L
  }
}
