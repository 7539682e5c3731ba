/*
 * Supplies OnlineBookingRepository objects to Dagger, combining a NetworkService, an
 * OfflineBookingRepository and AppConfigPreferences. The three providers are fixed at
 * construction; each get() resolves them left to right and passes the values to newInstance, which
 * calls the constructor, so every call returns a new repository. The offline repository also
 * arrives through a provider, so this factory needs a binding for OfflineBookingRepository, which
 * OfflineBookingRepository_Factory in the same package can produce.
 */
package com.selsano.client.repository.booking;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OnlineBookingRepository_Factory implements Factory<OnlineBookingRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  /**
   * Resolved last in get(), after the network service and offline repository, because arguments
   * are evaluated in order.
   */
  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public OnlineBookingRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public OnlineBookingRepository get() {
    return newInstance(networkServiceProvider.get(), offlineBookingRepositoryProvider.get(), appConfigPreferencesProvider.get());
  }

  public static OnlineBookingRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Converts all three javax.inject providers with Providers.asDaggerProvider, keeping the
    // constructor's parameter order; since the three types differ, swapping two of them would not
    // compile.
    return new OnlineBookingRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider), Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static OnlineBookingRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    return new OnlineBookingRepository_Factory(networkServiceProvider, offlineBookingRepositoryProvider, appConfigPreferencesProvider);
  }

  public static OnlineBookingRepository newInstance(NetworkService networkService,
      OfflineBookingRepository offlineBookingRepository,
      AppConfigPreferences appConfigPreferences) {
    return new OnlineBookingRepository(networkService, offlineBookingRepository, appConfigPreferences);
  }
}
