/*
 * Creates DrugInfoViewModel instances for Dagger from one MedicationRepository provider kept at
 * construction. Every get asks the provider again and builds a fresh view model, so whether view
 * models share a repository is decided by the provider's binding, not here.
 */
package com.lanvalio.features.mar.ui.viewmodel;

import com.lanvalio.features.mar.repository.MedicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DrugInfoViewModel_Factory implements Factory<DrugInfoViewModel> {
  private final Provider<MedicationRepository> repositoryProvider;

  public DrugInfoViewModel_Factory(Provider<MedicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DrugInfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DrugInfoViewModel_Factory create(
      javax.inject.Provider<MedicationRepository> repositoryProvider) {
    // Converts the javax.inject provider to Dagger's Provider so both create paths match.
    return new DrugInfoViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static DrugInfoViewModel_Factory create(Provider<MedicationRepository> repositoryProvider) {
    return new DrugInfoViewModel_Factory(repositoryProvider);
  }

  public static DrugInfoViewModel newInstance(MedicationRepository repository) {
    return new DrugInfoViewModel(repository);
  }
}
