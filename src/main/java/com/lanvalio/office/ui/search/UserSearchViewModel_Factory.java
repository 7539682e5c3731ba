/*
 * Creates UserSearchViewModel instances for Dagger from a single UserRepository provider, which
 * get queries on every call. Both create overloads reach the same constructor, the javax.inject
 * one after wrapping its provider. newInstance is the one place the view model constructor runs.
 */
package com.lanvalio.office.ui.search;

import com.lanvalio.office.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserSearchViewModel_Factory implements Factory<UserSearchViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public UserSearchViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserSearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserSearchViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    return new UserSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UserSearchViewModel_Factory create(
      Provider<UserRepository> repositoryProvider) {
    return new UserSearchViewModel_Factory(repositoryProvider);
  }

  public static UserSearchViewModel newInstance(UserRepository repository) {
    return new UserSearchViewModel(repository);
  }
}
