/*
 * Gives a FormSectionDetailsFragment its AppUserConfigRepository. The two create factories build
 * the injector from either Provider type, and injectMembers pulls one repository from the stored
 * Provider and hands it to the static setter that writes the field.
 */
package com.lanvalio.features.forms.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormSectionDetailsFragment_MembersInjector implements MembersInjector<FormSectionDetailsFragment> {
  /**
   * Each injectMembers call asks this for a repository once.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public FormSectionDetailsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<FormSectionDetailsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new FormSectionDetailsFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<FormSectionDetailsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // javax.inject providers are converted with Providers.asDaggerProvider, so the constructor
    // only ever receives one Provider type.
    return new FormSectionDetailsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(FormSectionDetailsFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no null check. The field must stay visible from this package for
   * the line to compile.
   */
  public static void injectAppUserConfigRepository(FormSectionDetailsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
