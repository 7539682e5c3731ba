/*
 * Builds FormListViewModel instances, taking an AppConfigPreferences and a FormRepository from two
 * stored providers. get() fetches a value from each provider and passes both to newInstance, which
 * calls the view model's constructor. The create overloads accept either Dagger or javax providers
 * and adapt javax ones before storing them, so the fields always hold Dagger providers.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import com.lanvalio.core.data.repository.forms.FormRepository;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormListViewModel_Factory implements Factory<FormListViewModel> {
  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  private final Provider<FormRepository> repositoryProvider;

  public FormListViewModel_Factory(Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<FormRepository> repositoryProvider) {
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormListViewModel get() {
    // Providers are read in constructor-argument order, preferences first, and afresh on every
    // get(), so each call yields a new view model.
    return newInstance(appConfigPreferencesProvider.get(), repositoryProvider.get());
  }

  public static FormListViewModel_Factory create(
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider,
      javax.inject.Provider<FormRepository> repositoryProvider) {
    // Each javax provider is wrapped separately before it reaches the constructor.
    return new FormListViewModel_Factory(Providers.asDaggerProvider(appConfigPreferencesProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static FormListViewModel_Factory create(
      Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<FormRepository> repositoryProvider) {
    return new FormListViewModel_Factory(appConfigPreferencesProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without a factory
   * instance.
   */
  public static FormListViewModel newInstance(AppConfigPreferences appConfigPreferences,
      FormRepository repository) {
    return new FormListViewModel(appConfigPreferences, repository);
  }
}
