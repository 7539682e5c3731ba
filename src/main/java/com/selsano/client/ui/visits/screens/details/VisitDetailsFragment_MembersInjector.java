/*
 * Fills the appUserConfigRepository field of a VisitDetailsFragment with an
 * AppUserConfigRepository taken from a provider. An instance keeps the provider and asks it for a
 * value on each injectMembers call. The static injectAppUserConfigRepository does only the field
 * assignment, and injectMembers delegates to it.
 */
package com.selsano.client.ui.visits.screens.details;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitDetailsFragment_MembersInjector implements MembersInjector<VisitDetailsFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public VisitDetailsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<VisitDetailsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new VisitDetailsFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so both create
   * overloads reach the same constructor.
   */
  public static MembersInjector<VisitDetailsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new VisitDetailsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(VisitDetailsFragment instance) {
    // Calls get() again on every injection, so whether fragments share one repository depends on
    // the provider.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it needs no provider and can be called with any repository
   * value.
   */
  public static void injectAppUserConfigRepository(VisitDetailsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
