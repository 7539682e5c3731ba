/*
 * Builds VisitDeclineViewModel instances for Dagger from two providers, one for the
 * SavedStateHandle and one for the VisitRespondRepository. Both create overloads hand the
 * providers to the constructor, which stores them. get() then pulls one value from each provider
 * and passes them to newInstance, which calls the view-model constructor.
 */
package com.selsano.client.ui.visits.screens.respond.decline;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.visits.VisitRespondRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VisitDeclineViewModel_Factory implements Factory<VisitDeclineViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitRespondRepository> visitRespondRepositoryProvider;

  public VisitDeclineViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitRespondRepositoryProvider = visitRespondRepositoryProvider;
  }

  @Override
  public VisitDeclineViewModel get() {
    // Each call asks both providers again and returns a new view model. Whether the handle or the
    // repository is shared depends on how those providers are scoped.
    return newInstance(savedStateHandleProvider.get(), visitRespondRepositoryProvider.get());
  }

  public static VisitDeclineViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    // Adapts javax.inject providers to Dagger's own Provider type before storing them.
    return new VisitDeclineViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitRespondRepositoryProvider));
  }

  public static VisitDeclineViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitRespondRepository> visitRespondRepositoryProvider) {
    return new VisitDeclineViewModel_Factory(savedStateHandleProvider, visitRespondRepositoryProvider);
  }

  public static VisitDeclineViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitRespondRepository visitRespondRepository) {
    return new VisitDeclineViewModel(savedStateHandle, visitRespondRepository);
  }
}
