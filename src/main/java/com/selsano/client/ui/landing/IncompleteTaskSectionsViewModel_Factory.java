/*
 * Builds IncompleteTaskSectionsViewModel instances for Dagger from a LandingRepository provider.
 * The two create overloads accept either provider type. A javax provider is wrapped first, so both
 * overloads end in the same constructor.
 */
package com.selsano.client.ui.landing;

import com.selsano.client.repository.LandingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IncompleteTaskSectionsViewModel_Factory implements Factory<IncompleteTaskSectionsViewModel> {
  private final Provider<LandingRepository> repositoryProvider;

  public IncompleteTaskSectionsViewModel_Factory(Provider<LandingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IncompleteTaskSectionsViewModel get() {
    // The repository is resolved on every call. Each get() therefore yields a new view model
    // around whatever instance the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static IncompleteTaskSectionsViewModel_Factory create(
      javax.inject.Provider<LandingRepository> repositoryProvider) {
    return new IncompleteTaskSectionsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static IncompleteTaskSectionsViewModel_Factory create(
      Provider<LandingRepository> repositoryProvider) {
    return new IncompleteTaskSectionsViewModel_Factory(repositoryProvider);
  }

  public static IncompleteTaskSectionsViewModel newInstance(LandingRepository repository) {
    return new IncompleteTaskSectionsViewModel(repository);
  }
}
