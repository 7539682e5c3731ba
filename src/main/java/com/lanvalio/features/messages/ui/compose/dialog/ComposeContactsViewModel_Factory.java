/*
 * Builds ComposeContactsViewModel instances from a MessagesRepository provider: get resolves the
 * repository and passes it to newInstance, which calls the constructor directly. Both create
 * overloads store a provider, and the javax.inject version is adapted first.
 */
package com.lanvalio.features.messages.ui.compose.dialog;

import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeContactsViewModel_Factory implements Factory<ComposeContactsViewModel> {
  private final Provider<MessagesRepository> repositoryProvider;

  public ComposeContactsViewModel_Factory(
      Provider<MessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComposeContactsViewModel get() {
    // The repository is resolved again on every call, and no view model is cached, so each get
    // returns a new one.
    return newInstance(repositoryProvider.get());
  }

  public static ComposeContactsViewModel_Factory create(
      javax.inject.Provider<MessagesRepository> repositoryProvider) {
    return new ComposeContactsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ComposeContactsViewModel_Factory create(
      Provider<MessagesRepository> repositoryProvider) {
    return new ComposeContactsViewModel_Factory(repositoryProvider);
  }

  public static ComposeContactsViewModel newInstance(MessagesRepository repository) {
    return new ComposeContactsViewModel(repository);
  }
}
