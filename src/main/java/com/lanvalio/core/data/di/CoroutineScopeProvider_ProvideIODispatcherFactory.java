/*
 * Supplies to Dagger the CoroutineDispatcher from
 * CoroutineScopeProvider.INSTANCE.provideIODispatcher, and turns a null result into a
 * NullPointerException.
 */
package com.lanvalio.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  /**
   * Every call returns the same factory from InstanceHolder, because the factory keeps no state.
   */
  public static CoroutineScopeProvider_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideIODispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutineScopeProvider_ProvideIODispatcherFactory INSTANCE = new CoroutineScopeProvider_ProvideIODispatcherFactory();
  }
}
