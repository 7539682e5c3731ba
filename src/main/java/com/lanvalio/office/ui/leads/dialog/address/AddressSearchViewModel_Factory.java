package com.lanvalio.office.ui.leads.dialog.address;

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
public final class AddressSearchViewModel_Factory implements Factory<AddressSearchViewModel> {
  private final Provider<DocumentsRepository> repositoryProvider;

  public AddressSearchViewModel_Factory(Provider<DocumentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressSearchViewModel get() {
    // Each call builds a new AddressSearchViewModel from whatever repository the provider hands
    // back at that moment.
    return newInstance(repositoryProvider.get());
  }

  // Accepts a javax.inject provider and wraps it as a Dagger provider, so both overloads give
  // equivalent factories for the caller.
  public static AddressSearchViewModel_Factory create(
      javax.inject.Provider<DocumentsRepository> repositoryProvider) {
    return new AddressSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static AddressSearchViewModel_Factory create(
      Provider<DocumentsRepository> repositoryProvider) {
    return new AddressSearchViewModel_Factory(repositoryProvider);
  }

  public static AddressSearchViewModel newInstance(DocumentsRepository repository) {
    return new AddressSearchViewModel(repository);
  }
}
