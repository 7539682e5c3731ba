/*
 * Provides LocationRepository objects for Dagger from an Android Context provider and a network
 * service provider. Each get call resolves the Context first and the network service second, then
 * newInstance passes them to the LocationRepository constructor, giving a new repository per call.
 * The javax.inject create overload wraps both providers with Providers.asDaggerProvider before
 * storing them.
 */
package com.lanvalio.core.data.repository.location;

import android.content.Context;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public LocationRepository_Factory(Provider<Context> appContextProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(appContextProvider.get(), networkServiceProvider.get());
  }

  public static LocationRepository_Factory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new LocationRepository_Factory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(networkServiceProvider));
  }

  public static LocationRepository_Factory create(Provider<Context> appContextProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new LocationRepository_Factory(appContextProvider, networkServiceProvider);
  }

  /**
   * Takes a resolved Context and network service in that order, matching the LocationRepository
   * constructor, for callers that already hold both.
   */
  public static LocationRepository newInstance(Context appContext, NetworkService networkService) {
    return new LocationRepository(appContext, networkService);
  }
}
