/*
 * Qualifier that marks the application-wide CoroutineScope binding.
 */
package com.lanvalio.features.shared.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineAppScope
