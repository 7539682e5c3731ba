/*
 * Builds ComposeOptionsViewModel instances from a MessagesRepository provider: get resolves the
 * repository and passes it to newInstance, which calls the constructor. Each create overload
 * stores a provider, and the javax.inject form is adapted first.
 */
package com.lanvalio.features.messages.ui.compose;

import com.lanvalio.features.messages.repository.MessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ComposeOptionsViewModel_Factory implements Factory<ComposeOptionsViewModel> {
  private final Provider<MessagesRepository> repositoryProvider;

  public ComposeOptionsViewModel_Factory(
      Provider<MessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ComposeOptionsViewModel get() {
    // Resolves the repository on every call, and nothing is cached, so each get returns a new view
    // model.
    return newInstance(repositoryProvider.get());
  }

  public static ComposeOptionsViewModel_Factory create(
      javax.inject.Provider<MessagesRepository> repositoryProvider) {
    return new ComposeOptionsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ComposeOptionsViewModel_Factory create(
      Provider<MessagesRepository> repositoryProvider) {
    return new ComposeOptionsViewModel_Factory(repositoryProvider);
  }

  public static ComposeOptionsViewModel newInstance(MessagesRepository repository) {
    return new ComposeOptionsViewModel(repository);
  }
}
