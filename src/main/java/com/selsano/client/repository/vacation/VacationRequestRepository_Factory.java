/*
 * Builds VacationRequestRepository instances from a NetworkService provider. The provider is
 * stored at construction and queried only inside get(), which hands the service to newInstance.
 * Each get() therefore returns a new repository.
 */
package com.selsano.client.repository.vacation;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VacationRequestRepository_Factory implements Factory<VacationRequestRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public VacationRequestRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public VacationRequestRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static VacationRequestRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // The javax.inject provider is adapted once with Providers.asDaggerProvider so it fits the
    // field type; the overload below skips that step.
    return new VacationRequestRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static VacationRequestRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new VacationRequestRepository_Factory(networkServiceProvider);
  }

  public static VacationRequestRepository newInstance(NetworkService networkService) {
    return new VacationRequestRepository(networkService);
  }
}
