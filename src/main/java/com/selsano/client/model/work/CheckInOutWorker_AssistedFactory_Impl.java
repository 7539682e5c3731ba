/*
 * Implements the CheckInOutWorker assisted factory by forwarding the per-call Context and
 * WorkerParameters to CheckInOutWorker_Factory, which adds the injected services.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckInOutWorker_AssistedFactory_Impl implements CheckInOutWorker_AssistedFactory {
  /**
   * Supplies the injected services; this class keeps no other state.
   */
  private final CheckInOutWorker_Factory delegateFactory;

  CheckInOutWorker_AssistedFactory_Impl(CheckInOutWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckInOutWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Both static methods wrap one new instance in a provider that returns that same instance on
   * every get().
   */
  public static Provider<CheckInOutWorker_AssistedFactory> create(
      CheckInOutWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckInOutWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<CheckInOutWorker_AssistedFactory> createFactoryProvider(
      CheckInOutWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckInOutWorker_AssistedFactory_Impl(delegateFactory));
  }
}
