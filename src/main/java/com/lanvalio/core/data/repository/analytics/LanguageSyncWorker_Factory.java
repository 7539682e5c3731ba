/*
 * Builds LanguageSyncWorker instances by combining two runtime values, a Context and
 * WorkerParameters, with a NetworkService and an AppUserConfigRepository drawn from providers. It
 * does not implement Factory because get needs those runtime arguments; the assisted factory
 * implementation calls get on the caller's behalf.
 */
package com.lanvalio.core.data.repository.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageSyncWorker_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public LanguageSyncWorker_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  /**
   * Injected dependencies are resolved at call time, so each worker receives whatever the
   * providers return at that moment, and a new worker is created per call.
   */
  public LanguageSyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, networkServiceProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static LanguageSyncWorker_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Both javax.inject providers are wrapped with Providers.asDaggerProvider so the fields hold
    // the Dagger type whichever overload is used.
    return new LanguageSyncWorker_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static LanguageSyncWorker_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new LanguageSyncWorker_Factory(networkServiceProvider, appUserConfigRepositoryProvider);
  }

  public static LanguageSyncWorker newInstance(Context context, WorkerParameters workerParams,
      NetworkService networkService, AppUserConfigRepository appUserConfigRepository) {
    // Runtime values come first, then injected ones; this order must match the LanguageSyncWorker
    // constructor.
    return new LanguageSyncWorker(context, workerParams, networkService, appUserConfigRepository);
  }
}
