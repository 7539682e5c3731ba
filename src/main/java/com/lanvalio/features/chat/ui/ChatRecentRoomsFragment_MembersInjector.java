/*
 * Fills the repository field of an existing ChatRecentRoomsFragment. injectMembers takes a
 * ChatRepository from the stored provider and passes it to the static injectRepository, which
 * writes the field. The create overloads accept either provider type.
 */
package com.lanvalio.features.chat.ui;

import com.lanvalio.features.chat.repository.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRecentRoomsFragment_MembersInjector implements MembersInjector<ChatRecentRoomsFragment> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatRecentRoomsFragment_MembersInjector(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatRecentRoomsFragment> create(
      Provider<ChatRepository> repositoryProvider) {
    return new ChatRecentRoomsFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<ChatRecentRoomsFragment> create(
      javax.inject.Provider<ChatRepository> repositoryProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type so that both overloads build the
    // same object.
    return new ChatRecentRoomsFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(ChatRecentRoomsFragment instance) {
    // One provider lookup per injection, made when injectMembers runs.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ChatRecentRoomsFragment instance, ChatRepository repository) {
    // Direct field write: it needs package visibility, and a null from the provider is stored
    // unchanged.
    instance.repository = repository;
  }
}
