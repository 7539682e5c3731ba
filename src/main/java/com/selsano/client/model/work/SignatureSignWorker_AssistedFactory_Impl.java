/*
 * Implements the SignatureSignWorker assisted factory by passing each create() call's Context and
 * WorkerParameters to SignatureSignWorker_Factory, which adds the NetworkService and
 * OfflineSignatureRepository.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SignatureSignWorker_AssistedFactory_Impl implements SignatureSignWorker_AssistedFactory {
  private final SignatureSignWorker_Factory delegateFactory;

  /**
   * Package-private, so instances come from the static methods below or from code in the same
   * package.
   */
  SignatureSignWorker_AssistedFactory_Impl(SignatureSignWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignatureSignWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SignatureSignWorker_AssistedFactory> create(
      SignatureSignWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSignWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Like create, this returns a provider fixed to one new implementation instance, typed as
   * Dagger's own Provider.
   */
  public static dagger.internal.Provider<SignatureSignWorker_AssistedFactory> createFactoryProvider(
      SignatureSignWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSignWorker_AssistedFactory_Impl(delegateFactory));
  }
}
