/*
 * Dagger qualifier selecting the plain SharedPreferences named after the app package.
 */
package com.lanvalio.core.preferences.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UnencryptedPreferences
