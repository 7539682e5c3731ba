package com.lanvalio.core.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * CoroutineScope tied to the application's lifecycle and perform background operations
 * for the whole application life.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineAppScope
