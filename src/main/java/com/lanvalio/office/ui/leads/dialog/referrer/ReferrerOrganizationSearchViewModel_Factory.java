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
public final class ReferrerOrganizationSearchViewModel_Factory implements Factory<ReferrerOrganizationSearchViewModel> {
  private final Provider<DocumentsRepository> repositoryProvider;

  public ReferrerOrganizationSearchViewModel_Factory(
      Provider<DocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReferrerOrganizationSearchViewModel get() {
    // Each call builds a new ReferrerOrganizationSearchViewModel from whatever repository the
    // provider hands back at that moment.
    return newInstance(repositoryProvider.get());
  }

  // Accepts a javax.inject provider and wraps it as a Dagger provider, so both overloads give
  // equivalent factories for the caller.
  public static ReferrerOrganizationSearchViewModel_Factory create(
      javax.inject.Provider<DocumentsRepository> repositoryProvider) {
    return new ReferrerOrganizationSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ReferrerOrganizationSearchViewModel_Factory create(
      Provider<DocumentsRepository> repositoryProvider) {
    return new ReferrerOrganizationSearchViewModel_Factory(repositoryProvider);
  }

  public static ReferrerOrganizationSearchViewModel newInstance(DocumentsRepository repository) {
    return new ReferrerOrganizationSearchViewModel(repository);
  }
}
