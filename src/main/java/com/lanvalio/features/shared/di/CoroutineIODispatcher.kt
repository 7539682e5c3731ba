/*
 * Qualifier that marks the IO CoroutineDispatcher binding.
 */
package com.lanvalio.features.shared.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineIODispatcher
