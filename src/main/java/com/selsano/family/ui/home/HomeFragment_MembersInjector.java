/*
 * Fills the appUserConfigRepository field of a HomeFragment. injectMembers takes one value from
 * the stored provider and passes it to the static injectAppUserConfigRepository, which assigns the
 * field.
 */
package com.selsano.family.ui.home;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public HomeFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new HomeFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<HomeFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps a javax.inject provider with Providers.asDaggerProvider so either create overload
    // yields the same injector.
    return new HomeFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is read on every call, so a repeated injection overwrites the earlier value.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private.
   */
  public static void injectAppUserConfigRepository(HomeFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
