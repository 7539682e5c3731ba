/*
 * Builds CentralMessagesViewModel instances for Dagger. get() takes a CentralMessagesRepository
 * from the stored provider and hands it to newInstance, which calls the constructor. The
 * javax.inject overload of create wraps its provider first, so both overloads end in the same
 * field.
 */
package com.lanvalio.office.ui.messages.central;

import com.lanvalio.office.repository.messages.CentralMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CentralMessagesViewModel_Factory implements Factory<CentralMessagesViewModel> {
  /**
   * Read once per get(), so every call makes a new view model around whatever repository the
   * provider returns.
   */
  private final Provider<CentralMessagesRepository> repositoryProvider;

  public CentralMessagesViewModel_Factory(
      Provider<CentralMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CentralMessagesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CentralMessagesViewModel_Factory create(
      javax.inject.Provider<CentralMessagesRepository> repositoryProvider) {
    return new CentralMessagesViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CentralMessagesViewModel_Factory create(
      Provider<CentralMessagesRepository> repositoryProvider) {
    return new CentralMessagesViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without a provider.
   */
  public static CentralMessagesViewModel newInstance(CentralMessagesRepository repository) {
    return new CentralMessagesViewModel(repository);
  }
}
