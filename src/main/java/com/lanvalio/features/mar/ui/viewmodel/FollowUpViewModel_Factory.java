/*
 * Builds a FollowUpViewModel per get from whatever MedicationRepository the stored provider
 * yields, keeping no instance itself. The create overloads differ only in provider type, and
 * newInstance constructs directly from a repository already in hand.
 */
package com.lanvalio.features.mar.ui.viewmodel;

import com.lanvalio.features.mar.repository.MedicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FollowUpViewModel_Factory implements Factory<FollowUpViewModel> {
  private final Provider<MedicationRepository> repositoryProvider;

  public FollowUpViewModel_Factory(Provider<MedicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FollowUpViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FollowUpViewModel_Factory create(
      javax.inject.Provider<MedicationRepository> repositoryProvider) {
    // The javax.inject provider is wrapped so the single constructor can accept it.
    return new FollowUpViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static FollowUpViewModel_Factory create(Provider<MedicationRepository> repositoryProvider) {
    return new FollowUpViewModel_Factory(repositoryProvider);
  }

  public static FollowUpViewModel newInstance(MedicationRepository repository) {
    return new FollowUpViewModel(repository);
  }
}
