/*
 * Builds VisitDetailsViewModel objects from three providers: a SavedStateHandle, an Android
 * Context and a VisitsRepository. Each get() call takes one value from every provider and passes
 * the three values to newInstance, which runs the constructor, so each call returns a new view
 * model. The two create overloads differ only in the kind of provider they accept. The
 * javax.inject kind is wrapped first, and the dagger kind is used as given.
 */
package com.selsano.client.ui.visits.screens.details;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.visits.VisitsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitDetailsViewModel_Factory implements Factory<VisitDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<VisitsRepository> repositoryProvider;

  public VisitDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<VisitsRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VisitDetailsViewModel get() {
    // The providers are read from left to right: the SavedStateHandle first, then the Context,
    // then the repository. The values go to newInstance in the same positions as the constructor's
    // parameters.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before it reaches the
   * constructor.
   */
  public static VisitDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VisitsRepository> repositoryProvider) {
    return new VisitDetailsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static VisitDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Context> contextProvider,
      Provider<VisitsRepository> repositoryProvider) {
    return new VisitDetailsViewModel_Factory(savedStateHandleProvider, contextProvider, repositoryProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already has the three values needs no
   * provider.
   */
  public static VisitDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      Context context, VisitsRepository repository) {
    return new VisitDetailsViewModel(savedStateHandle, context, repository);
  }
}
