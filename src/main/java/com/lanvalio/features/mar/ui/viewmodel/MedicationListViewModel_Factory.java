/*
 * Produces a new MedicationListViewModel on each get from the MedicationRepository its stored
 * provider returns, holding no instance between calls. Callers can also build one directly through
 * newInstance, or obtain the factory through either create overload, which accept javax.inject or
 * Dagger providers.
 */
package com.lanvalio.features.mar.ui.viewmodel;

import com.lanvalio.features.mar.repository.MedicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationListViewModel_Factory implements Factory<MedicationListViewModel> {
  private final Provider<MedicationRepository> repositoryProvider;

  public MedicationListViewModel_Factory(Provider<MedicationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MedicationListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MedicationListViewModel_Factory create(
      javax.inject.Provider<MedicationRepository> repositoryProvider) {
    // Wrapping the javax.inject provider lets this overload reuse the Dagger-typed constructor.
    return new MedicationListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static MedicationListViewModel_Factory create(Provider<MedicationRepository> repositoryProvider) {
    return new MedicationListViewModel_Factory(repositoryProvider);
  }

  public static MedicationListViewModel newInstance(MedicationRepository repository) {
    return new MedicationListViewModel(repository);
  }
}
