/*
 * Dagger module that binds the two qualified coroutine values as singletons. The application scope
 * comes from ManualDiCompatProvider, and the dispatcher is Dispatchers.IO.
 */
package com.lanvalio.features.shared.di

import com.lanvalio.core.data.di.ManualDiCompatProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
object CoroutineScopeProvider {

  @Provides
  @Singleton
  @CoroutineAppScope
  fun provideAppCoroutineScope(): CoroutineScope {
    return ManualDiCompatProvider.applicationScope
  }

  @Provides
  @Singleton
  @CoroutineIODispatcher
  fun provideIODispatcher(): CoroutineDispatcher {
    return Dispatchers.IO
  }
}
