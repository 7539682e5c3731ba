/*
 * Dagger qualifier that marks the unsecure preferences binding at injection points.
 */
package com.lanvalio.core.preferences.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UnsecurePreferences
