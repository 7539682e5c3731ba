/*
 * Implements the assisted factory for LanguageSyncWorker by forwarding Context and
 * WorkerParameters to LanguageSyncWorker_Factory, which adds the injected dependencies. Both
 * static methods wrap a new implementation in InstanceFactory, so the returned provider hands back
 * that one instance on every get.
 */
package com.lanvalio.core.data.repository.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LanguageSyncWorker_AssistedFactory_Impl implements LanguageSyncWorker_AssistedFactory {
  private final LanguageSyncWorker_Factory delegateFactory;

  LanguageSyncWorker_AssistedFactory_Impl(LanguageSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LanguageSyncWorker create(Context context, WorkerParameters parameters) {
    // The two assisted values are passed through unchanged, in the order the delegate expects.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<LanguageSyncWorker_AssistedFactory> create(
      LanguageSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LanguageSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as a Dagger Provider instead of a javax.inject one.
   */
  public static dagger.internal.Provider<LanguageSyncWorker_AssistedFactory> createFactoryProvider(
      LanguageSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new LanguageSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
