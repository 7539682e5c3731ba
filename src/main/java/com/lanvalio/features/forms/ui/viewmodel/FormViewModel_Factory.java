/*
 * Builds FormViewModel objects for Dagger from a repository provider. Each get call asks the
 * provider for a FormRepository and passes it to newInstance, which calls the constructor. The two
 * create overloads differ only in the provider type they accept.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import com.lanvalio.core.data.repository.forms.FormRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FormViewModel_Factory implements Factory<FormViewModel> {
  private final Provider<FormRepository> repositoryProvider;

  public FormViewModel_Factory(Provider<FormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FormViewModel_Factory create(
      javax.inject.Provider<FormRepository> repositoryProvider) {
    // Wraps the javax.inject provider in Dagger's own Provider type, so the factory stores one
    // provider type whichever kind the caller passes.
    return new FormViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static FormViewModel_Factory create(Provider<FormRepository> repositoryProvider) {
    return new FormViewModel_Factory(repositoryProvider);
  }

  public static FormViewModel newInstance(FormRepository repository) {
    return new FormViewModel(repository);
  }
}
