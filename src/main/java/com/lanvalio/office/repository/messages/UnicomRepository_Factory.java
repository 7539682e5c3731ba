/*
 * Supplies UnicomRepository instances from one NetworkService supplier. Each get call fetches a
 * service and passes it to newInstance, which constructs a new repository.
 */
package com.lanvalio.office.repository.messages;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnicomRepository_Factory implements Factory<UnicomRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public UnicomRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public UnicomRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static UnicomRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps the javax.inject supplier, while the overload below stores a dagger.internal.Provider
    // as given.
    return new UnicomRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static UnicomRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new UnicomRepository_Factory(networkServiceProvider);
  }

  /**
   * The only call to the repository constructor, shared by get and by callers that hold a service
   * directly.
   */
  public static UnicomRepository newInstance(NetworkService networkService) {
    return new UnicomRepository(networkService);
  }
}
