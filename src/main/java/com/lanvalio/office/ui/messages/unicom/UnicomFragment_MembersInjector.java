/*
 * Fills the appUserConfigRepository field of an UnicomFragment. A component builds this injector
 * through either create overload, then calls injectMembers with each fragment. That method fetches
 * a repository from the provider and passes it to the static setter, which callers may also use
 * directly with a value they already hold.
 */
package com.lanvalio.office.ui.messages.unicom;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnicomFragment_MembersInjector implements MembersInjector<UnicomFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public UnicomFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<UnicomFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Converts the javax.inject provider with Providers.asDaggerProvider, so the stored field has
   * one type.
   */
  public static MembersInjector<UnicomFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new UnicomFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(UnicomFragment instance) {
    // The provider is asked again on each injection, so its scope decides whether instances share
    // a repository.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(UnicomFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
