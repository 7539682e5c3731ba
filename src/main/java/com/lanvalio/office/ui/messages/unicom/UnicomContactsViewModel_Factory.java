/*
 * Builds UnicomContactsViewModel instances. get() pulls a UnicomRepository from the stored
 * provider on each call and passes it to newInstance, which runs the view model's constructor. The
 * two create overloads differ only in whether they take a javax.inject provider or a Dagger
 * provider.
 */
package com.lanvalio.office.ui.messages.unicom;

import com.lanvalio.office.repository.messages.UnicomRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnicomContactsViewModel_Factory implements Factory<UnicomContactsViewModel> {
  private final Provider<UnicomRepository> repositoryProvider;

  public UnicomContactsViewModel_Factory(Provider<UnicomRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnicomContactsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the javax.inject provider, so the factory keeps a single provider type internally.
   */
  public static UnicomContactsViewModel_Factory create(
      javax.inject.Provider<UnicomRepository> repositoryProvider) {
    return new UnicomContactsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static UnicomContactsViewModel_Factory create(
      Provider<UnicomRepository> repositoryProvider) {
    return new UnicomContactsViewModel_Factory(repositoryProvider);
  }

  public static UnicomContactsViewModel newInstance(UnicomRepository repository) {
    return new UnicomContactsViewModel(repository);
  }
}
