/*
 * Builds ChatRepository instances. Each get asks the stored provider for a NetworkService and
 * hands it to newInstance, which calls the constructor. The two create overloads accept either
 * provider type and adapt a javax.inject one first.
 */
package com.lanvalio.features.chat.repository;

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
    // The provider is queried on every call, so whether NetworkService is shared between
    // repositories is decided by that provider, not here.
    return newInstance(networkServiceProvider.get());
  }

  public static ChatRepository_Factory create(javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps the javax.inject provider so that both overloads store the same type.
    return new ChatRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static ChatRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new ChatRepository_Factory(networkServiceProvider);
  }

  public static ChatRepository newInstance(NetworkService networkService) {
    return new ChatRepository(networkService);
  }
}
