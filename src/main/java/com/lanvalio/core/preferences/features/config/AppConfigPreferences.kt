/*
 * Caches the ApplicationConfiguration as Moshi JSON under one key in the SharedPreferences passed
 * in. updateAppConfigWithPartial reads the stored config, applies the partial changes, writes it
 * back and returns it, so a partial update needs a full config saved first through
 * updateAppConfig.
 */
package com.lanvalio.core.preferences.features.config

import android.content.SharedPreferences

import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.PartialConfiguration
import com.selsano.core.model.json.getMoshi

class AppConfigPreferences(encryptedPreferences: SharedPreferences) {
    private val encryptedPreferences = encryptedPreferences

    companion object {
        private const val APPLICATION_CONFIGURATION_KEY = "application_configuration"
    }

    fun updateAppConfig(config: ApplicationConfiguration) {
        val applicationConfigurationString = getMoshi().adapter(ApplicationConfiguration::class.java)
            .toJson(config)
        val editor = encryptedPreferences.edit()
        editor.putString(APPLICATION_CONFIGURATION_KEY, applicationConfigurationString)
        editor.apply()
    }

    fun updateAppConfigWithPartial(partialConfiguration: PartialConfiguration): ApplicationConfiguration? {
        val config = getAppConfig()
        if (config != null) {
            // Any change must land in config itself, since the call's result is not used and
            // config is what gets saved next.
            config.applyPartialConfiguration(partialConfiguration)
            updateAppConfig(config)
            return config
        }
        // With no stored config, the partial is dropped and nothing is written.
        return null
    }

    fun getAppConfig(): ApplicationConfiguration? {
        val appConfig = encryptedPreferences.getString(APPLICATION_CONFIGURATION_KEY, null)
        if (appConfig != null) {
            return getMoshi().adapter(ApplicationConfiguration::class.java).fromJson(appConfig)
        }
        return null
    }

    fun clearAppConfig() {
        val editor = encryptedPreferences.edit()
        editor.remove(APPLICATION_CONFIGURATION_KEY)
        editor.apply()
    }
}
