/*
 * Builds SyncManagerImpl objects from a Context provider: create() stores the provider, and each
 * get() asks it for a Context and passes it to newInstance(), so every call yields a new object.
 */
package com.selsano.client.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SyncManagerImpl_Factory implements Factory<SyncManagerImpl> {
  private final Provider<Context> contextProvider;

  public SyncManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncManagerImpl get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type through Providers.asDaggerProvider
   * before storing it.
   */
  public static SyncManagerImpl_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new SyncManagerImpl_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SyncManagerImpl_Factory create(Provider<Context> contextProvider) {
    return new SyncManagerImpl_Factory(contextProvider);
  }

  public static SyncManagerImpl newInstance(Context context) {
    return new SyncManagerImpl(context);
  }
}
