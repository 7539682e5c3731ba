/*
 * Fills the appUserConfigRepository field of an UnicomContactsFragment. A component builds this
 * injector through one of the create overloads, then calls injectMembers with each fragment. That
 * method asks the stored provider for a repository and hands it to the static setter, which other
 * code can also call directly with a ready value.
 */
package com.lanvalio.office.ui.messages.unicom;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnicomContactsFragment_MembersInjector implements MembersInjector<UnicomContactsFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UnicomContactsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<UnicomContactsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomContactsFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, so both overloads store the
   * same provider type.
   */
  public static MembersInjector<UnicomContactsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomContactsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(UnicomContactsFragment instance) {
    // get() runs on every injection, so whether two fragments share one repository depends on the
    // provider's scope.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(UnicomContactsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
