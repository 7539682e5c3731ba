package com.lanvalio.core.app.testing.di

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferences for instrumented tests in place of SharedPreferencesProvider. Both stores are plain
 * SharedPreferences files, so tests need no keystore; the secure one is a file of its own, so the
 * two never share keys.
 */
class SharedPreferencesTestingProvider {

    fun provideInsecurePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun provideSecurePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("${context.packageName}-secure-test-preferences", Context.MODE_PRIVATE)
}
