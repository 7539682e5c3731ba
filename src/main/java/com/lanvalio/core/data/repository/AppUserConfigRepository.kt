/*
 * Read-only view of the stored application configuration, plus one write path for merging partial
 * updates, all delegated to AppConfigPreferences.
 */
package com.lanvalio.core.data.repository

import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.AuthenticationToken
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.dto.auth.CaregiverConfiguration
import com.selsano.core.model.dto.auth.PartialConfiguration
import com.selsano.core.model.dto.auth.UserConfiguration
import com.lanvalio.core.preferences.features.config.AppConfigPreferences

import javax.inject.Inject

class AppUserConfigRepository @Inject constructor(
    private val appConfigPreferences: AppConfigPreferences,
) {
    /**
     * Each access reads preferences again, so nothing is cached here. The derived properties below
     * re-read it too and yield null whenever no config is stored.
     */
    val appConfig: ApplicationConfiguration?
        get() = appConfigPreferences.getAppConfig()

    val authenticationToken: AuthenticationToken?
        get() = appConfig?.authenticationToken

    val userConfig: UserConfiguration?
        get() = appConfig?.userConfiguration

    val caregiverConfiguration: CaregiverConfiguration?
        get() = appConfig?.caregiverConfiguration

    val awsConfiguration: AwsConfiguration?
        get() = appConfig?.awsConfiguration

    /**
     * Passes the partial configuration straight to AppConfigPreferences, which performs the merge.
     */
    fun updateAppConfigWithPartial(partialConfig: PartialConfiguration) {
        appConfigPreferences.updateAppConfigWithPartial(partialConfig)
    }
}
