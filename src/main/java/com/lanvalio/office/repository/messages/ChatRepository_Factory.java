/*
 * Supplies ChatRepository instances from a single NetworkService supplier. get fetches a service
 * on each call and constructs a new repository from it through newInstance.
 */
package com.lanvalio.office.repository.messages;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public ChatRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ChatRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Converts the javax.inject supplier to a dagger.internal.Provider, because the constructor
    // accepts only that type.
    return new ChatRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static ChatRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new ChatRepository_Factory(networkServiceProvider);
  }

  /**
   * Builds the repository from a service the caller already holds, without using a supplier.
   */
  public static ChatRepository newInstance(NetworkService networkService) {
    return new ChatRepository(networkService);
  }
}
