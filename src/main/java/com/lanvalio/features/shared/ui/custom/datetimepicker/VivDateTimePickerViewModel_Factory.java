/*
 * Creates VivDateTimePickerViewModel instances from two providers, one for a SavedStateHandle and
 * one for a VivCalendarRepository. get reads both providers in that order and forwards the values
 * to newInstance, which calls the view model constructor. The static create overloads accept
 * either javax.inject or Dagger providers and wrap the former before building the factory.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivDateTimePickerViewModel_Factory implements Factory<VivDateTimePickerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VivCalendarRepository> vivCalendarRepositoryProvider;

  public VivDateTimePickerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.vivCalendarRepositoryProvider = vivCalendarRepositoryProvider;
  }

  @Override
  public VivDateTimePickerViewModel get() {
    // Both providers are read on every call, so each get returns a new view model built from
    // whatever the providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), vivCalendarRepositoryProvider.get());
  }

  public static VivDateTimePickerViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    return new VivDateTimePickerViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(vivCalendarRepositoryProvider));
  }

  public static VivDateTimePickerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VivCalendarRepository> vivCalendarRepositoryProvider) {
    return new VivDateTimePickerViewModel_Factory(savedStateHandleProvider, vivCalendarRepositoryProvider);
  }

  /**
   * Constructs the view model directly from plain values, with no providers involved.
   */
  public static VivDateTimePickerViewModel newInstance(SavedStateHandle savedStateHandle,
      VivCalendarRepository vivCalendarRepository) {
    return new VivDateTimePickerViewModel(savedStateHandle, vivCalendarRepository);
  }
}
