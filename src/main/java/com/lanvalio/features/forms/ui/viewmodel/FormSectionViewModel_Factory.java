/*
 * Builds FormSectionViewModel instances from a SavedStateHandle provider and an S3Repository
 * provider. get() reads each provider once and passes the values to newInstance, which calls the
 * constructor. The two create overloads differ only in provider type; javax providers are adapted
 * to Dagger providers before storage, so the fields always hold the Dagger type.
 */
package com.lanvalio.features.forms.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.S3Repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormSectionViewModel_Factory implements Factory<FormSectionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<S3Repository> s3RepositoryProvider;

  public FormSectionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<S3Repository> s3RepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.s3RepositoryProvider = s3RepositoryProvider;
  }

  @Override
  public FormSectionViewModel get() {
    // Each get() reads both providers again, so every view model receives whatever they return for
    // that call, in constructor-argument order.
    return newInstance(savedStateHandleProvider.get(), s3RepositoryProvider.get());
  }

  public static FormSectionViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<S3Repository> s3RepositoryProvider) {
    // Both javax providers are wrapped separately before the constructor runs.
    return new FormSectionViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider),
        Providers.asDaggerProvider(s3RepositoryProvider));
  }

  public static FormSectionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<S3Repository> s3RepositoryProvider) {
    return new FormSectionViewModel_Factory(savedStateHandleProvider, s3RepositoryProvider);
  }

  /**
   * Constructs the view model from values the caller already holds, without using any provider.
   */
  public static FormSectionViewModel newInstance(SavedStateHandle savedStateHandle,
      S3Repository s3Repository) {
    return new FormSectionViewModel(savedStateHandle, s3Repository);
  }
}
