/*
 * Dagger module supplying two singletons: an app-wide CoroutineScope on a SupervisorJob, so one
 * failing child leaves its siblings running, and Dispatchers.IO as the CoroutineDispatcher.
 */
package com.lanvalio.core.data.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopeProvider {

    @Singleton
    @Provides
    fun provideAppCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    @Singleton
    @Provides
    fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
