/*
 * Holds the app's private SharedPreferences named after the package; initPreferences must run
 * before preferences is read, or the lateinit access throws.
 */
package com.lanvalio.core.preferences.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

internal object PreferencesManager {

    lateinit var preferences: SharedPreferences
        private set

    fun initPreferences(application: Application) {
        preferences =
            application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
    }
}
