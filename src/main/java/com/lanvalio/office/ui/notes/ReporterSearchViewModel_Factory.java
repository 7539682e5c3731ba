/*
 * Builds ReporterSearchViewModel objects for Dagger from a single UserRepository provider. get
 * resolves the provider and passes the repository to newInstance, which calls the constructor.
 * Both create overloads store the same provider type.
 */
package com.lanvalio.office.ui.notes;

import com.lanvalio.office.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReporterSearchViewModel_Factory implements Factory<ReporterSearchViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public ReporterSearchViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReporterSearchViewModel get() {
    // Asks the provider on every call and returns a new view model each time.
    return newInstance(repositoryProvider.get());
  }

  public static ReporterSearchViewModel_Factory create(
      javax.inject.Provider<UserRepository> repositoryProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so both overloads store a
    // Dagger Provider.
    return new ReporterSearchViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static ReporterSearchViewModel_Factory create(Provider<UserRepository> repositoryProvider) {
    return new ReporterSearchViewModel_Factory(repositoryProvider);
  }

  public static ReporterSearchViewModel newInstance(UserRepository repository) {
    // Static, so a caller with a repository already in hand can build the view model without a
    // factory.
    return new ReporterSearchViewModel(repository);
  }
}
