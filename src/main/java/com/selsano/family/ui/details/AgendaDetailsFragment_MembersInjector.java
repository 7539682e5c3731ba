/*
 * Fills the appUserConfigRepository field of an AgendaDetailsFragment. injectMembers pulls one
 * value from the stored provider and passes it to the static injectAppUserConfigRepository, which
 * writes the field directly.
 */
package com.selsano.family.ui.details;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AgendaDetailsFragment_MembersInjector implements MembersInjector<AgendaDetailsFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public AgendaDetailsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<AgendaDetailsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new AgendaDetailsFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<AgendaDetailsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // A javax.inject provider is adapted with Providers.asDaggerProvider so both create overloads
    // yield the same injector.
    return new AgendaDetailsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(AgendaDetailsFragment instance) {
    // Each call fetches a value and overwrites the field, so injecting the same fragment twice
    // replaces the earlier repository.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Assigns by direct field access, so the fragment's field must not be private.
   */
  public static void injectAppUserConfigRepository(AgendaDetailsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
