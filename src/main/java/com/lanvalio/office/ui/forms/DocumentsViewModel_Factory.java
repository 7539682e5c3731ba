/*
 * Dagger factory for DocumentsViewModel. The create methods build it around a DocumentsRepository
 * provider, and get() takes one repository from that provider and hands it to newInstance.
 */
package com.lanvalio.office.ui.forms;

import com.lanvalio.office.repository.documents.DocumentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() builds a new DocumentsViewModel from a fresh provider lookup.
 */
public final class DocumentsViewModel_Factory implements Factory<DocumentsViewModel> {
  private final Provider<DocumentsRepository> repositoryProvider;

  public DocumentsViewModel_Factory(
      Provider<DocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DocumentsViewModel get() {
    // A new view model is built on each call, with the repository taken from the provider each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static DocumentsViewModel_Factory create(
      javax.inject.Provider<DocumentsRepository> repositoryProvider) {
    // This overload converts its javax.inject argument through Providers.asDaggerProvider.
    return new DocumentsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DocumentsViewModel_Factory create(
      Provider<DocumentsRepository> repositoryProvider) {
    return new DocumentsViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly when a repository is already at hand, with no provider.
   */
  public static DocumentsViewModel newInstance(DocumentsRepository repository) {
    return new DocumentsViewModel(repository);
  }
}
