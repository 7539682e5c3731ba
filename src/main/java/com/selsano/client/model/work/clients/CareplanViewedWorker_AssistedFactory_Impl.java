/*
 * Implements the CareplanViewedWorker assisted factory by forwarding Context and WorkerParameters
 * to CareplanViewedWorker_Factory, which supplies the injected NetworkService. Both static methods
 * wrap one new instance in an InstanceFactory, so every lookup on that provider returns the same
 * object; they differ only in the Provider type returned.
 */
package com.selsano.client.model.work.clients;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CareplanViewedWorker_AssistedFactory_Impl implements CareplanViewedWorker_AssistedFactory {
  private final CareplanViewedWorker_Factory delegateFactory;

  /**
   * Package-private; callers outside this package obtain instances through the static methods.
   */
  CareplanViewedWorker_AssistedFactory_Impl(CareplanViewedWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CareplanViewedWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CareplanViewedWorker_AssistedFactory> create(
      CareplanViewedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CareplanViewedWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CareplanViewedWorker_AssistedFactory> createFactoryProvider(
      CareplanViewedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CareplanViewedWorker_AssistedFactory_Impl(delegateFactory));
  }
}
