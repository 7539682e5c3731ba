/*
 * Builds VisitRepeatBehaviorViewModel instances for Dagger from two providers held in fields, one
 * for a SavedStateHandle and one for a RepeatBehaviorRepository. The static create overloads
 * accept those providers, get asks each one for a value on every call, and newInstance is the one
 * place that calls the view model constructor, so any change to that constructor's parameters has
 * to be mirrored here.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.visits.edit.repeatbehavior.RepeatBehaviorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitRepeatBehaviorViewModel_Factory implements Factory<VisitRepeatBehaviorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RepeatBehaviorRepository> repeatBehaviorRepositoryProvider;

  public VisitRepeatBehaviorViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RepeatBehaviorRepository> repeatBehaviorRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repeatBehaviorRepositoryProvider = repeatBehaviorRepositoryProvider;
  }

  @Override
  public VisitRepeatBehaviorViewModel get() {
    // Both providers are queried again on each call, so whether the two dependencies are shared or
    // new each time depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), repeatBehaviorRepositoryProvider.get());
  }

  public static VisitRepeatBehaviorViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<RepeatBehaviorRepository> repeatBehaviorRepositoryProvider) {
    // The javax.inject providers are adapted to Dagger's Provider type so that both overloads
    // store the same kind of field.
    return new VisitRepeatBehaviorViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repeatBehaviorRepositoryProvider));
  }

  public static VisitRepeatBehaviorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RepeatBehaviorRepository> repeatBehaviorRepositoryProvider) {
    return new VisitRepeatBehaviorViewModel_Factory(savedStateHandleProvider, repeatBehaviorRepositoryProvider);
  }

  public static VisitRepeatBehaviorViewModel newInstance(SavedStateHandle savedStateHandle,
      RepeatBehaviorRepository repeatBehaviorRepository) {
    return new VisitRepeatBehaviorViewModel(savedStateHandle, repeatBehaviorRepository);
  }
}
