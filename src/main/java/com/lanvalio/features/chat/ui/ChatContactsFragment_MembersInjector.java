/*
 * Fills the repository field of an existing ChatContactsFragment. injectMembers pulls a
 * ChatRepository from the stored provider and hands it to the static injectRepository, which
 * assigns the field directly. The create overloads accept either provider type.
 */
package com.lanvalio.features.chat.ui;

import com.lanvalio.features.chat.repository.ChatRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatContactsFragment_MembersInjector implements MembersInjector<ChatContactsFragment> {
  private final Provider<ChatRepository> repositoryProvider;

  public ChatContactsFragment_MembersInjector(Provider<ChatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ChatContactsFragment> create(
      Provider<ChatRepository> repositoryProvider) {
    return new ChatContactsFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<ChatContactsFragment> create(
      javax.inject.Provider<ChatRepository> repositoryProvider) {
    // A javax.inject provider is adapted to Dagger's Provider type before it is stored.
    return new ChatContactsFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(ChatContactsFragment instance) {
    // The provider is queried once per call, at injection time rather than at construction.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ChatContactsFragment instance, ChatRepository repository) {
    // Plain field write, so the field must be visible from this package, and whatever the provider
    // returned is stored without a check.
    instance.repository = repository;
  }
}
