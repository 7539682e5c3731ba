/*
 * Supplies CentralMessagesRepository instances from a single NetworkService supplier. No service
 * is fetched when the factory is created. Each get call asks the supplier for a service and passes
 * it to newInstance, which builds a new repository.
 */
package com.lanvalio.office.repository.messages;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CentralMessagesRepository_Factory implements Factory<CentralMessagesRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public CentralMessagesRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CentralMessagesRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static CentralMessagesRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // The javax.inject overload wraps the supplier with Providers.asDaggerProvider, while the
    // overload below stores its argument as given.
    return new CentralMessagesRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static CentralMessagesRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new CentralMessagesRepository_Factory(networkServiceProvider);
  }

  /**
   * Bypasses the supplier so that a caller holding a service can construct the repository
   * directly.
   */
  public static CentralMessagesRepository newInstance(NetworkService networkService) {
    return new CentralMessagesRepository(networkService);
  }
}
