/*
 * Injects ChatFragment's only injectable field, the AppUserConfigRepository, by direct assignment.
 * injectMembers reads the provider once per call and passes the value to the static setter, which
 * callers can also use with a repository they already hold.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ChatFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ChatFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(ChatFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // The field must not be private for this assignment to compile, and any earlier value is
    // overwritten.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
