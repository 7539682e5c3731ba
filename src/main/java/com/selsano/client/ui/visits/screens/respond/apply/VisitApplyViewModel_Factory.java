/*
 * Builds VisitApplyViewModel objects from two providers: a SavedStateHandle and a
 * VisitRespondRepository. Each get() call takes one value from each provider and passes both to
 * newInstance, which runs the constructor, so each call returns a new view model. The two create
 * overloads differ only in the kind of provider they accept. The javax.inject kind is wrapped
 * first, and the dagger kind is used as given.
 */
package com.selsano.client.ui.visits.screens.respond.apply;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.visits.VisitRespondRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitApplyViewModel_Factory implements Factory<VisitApplyViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitRespondRepository> visitRespondRepositoryProvider;

  public VisitApplyViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitRespondRepositoryProvider = visitRespondRepositoryProvider;
  }

  @Override
  public VisitApplyViewModel get() {
    // The SavedStateHandle is requested before the repository. The two values go to newInstance in
    // the same positions as the constructor's parameters.
    return newInstance(savedStateHandleProvider.get(), visitRespondRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before it reaches the
   * constructor.
   */
  public static VisitApplyViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    return new VisitApplyViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitRespondRepositoryProvider));
  }

  public static VisitApplyViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    return new VisitApplyViewModel_Factory(savedStateHandleProvider, visitRespondRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already has both values needs no provider.
   */
  public static VisitApplyViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitRespondRepository visitRespondRepository) {
    return new VisitApplyViewModel(savedStateHandle, visitRespondRepository);
  }
}
