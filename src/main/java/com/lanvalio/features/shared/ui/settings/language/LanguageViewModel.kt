/*
 * Holds the locale picked in the language dialog, starting from the saved preference, and clears
 * the user session's in-memory cache once the new language is applied.
 */
package com.lanvalio.features.shared.ui.settings.language

import androidx.lifecycle.ViewModel
import com.lanvalio.core.data.repository.UserSession
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import java.util.Locale
import javax.inject.Inject

class LanguageViewModel @Inject constructor(
    private val userSessionManager: UserSession
) : ViewModel() {

    /**
     * Null stands for following the device's default language.
     */
    private var selectedLocale: Locale? = null

    init {
        selectedLocale = LocalePreferences.getPreferredAppLocale()
    }

    fun setSelectedLanguage(selectedLanguage: Locale?) {
        selectedLocale = selectedLanguage
    }

    fun getSelectedLocale(): Locale? = selectedLocale

    fun onLanguageUpdated() {
        clearLanguageSpecificCachedData()
    }

    private fun clearLanguageSpecificCachedData() {
        userSessionManager.clearInMemoryCache()
    }
}
