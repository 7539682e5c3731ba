/*
 * Fills the appUserConfigRepository field of ChatRoomsFragment. injectMembers asks the stored
 * provider for a repository and passes it to the static injectAppUserConfigRepository, which
 * assigns the field. The fragment must be injected before its code reads that field. The provider
 * is asked again on each injection.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatRoomsFragment_MembersInjector implements MembersInjector<ChatRoomsFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ChatRoomsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<ChatRoomsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ChatRoomsFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<ChatRoomsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps the javax.inject provider so this overload stores the same provider type as the other.
    return new ChatRoomsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(ChatRoomsFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(ChatRoomsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // Assigning directly requires the field to be non-private and reachable from this package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
