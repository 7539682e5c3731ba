/*
 * Dagger factory for ContactsViewModel. It holds a UserRepository provider, and each get() asks
 * that provider for a repository and passes it to newInstance, which calls the constructor.
 */
package com.lanvalio.office.ui.contacts;

import com.lanvalio.office.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() builds a new ContactsViewModel from a fresh provider lookup.
 */
public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public ContactsViewModel_Factory(
      Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    // The provider is queried on every call, so whether the repository is shared depends on its
    // binding.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider before building the factory.
   */
  public static ContactsViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    return new ContactsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ContactsViewModel_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new ContactsViewModel_Factory(repositoryProvider);
  }

  public static ContactsViewModel newInstance(UserRepository repository) {
    return new ContactsViewModel(repository);
  }
}
