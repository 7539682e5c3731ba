/*
 * Creates FormSignatureViewModel instances from one stored FormRepository provider. get() reads
 * the provider and passes the repository to newInstance, which calls the constructor. The javax
 * create overload wraps its provider as a Dagger provider first.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import com.lanvalio.core.data.repository.forms.FormRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormSignatureViewModel_Factory implements Factory<FormSignatureViewModel> {
  private final Provider<FormRepository> repositoryProvider;

  public FormSignatureViewModel_Factory(Provider<FormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FormSignatureViewModel get() {
    // The provider is read on every call, so each get() returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static FormSignatureViewModel_Factory create(
      javax.inject.Provider<FormRepository> repositoryProvider) {
    return new FormSignatureViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static FormSignatureViewModel_Factory create(
      Provider<FormRepository> repositoryProvider) {
    return new FormSignatureViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already at hand.
   */
  public static FormSignatureViewModel newInstance(FormRepository repository) {
    return new FormSignatureViewModel(repository);
  }
}
