/*
 * Creates SignatureSkipWorker objects by combining the caller's Context and WorkerParameters with
 * a NetworkService taken from a provider. Either create overload yields the same kind of factory,
 * the javax.inject one after adapting its provider with Providers.asDaggerProvider, and
 * newInstance is the bare constructor call that get delegates to.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignatureSkipWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  public SignatureSkipWorker_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public SignatureSkipWorker get(Context context, WorkerParameters params) {
    // The provider is queried on every call, so each worker receives whatever instance the
    // NetworkService binding's scope yields at that moment.
    return newInstance(context, params, networkServiceProvider.get());
  }

  public static SignatureSkipWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new SignatureSkipWorker_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static SignatureSkipWorker_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new SignatureSkipWorker_Factory(networkServiceProvider);
  }

  public static SignatureSkipWorker newInstance(Context context, WorkerParameters params,
      NetworkService networkService) {
    return new SignatureSkipWorker(context, params, networkService);
  }
}
