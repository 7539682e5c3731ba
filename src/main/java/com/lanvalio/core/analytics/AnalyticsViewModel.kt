/*
 * Connects the UI to analytics. It refreshes the logging and Firebase user identifiers through the
 * shared manager. It also starts the Pendo wrapper once it reports itself uninitialized, using the
 * stored app configuration and the default app locale.
 */
package com.lanvalio.core.analytics

import android.content.Context
import androidx.lifecycle.ViewModel
import com.lanvalio.core.analytics.log.AnalyticServicesManager
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AnalyticsViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val analyticServicesManager: AnalyticServicesManager,
    private val appUserConfigRepository: AppUserConfigRepository,
) : ViewModel() {
    private val localePreferences = LocalePreferences

    fun updateLogsWithUserIdentifiers() {
        analyticServicesManager.setUserInfo()
    }

    fun initializePendoIfNeeded() {
        if (!isPendoInitialized()) {
            initPendo()
        }
    }

    private fun isPendoInitialized() =
        analyticServicesManager.pendoWrapper.isInitialized()

    /**
     * When no app configuration is stored yet, nothing happens, and a later call to
     * initializePendoIfNeeded will try again.
     */
    private fun initPendo() =
        analyticServicesManager.pendoWrapper.run {
            val appConfiguration = appUserConfigRepository.appConfig
            appConfiguration?.let {
                // The wrapper is initialized before the session is started on the same instance.
                initPendo(applicationContext, it)
                startSession(it, localePreferences.getDefaultAppLocale())
            }
        }
}
