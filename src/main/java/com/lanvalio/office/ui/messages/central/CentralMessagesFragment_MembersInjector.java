/*
 * Fills the appUserConfigRepository field of CentralMessagesFragment. injectMembers asks the
 * stored provider for a repository and passes it to the static injectAppUserConfigRepository,
 * which assigns the field directly. The fragment therefore must be injected before any of its code
 * reads that field. Each injection asks the provider again, so whether two fragments share one
 * repository depends on the provider.
 */
package com.lanvalio.office.ui.messages.central;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CentralMessagesFragment_MembersInjector implements MembersInjector<CentralMessagesFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CentralMessagesFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<CentralMessagesFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CentralMessagesFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<CentralMessagesFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Adapts a javax.inject provider so both overloads store the same provider type.
    return new CentralMessagesFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(CentralMessagesFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(CentralMessagesFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // The direct assignment requires the field to be non-private and reachable from this package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
