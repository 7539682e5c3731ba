package com.lanvalio.office.ui.leads;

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
public final class CreateLeadViewModel_Factory implements Factory<CreateLeadViewModel> {
  private final Provider<DocumentsRepository> repositoryProvider;

  public CreateLeadViewModel_Factory(Provider<DocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateLeadViewModel get() {
    // Each call builds a new CreateLeadViewModel from whatever repository the provider hands back
    // at that moment.
    return newInstance(repositoryProvider.get());
  }

  // Accepts a javax.inject provider and wraps it as a Dagger provider, so both overloads give
  // equivalent factories.
  public static CreateLeadViewModel_Factory create(
      javax.inject.Provider<DocumentsRepository> repositoryProvider) {
    return new CreateLeadViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CreateLeadViewModel_Factory create(
      Provider<DocumentsRepository> repositoryProvider) {
    return new CreateLeadViewModel_Factory(repositoryProvider);
  }

  public static CreateLeadViewModel newInstance(DocumentsRepository repository) {
    return new CreateLeadViewModel(repository);
  }
}
