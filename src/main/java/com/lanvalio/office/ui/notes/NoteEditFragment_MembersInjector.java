/*
 * Fills the appUserConfigRepository field of an existing NoteEditFragment from a Dagger provider.
 * Either create overload builds the injector, and injectMembers then asks the provider for a
 * repository and hands it to the static setter. Each injectMembers call resolves the provider
 * again, so repeated injection may assign a different instance unless the binding returns a shared
 * one.
 */
package com.lanvalio.office.ui.notes;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoteEditFragment_MembersInjector implements MembersInjector<NoteEditFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public NoteEditFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<NoteEditFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new NoteEditFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider so it can be stored in the same
   * field as the overload above.
   */
  public static MembersInjector<NoteEditFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new NoteEditFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(NoteEditFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(NoteEditFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // Direct field assignment needs the field to be visible from this package; the method is
    // static so it works without an injector instance.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
