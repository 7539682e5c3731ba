/*
 * Decides where a launched app goes next and reports the choice to the screen through two shared
 * flows. With no organization preferences or no app config it routes to auth, and with a config
 * whose role is unrecognized it signals roleError. Otherwise it runs a Room encryption key
 * migration, sets analytics user info, starts a Pendo session if none exists, and then emits the
 * app matching the role.
 */
package com.selsano.client.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.MigrationWrapper
import com.selsano.client.model.consts.RoutingOutcome
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.lanvalio.core.analytics.log.AnalyticServicesManager
import com.lanvalio.core.data.RoomWrapper
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VivRoutingViewModel
@Inject
constructor(
  @ApplicationContext private val applicationContext: Context,
  private val organizationPreferences: OrganizationPreferences,
  private val appUserConfigRepository: AppUserConfigRepository,
  analyticServicesManager: AnalyticServicesManager,
  private val roomWrapper: RoomWrapper,
) : ViewModel() {
  private val localePreferences = LocalePreferences
  private val pendoWrapper = analyticServicesManager.pendoWrapper

  // Neither flow replays or buffers, so an emit with no collector is dropped; the screen must
  // already be collecting before defaultUserRouting is called.
  private val _route = MutableSharedFlow<RoutingOutcome>()
  val route = _route.asSharedFlow()

  private val _roleError = MutableSharedFlow<Unit>()
  val roleError = _roleError.asSharedFlow()

  fun defaultUserRouting() {
    viewModelScope.launch {
      val organizationPreferences = organizationPreferences.getPreferences()
      val userConfig = appUserConfigRepository.appConfig

      if (organizationPreferences == null || userConfig == null) {
        _route.emit(RoutingOutcome.AUTH)
      } else {
        val role = userConfig.determineUserRole()
        if (role == null) {
          appLogger.e(TAG, "User is logged in with an unrecognized role: ${userConfig.role}")
          _roleError.emit(Unit)
        } else {
          MigrationWrapper.migrateUninitializedRoomEncryptionKey(roomWrapper)

          // The when has no else, so it must name every UserRole, and a new role will not compile
          // until it gets a route here.
          val nextRoute: RoutingOutcome = when (role) {
            UserRole.OFFICE -> RoutingOutcome.OFFICE_APP
            UserRole.FAMILY -> RoutingOutcome.FAMILY_APP
            UserRole.CAREGIVER -> RoutingOutcome.CAREGIVER_APP
          }
          // Analytics setup runs before the emit, so it is finished before collectors act on the
          // route.
          appStartup(userConfig)
          _route.emit(nextRoute)
        }
      }
    }
  }

  private fun appStartup(accountConfig: ApplicationConfiguration) {
    updateLogsWithUserIdentifiers()
    initializePendoIfNeeded(accountConfig)
  }

  private fun updateLogsWithUserIdentifiers() {
    analyticServicesManager.setUserInfo()
  }

  private fun initializePendoIfNeeded(accountConfig: ApplicationConfiguration) {
    // Checking first means a second routing pass does not initialize Pendo again or start another
    // session.
    if (!isPendoInitialized()) {
      initPendo(accountConfig)
    }
  }

  private fun isPendoInitialized(): Boolean = pendoWrapper.isInitialized()

  private fun initPendo(accountConfig: ApplicationConfiguration) {
    pendoWrapper.initPendo(applicationContext, accountConfig)
    pendoWrapper.startSession(accountConfig, localePreferences.getDefaultAppLocale())
  }

  // This is kept as a property for updateLogsWithUserIdentifiers; pendoWrapper above reads the
  // constructor parameter instead, since it is set earlier.
  private val analyticServicesManager = analyticServicesManager

  companion object {
    private const val TAG = "VivRoutingViewModel"
  }
}
