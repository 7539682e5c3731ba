/*
 * Fills the appUserConfigRepository field of OfficeChatFragment. injectMembers asks the stored
 * provider for a repository and passes it to the static injectAppUserConfigRepository, which
 * assigns the field. The fragment must be injected before its code reads that field. Each
 * injection asks the provider again.
 */
package com.lanvalio.office.ui.messages.chat;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfficeChatFragment_MembersInjector implements MembersInjector<OfficeChatFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public OfficeChatFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<OfficeChatFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new OfficeChatFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<OfficeChatFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps the javax.inject provider so this overload stores the same provider type as the other.
    return new OfficeChatFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(OfficeChatFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(OfficeChatFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // Assigning directly requires the field to be non-private and reachable from this package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
