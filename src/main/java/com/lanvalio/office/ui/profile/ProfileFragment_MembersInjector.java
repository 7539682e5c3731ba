/*
 * Sets the appUserConfigRepository field on an existing ProfileFragment. The repository comes from
 * a stored Dagger provider. Each time injectMembers is called, it asks that provider for an
 * instance and hands it to the static setter. Other code can also call that setter directly.
 */
package com.lanvalio.office.ui.profile;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ProfileFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ProfileFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * This overload takes a javax.inject provider and adapts it to Dagger's Provider type, so both
   * create paths build the same injector.
   */
  public static MembersInjector<ProfileFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ProfileFragment_MembersInjector(
            Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is asked again on every call, so injecting two fragments may give each its own
    // repository unless the binding is scoped.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(ProfileFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // Writes the field directly, so the field must be non-private and visible from this package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
