/*
 * Builds CareplanViewedWorker objects from the caller's Context and WorkerParameters plus a
 * NetworkService drawn from an injected provider. Either create overload yields the same factory,
 * the javax.inject one after adapting its provider with Providers.asDaggerProvider; newInstance is
 * the bare constructor call that get delegates to.
 */
package com.selsano.client.model.work.clients;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanViewedWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  public CareplanViewedWorker_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public CareplanViewedWorker get(Context context, WorkerParameters params) {
    // Each call asks the provider anew, so the NetworkService's lifetime follows its binding's
    // scope rather than this factory's.
    return newInstance(context, params, networkServiceProvider.get());
  }

  public static CareplanViewedWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new CareplanViewedWorker_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static CareplanViewedWorker_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new CareplanViewedWorker_Factory(networkServiceProvider);
  }

  public static CareplanViewedWorker newInstance(Context context, WorkerParameters params,
      NetworkService networkService) {
    return new CareplanViewedWorker(context, params, networkService);
  }
}
