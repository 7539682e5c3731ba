/*
 * Builds MessagesViewModel instances for Dagger. get() takes a UnicomRepository from the stored
 * provider and passes it to newInstance, which calls the constructor directly. The javax.inject
 * overload of create wraps its provider first, so both overloads fill the same field.
 */
package com.lanvalio.office.ui.messages;

import com.lanvalio.office.repository.messages.UnicomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  /**
   * Asked on every get(), so each call builds a new view model; whether the repository is shared
   * depends on that repository's own binding.
   */
  private final Provider<UnicomRepository> repositoryProvider;

  public MessagesViewModel_Factory(Provider<UnicomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MessagesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MessagesViewModel_Factory create(
      javax.inject.Provider<UnicomRepository> repositoryProvider) {
    return new MessagesViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static MessagesViewModel_Factory create(Provider<UnicomRepository> repositoryProvider) {
    return new MessagesViewModel_Factory(repositoryProvider);
  }

  public static MessagesViewModel newInstance(UnicomRepository repository) {
    return new MessagesViewModel(repository);
  }
}
