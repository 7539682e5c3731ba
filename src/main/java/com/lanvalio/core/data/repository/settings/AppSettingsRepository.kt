package com.lanvalio.core.data.repository.settings

import com.lanvalio.core.preferences.features.settings.LocalePreferences
import java.util.Locale
import javax.inject.Inject

/**
 * Repository for managing app-wide settings and preferences
 *
 * This repository handles:
 * - Locale/language preferences from LocalePreferences
 */
class AppSettingsRepository @Inject constructor() {
    /**
     * Delegates to the LocalePreferences object; this repository holds no locale state of its own.
     */
    private val localePreferences = LocalePreferences

    fun getDefaultAppLocale(): Locale = localePreferences.getDefaultAppLocale()
}
