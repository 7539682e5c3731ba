/*
 * Builds ChatRoomsViewModel instances for Dagger. get() takes a ChatRepository from the stored
 * provider and passes it to newInstance, which calls the constructor directly. The javax.inject
 * create overload wraps its provider, so both overloads fill the one field.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.office.repository.messages.ChatRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRoomsViewModel_Factory implements Factory<ChatRoomsViewModel> {
  /**
   * Asked on every get(), so each call returns a new view model around whatever the provider
   * yields.
   */
  private final Provider<ChatRepository> repositoryProvider;

  public ChatRoomsViewModel_Factory(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatRoomsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChatRoomsViewModel_Factory create(
      javax.inject.Provider<ChatRepository> repositoryProvider) {
    return new ChatRoomsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ChatRoomsViewModel_Factory create(Provider<ChatRepository> repositoryProvider) {
    return new ChatRoomsViewModel_Factory(repositoryProvider);
  }

  public static ChatRoomsViewModel newInstance(ChatRepository repository) {
    return new ChatRoomsViewModel(repository);
  }
}
