/*
 * Supplies LandingRepository objects to Dagger, built from a NetworkService taken from a stored
 * provider. Each get() resolves that provider afresh and passes the value to newInstance, so
 * repeated calls return distinct repositories that share whatever service the provider returns.
 */
package com.selsano.client.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LandingRepository_Factory implements Factory<LandingRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public LandingRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public LandingRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers, which are adapted with Providers.asDaggerProvider before
   * being stored, so get() deals with one provider type only.
   */
  public static LandingRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new LandingRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static LandingRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new LandingRepository_Factory(networkServiceProvider);
  }

  public static LandingRepository newInstance(NetworkService networkService) {
    return new LandingRepository(networkService);
  }
}
