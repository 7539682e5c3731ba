/*
 * Obtains the WorkManager for the graph: get() resolves the application Context from its provider
 * and passes it to the SyncToolsProvider singleton, which must return a non-null WorkManager or a
 * NullPointerException is thrown.
 */
package com.selsano.client.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SyncToolsProvider_ProvideWorkManagerFactory implements Factory<WorkManager> {
  /**
   * Resolved on each get(); the factory never stores the Context itself.
   */
  private final Provider<Context> applicationContextProvider;

  public SyncToolsProvider_ProvideWorkManagerFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(applicationContextProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider into Dagger's provider type so both provider kinds reach the
   * same constructor.
   */
  public static SyncToolsProvider_ProvideWorkManagerFactory create(
      javax.inject.Provider<Context> applicationContextProvider) {
    return new SyncToolsProvider_ProvideWorkManagerFactory(Providers.asDaggerProvider(applicationContextProvider));
  }

  public static SyncToolsProvider_ProvideWorkManagerFactory create(
      Provider<Context> applicationContextProvider) {
    return new SyncToolsProvider_ProvideWorkManagerFactory(applicationContextProvider);
  }

  public static WorkManager provideWorkManager(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(SyncToolsProvider.INSTANCE.provideWorkManager(applicationContext));
  }
}
