/*
 * Builds SignatureSkipWorker instances for WorkManager by passing the runtime Context and
 * WorkerParameters through to SignatureSkipWorker_Factory, which adds the injected NetworkService.
 * Each static method wraps one new instance in an InstanceFactory so the graph can hand out this
 * factory, and they differ only in the Provider type returned.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SignatureSkipWorker_AssistedFactory_Impl implements SignatureSkipWorker_AssistedFactory {
  private final SignatureSkipWorker_Factory delegateFactory;

  /**
   * Package-private; callers outside this package get instances through the static methods below.
   */
  SignatureSkipWorker_AssistedFactory_Impl(SignatureSkipWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignatureSkipWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SignatureSkipWorker_AssistedFactory> create(
      SignatureSkipWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSkipWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SignatureSkipWorker_AssistedFactory> createFactoryProvider(
      SignatureSkipWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSkipWorker_AssistedFactory_Impl(delegateFactory));
  }
}
