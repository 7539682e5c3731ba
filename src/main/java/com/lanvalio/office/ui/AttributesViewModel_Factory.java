/*
 * Creates AttributesViewModel objects from two providers: a SavedStateHandle and an
 * AttributesRepository. Each get() call takes one value from each provider and passes them to
 * newInstance, handle first. The two create overloads accept javax.inject or dagger.internal
 * providers. The javax.inject one wraps each provider with Providers.asDaggerProvider before
 * storing it.
 */
package com.lanvalio.office.ui;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.office.repository.AttributesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttributesViewModel_Factory implements Factory<AttributesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AttributesRepository> attributesRepositoryProvider;

  public AttributesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AttributesRepository> attributesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.attributesRepositoryProvider = attributesRepositoryProvider;
  }

  @Override
  public AttributesViewModel get() {
    // Both providers are queried on every call, so each view model receives whatever
    // SavedStateHandle the provider yields at that moment rather than one cached by this factory.
    return newInstance(savedStateHandleProvider.get(), attributesRepositoryProvider.get());
  }

  public static AttributesViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<AttributesRepository> attributesRepositoryProvider) {
    // Wrapping is needed because the fields and constructor accept only dagger.internal.Provider.
    return new AttributesViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(attributesRepositoryProvider));
  }

  public static AttributesViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AttributesRepository> attributesRepositoryProvider) {
    return new AttributesViewModel_Factory(savedStateHandleProvider, attributesRepositoryProvider);
  }

  public static AttributesViewModel newInstance(SavedStateHandle savedStateHandle,
      AttributesRepository attributesRepository) {
    return new AttributesViewModel(savedStateHandle, attributesRepository);
  }
}
