/*
 * Fills the appUserConfigRepository field of an OpenVisitsFilterDialog with an
 * AppUserConfigRepository taken from a provider. An instance keeps the provider and asks it for a
 * value on each injectMembers call. The static injectAppUserConfigRepository does only the field
 * assignment, and injectMembers delegates to it.
 */
package com.selsano.client.ui.visits.screens.open.filter;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OpenVisitsFilterDialog_MembersInjector implements MembersInjector<OpenVisitsFilterDialog> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public OpenVisitsFilterDialog_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<OpenVisitsFilterDialog> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new OpenVisitsFilterDialog_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so both create
   * overloads reach the same constructor.
   */
  public static MembersInjector<OpenVisitsFilterDialog> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new OpenVisitsFilterDialog_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(OpenVisitsFilterDialog instance) {
    // Calls get() again on every injection, so whether dialogs share one repository depends on the
    // provider.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it needs no provider and can be called with any repository
   * value.
   */
  public static void injectAppUserConfigRepository(OpenVisitsFilterDialog instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
