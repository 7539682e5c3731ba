/*
 * Works out the app's locale from the per-app locale list held by AppCompatDelegate, and moves a
 * language saved in the deprecated AppSettingsPreferences into that list. The migration reads the
 * old value and clears it, so later calls return at once. It then maps "en" or "es" to a locale,
 * and any other name to an empty list.
 */
package com.lanvalio.core.preferences.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

object LocalePreferences {

    const val ENGLISH_PREFIX = "en"
    const val SPANISH_PREFIX = "es"

    /**
     * Each fallback is used only when the step before it gives null: the app locale first, then
     * the first system locale, then the JVM default.
     */
    fun getDefaultAppLocale(): Locale = getPreferredAppLocale()
        ?: LocaleListCompat.getDefault().get(0)
        ?: Locale.getDefault()

    fun getPreferredAppLocale(): Locale? = AppCompatDelegate.getApplicationLocales().get(0)

    fun performLanguageMigration() {
        val previousAppLanguage = AppSettingsPreferences.getUserSettings().languages ?: return

        AppSettingsPreferences.updateAppSettings { appSettings -> appSettings.languages = null }

        val appLanguage = when (previousAppLanguage.localeName) {
            ENGLISH_PREFIX -> getEnglishLocale()
            SPANISH_PREFIX -> getSpanishLocale()
            else -> null
        }

        // An empty list makes the app follow the system locales again.
        val localeList = if (appLanguage != null) {
            LocaleListCompat.create(appLanguage)
        } else {
            LocaleListCompat.getEmptyLocaleList()
        }

        AppCompatDelegate.setApplicationLocales(localeList)
    }
    fun getEnglishLocale(): Locale = Locale.forLanguageTag(ENGLISH_PREFIX)
    fun getSpanishLocale(): Locale = Locale.forLanguageTag(SPANISH_PREFIX)
}
