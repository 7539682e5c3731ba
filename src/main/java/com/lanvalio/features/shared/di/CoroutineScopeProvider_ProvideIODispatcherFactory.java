/*
 * Exposes the IO coroutine dispatcher from the CoroutineScopeProvider singleton as a Dagger
 * Factory. get delegates to the static provideIODispatcher, which rejects a null result.
 */
package com.lanvalio.features.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineScopeProvider_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static CoroutineScopeProvider_ProvideIODispatcherFactory create() {
    // The factory is stateless, so the holder class supplies one lazily created instance to all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    // A null dispatcher from the provider method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideIODispatcher());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeProvider_ProvideIODispatcherFactory INSTANCE = new CoroutineScopeProvider_ProvideIODispatcherFactory();
  }
}
