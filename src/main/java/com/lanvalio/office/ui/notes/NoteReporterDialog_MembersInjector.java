/*
 * Populates the appUserConfigRepository field of an existing NoteReporterDialog from a Dagger
 * provider. Callers obtain the injector from either create overload and then call injectMembers,
 * which resolves the provider and delegates the assignment to the static setter. Each
 * injectMembers call asks the provider again, so sharing of the repository is decided by the
 * provider's binding.
 */
package com.lanvalio.office.ui.notes;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoteReporterDialog_MembersInjector implements MembersInjector<NoteReporterDialog> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public NoteReporterDialog_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<NoteReporterDialog> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new NoteReporterDialog_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider so it fits the same field as
   * the Dagger Provider overload.
   */
  public static MembersInjector<NoteReporterDialog> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new NoteReporterDialog_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(NoteReporterDialog instance) {
    // The provider is resolved on each injection, not once when the injector is built.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(NoteReporterDialog instance,
      AppUserConfigRepository appUserConfigRepository) {
    // Plain field assignment, so the field must not be private; static so a caller holding a
    // repository can inject without an injector object.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
