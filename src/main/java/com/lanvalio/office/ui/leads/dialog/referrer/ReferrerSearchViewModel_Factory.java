package com.lanvalio.office.ui.leads.dialog.referrer;

import com.lanvalio.office.repository.documents.DocumentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferrerSearchViewModel_Factory implements Factory<ReferrerSearchViewModel> {
  private final Provider<DocumentsRepository> repositoryProvider;

  public ReferrerSearchViewModel_Factory(Provider<DocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferrerSearchViewModel get() {
    // Each call builds a new ReferrerSearchViewModel from whatever repository the provider hands
    // back at that moment.
    return newInstance(repositoryProvider.get());
  }

  // Accepts a javax.inject provider and wraps it as a Dagger provider, so both overloads give
  // equivalent factories.
  public static ReferrerSearchViewModel_Factory create(
      javax.inject.Provider<DocumentsRepository> repositoryProvider) {
    return new ReferrerSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ReferrerSearchViewModel_Factory create(
      Provider<DocumentsRepository> repositoryProvider) {
    return new ReferrerSearchViewModel_Factory(repositoryProvider);
  }

  public static ReferrerSearchViewModel newInstance(DocumentsRepository repository) {
    return new ReferrerSearchViewModel(repository);
  }
}
