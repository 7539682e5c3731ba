/*
 * Exposes the app-wide coroutine scope from the CoroutineScopeProvider singleton as a Dagger
 * Factory. get delegates to the static provideAppCoroutineScope, which fails fast if the provider
 * method returns null.
 */
package com.lanvalio.features.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope();
  }

  public static CoroutineScopeProvider_ProvideAppCoroutineScopeFactory create() {
    // The factory holds no state, so one lazily created shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideAppCoroutineScope() {
    // Throws a NullPointerException instead of letting a null scope enter the graph.
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideAppCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final CoroutineScopeProvider_ProvideAppCoroutineScopeFactory INSTANCE = new CoroutineScopeProvider_ProvideAppCoroutineScopeFactory();
  }
}
