/*
 * Supplies to Dagger the CoroutineScope returned by
 * CoroutineScopeProvider.INSTANCE.provideAppCoroutineScope; because it has no dependencies, the
 * factory is one shared object handed out by create.
 */
package com.lanvalio.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeProvider_ProvideAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideAppCoroutineScope();
  }

  public static CoroutineScopeProvider_ProvideAppCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideAppCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(CoroutineScopeProvider.INSTANCE.provideAppCoroutineScope());
  }

  /**
   * The holder class delays building the shared factory until create first runs, and JVM class
   * initialization ensures this happens only once.
   */
  private static final class InstanceHolder {
    static final CoroutineScopeProvider_ProvideAppCoroutineScopeFactory INSTANCE = new CoroutineScopeProvider_ProvideAppCoroutineScopeFactory();
  }
}
