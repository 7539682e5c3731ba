/*
 * Creates AvailabilityRepository instances for Dagger from one NetworkService dependency. The
 * create methods wrap or store the provider, get() pulls the service out of it on each call, and
 * newInstance runs the constructor, so the factory holds no repository itself and returns a new
 * one per call.
 */
package com.selsano.client.repository.availability;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AvailabilityRepository_Factory implements Factory<AvailabilityRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public AvailabilityRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AvailabilityRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static AvailabilityRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new AvailabilityRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static AvailabilityRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new AvailabilityRepository_Factory(networkServiceProvider);
  }

  /**
   * Static, so callers that already hold a NetworkService can build the repository without going
   * through a provider.
   */
  public static AvailabilityRepository newInstance(NetworkService networkService) {
    return new AvailabilityRepository(networkService);
  }
}
