package com.lanvalio.core.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Qualifier for the I/O coroutine dispatcher used for background operations */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CoroutineIODispatcher
