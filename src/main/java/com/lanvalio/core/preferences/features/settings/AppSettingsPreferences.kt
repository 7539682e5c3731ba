/*
 * Stores one AppSettings object as a JSON string under a single preferences key, using the Moshi
 * adapter both ways. Reads fall back to a default AppSettings, and updates load the current
 * object, let the caller change it, then write it back with apply, which saves in the background.
 */
package com.lanvalio.core.preferences.features.settings

import com.selsano.core.model.data.preferences.AppSettings
import com.selsano.core.model.json.getMoshi
import com.lanvalio.core.preferences.base.PreferencesManager

/**
 * @deprecated Use LocalePreferences instead.
 */
@Deprecated("Use LocalePreferences instead.")
object AppSettingsPreferences {

    private const val APP_SETTINGS_KEY = "app_settings"

    /**
     * The lambda's return value is ignored, so changes must be made on the AppSettings object
     * passed in.
     */
    fun updateAppSettings(predicate: (AppSettings) -> Unit) {
        val appSettings = getUserSettings()
        predicate.invoke(appSettings)
        val stringValue = getMoshi().adapter(AppSettings::class.java).toJson(appSettings)
        PreferencesManager.preferences
            .edit()
            .putString(APP_SETTINGS_KEY, stringValue)
            .apply()
    }

    fun getUserSettings(): AppSettings {
        val storedAppSettings = PreferencesManager.preferences.getString(APP_SETTINGS_KEY, null)
        // Moshi's fromJson can return null, so both a missing key and a null result end in a new
        // default AppSettings.
        return (if (storedAppSettings != null) {
            getMoshi().adapter(AppSettings::class.java).fromJson(storedAppSettings)
        } else {
            null
        }) ?: AppSettings()
    }
}
