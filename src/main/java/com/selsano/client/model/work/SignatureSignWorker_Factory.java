/*
 * Builds SignatureSignWorker objects: the assisted-factory implementation calls get() with a
 * Context and WorkerParameters, and get() adds a NetworkService and an OfflineSignatureRepository
 * resolved from providers before calling newInstance. No instance is cached, so every get()
 * produces a separate worker.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.selsano.client.repository.signature.OfflineSignatureRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignatureSignWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Queried once per get(), after the NetworkService provider, so a failing repository provider
   * surfaces only after the network service was obtained.
   */
  private final Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider;

  public SignatureSignWorker_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineSignatureRepositoryProvider = offlineSignatureRepositoryProvider;
  }

  public SignatureSignWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, networkServiceProvider.get(), offlineSignatureRepositoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and converts each with Providers.asDaggerProvider before
   * storing them.
   */
  public static SignatureSignWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider) {
    return new SignatureSignWorker_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineSignatureRepositoryProvider));
  }

  public static SignatureSignWorker_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider) {
    return new SignatureSignWorker_Factory(networkServiceProvider, offlineSignatureRepositoryProvider);
  }

  /**
   * Needs all four values already resolved; used by get() and by any caller that bypasses the
   * providers.
   */
  public static SignatureSignWorker newInstance(Context appContext, WorkerParameters workerParams,
      NetworkService networkService, OfflineSignatureRepository offlineSignatureRepository) {
    return new SignatureSignWorker(appContext, workerParams, networkService, offlineSignatureRepository);
  }
}
