/*
 * Implements the SignatureSignWorkerRoom assisted factory: create() forwards the Context and
 * WorkerParameters to SignatureSignWorkerRoom_Factory, which supplies the NetworkService and
 * CaregiverRoomService.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SignatureSignWorkerRoom_AssistedFactory_Impl implements SignatureSignWorkerRoom_AssistedFactory {
  /**
   * The only state held here; every create() call goes through it.
   */
  private final SignatureSignWorkerRoom_Factory delegateFactory;

  SignatureSignWorkerRoom_AssistedFactory_Impl(SignatureSignWorkerRoom_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignatureSignWorkerRoom create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Both static methods produce a provider that returns this one implementation instance on every
   * get(); they differ only in the declared provider type.
   */
  public static Provider<SignatureSignWorkerRoom_AssistedFactory> create(
      SignatureSignWorkerRoom_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSignWorkerRoom_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SignatureSignWorkerRoom_AssistedFactory> createFactoryProvider(
      SignatureSignWorkerRoom_Factory delegateFactory) {
    return InstanceFactory.create(new SignatureSignWorkerRoom_AssistedFactory_Impl(delegateFactory));
  }
}
