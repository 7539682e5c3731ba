/*
 * Supplies VivAIChatRepository instances to Dagger from a NetworkService provider and an
 * AppUserConfigRepository provider. get resolves both in constructor order and passes them to
 * newInstance. newInstance accepts the same two values directly, so the repository can also be
 * built without Dagger.
 */
package com.lanvalio.core.data.repository.ai;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivAIChatRepository_Factory implements Factory<VivAIChatRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public VivAIChatRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public VivAIChatRepository get() {
    // The network service is resolved before the config repository, and a new chat repository
    // results from every call.
    return newInstance(networkServiceProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static VivAIChatRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider so both fields hold the
    // Dagger Provider type, whichever create overload was used.
    return new VivAIChatRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static VivAIChatRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new VivAIChatRepository_Factory(networkServiceProvider, appUserConfigRepositoryProvider);
  }

  public static VivAIChatRepository newInstance(NetworkService networkService,
      AppUserConfigRepository appUserConfigRepository) {
    return new VivAIChatRepository(networkService, appUserConfigRepository);
  }
}
