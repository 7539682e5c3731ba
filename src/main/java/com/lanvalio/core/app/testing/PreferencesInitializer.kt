/*
 * Initializes the plain and encrypted preference managers against the test Application; the cast
 * throws if the test context is not an Application.
 */
package com.lanvalio.core.app.testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.lanvalio.core.preferences.base.EncryptedPreferencesManager
import com.lanvalio.core.preferences.base.PreferencesManager

class PreferencesInitializer {
    fun initPreferences() {
        val application: Application =
            ApplicationProvider.getApplicationContext() as Application
        PreferencesManager.initPreferences(application)
        EncryptedPreferencesManager.initEncryptedPreferences("mpluscare", application)
    }
}
