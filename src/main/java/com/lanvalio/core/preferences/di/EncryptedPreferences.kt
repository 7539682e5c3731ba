/*
 * Dagger qualifier selecting the SharedPreferences backed by the encrypted file.
 */
package com.lanvalio.core.preferences.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EncryptedPreferences
