/*
 * Sends user and environment details to two sinks, the app's Log object and the Firebase
 * repository, so both carry the same identifiers. initializeAnalytics has to run first, because
 * Log only starts its logging thread there. After that, setUserInfo, setEnvironment and
 * clearUserInfo push their updates to both sinks. The Pendo wrapper is created here and shared
 * with callers such as the view model.
 */
package com.lanvalio.core.analytics.log

import android.content.Context
import com.selsano.common.R
import com.selsano.core.model.dto.auth.UserOrganization
import com.lanvalio.core.analytics.pendo.PendoWrapper
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.analytics.FirebaseRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AnalyticServicesManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val organizationPreferences: OrganizationPreferences,
    private val firebaseRepository: FirebaseRepository,
    private val appUserConfigRepository: AppUserConfigRepository,
) {
    val pendoWrapper = PendoWrapper(organizationPreferences)

    fun initializeAnalytics(loggerName: String) {
        val appName = context.getString(R.string.app_name)
        val userConfig = appUserConfigRepository.userConfig
        Log.init(loggerName, appName, userConfig, organizationPreferences.getPreferences())
        firebaseRepository.setFirebaseUserIdAndEmail(userConfig)
    }

    /**
     * Reads the current user configuration. If it is null, neither sink changes and only an error
     * is logged. If it is present, it goes to both sinks and is followed by an info log.
     */
    fun setUserInfo() = appUserConfigRepository.userConfig?.let { userConfig ->
        Log.setUserInfo(userConfig)
        firebaseRepository.setFirebaseUserIdAndEmail(userConfig)
        Log.i(TAG, "Logger information updated successfully")
    } ?: Log.e(TAG, "Unable to update Logging information, due to null configuration")

    fun setEnvironment(organization: UserOrganization) {
        Log.setEnvironment(organization)
        firebaseRepository.setFirebaseEnvironmentTag(organization)
    }

    fun clearUserInfo() {
        Log.clearUserInfo()
        firebaseRepository.clearFirebaseUserIdAndEmail()
    }

    companion object {
        private const val TAG = "AnalyticServicesManager"
    }
}
