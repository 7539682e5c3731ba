/*
 * Sets the AppUserConfigRepository field of a TimesheetFragment from a provider. injectMembers
 * asks the provider for a repository and hands it to the static setter, which writes the field
 * directly. Both create overloads build the same injector.
 */
package com.selsano.client.ui.timesheet;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimesheetFragment_MembersInjector implements MembersInjector<TimesheetFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public TimesheetFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<TimesheetFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new TimesheetFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that a single field type
   * serves both provider kinds.
   */
  public static MembersInjector<TimesheetFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new TimesheetFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(TimesheetFragment instance) {
    // Calls get() on each injection, so the provider's scoping decides whether fragments share one
    // repository.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(TimesheetFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // The field is assigned directly, so it must be visible from this package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
