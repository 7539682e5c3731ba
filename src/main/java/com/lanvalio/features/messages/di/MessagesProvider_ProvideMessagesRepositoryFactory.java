/*
 * Supplies a MessagesRepository to the dependency graph: get pulls a NetworkService from the
 * stored provider and hands it to the static provideMessagesRepository. That method delegates to
 * the MessagesProvider singleton and rejects a null result.
 */
package com.lanvalio.features.messages.di;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessagesProvider_ProvideMessagesRepositoryFactory implements Factory<MessagesRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public MessagesProvider_ProvideMessagesRepositoryFactory(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public MessagesRepository get() {
    // A NetworkService is requested from the provider on each call, so whether it is shared
    // depends on that provider's scope.
    return provideMessagesRepository(networkServiceProvider.get());
  }

  public static MessagesProvider_ProvideMessagesRepositoryFactory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Adapts the javax.inject provider so both create overloads end up with the same Dagger
    // Provider field.
    return new MessagesProvider_ProvideMessagesRepositoryFactory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static MessagesProvider_ProvideMessagesRepositoryFactory create(
      Provider<NetworkService> networkServiceProvider) {
    return new MessagesProvider_ProvideMessagesRepositoryFactory(networkServiceProvider);
  }

  public static MessagesRepository provideMessagesRepository(NetworkService networkService) {
    // Throws a NullPointerException if the provides method returns null, so null never reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(MessagesProvider.INSTANCE.provideMessagesRepository(networkService));
  }
}
