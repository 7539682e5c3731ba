/*
 * Builds VacationRequestViewModel instances for Dagger: get pulls a VacationRequestRepository from
 * the held provider and passes it to newInstance, which calls the constructor directly.
 */
package com.selsano.client.ui.schedule.viewmodel;

import com.selsano.client.repository.vacation.VacationRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VacationRequestViewModel_Factory implements Factory<VacationRequestViewModel> {
  private final Provider<VacationRequestRepository> repositoryProvider;

  public VacationRequestViewModel_Factory(Provider<VacationRequestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VacationRequestViewModel get() {
    // Each call asks the provider again, so whether the repository instance is shared depends on
    // how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static VacationRequestViewModel_Factory create(
      javax.inject.Provider<VacationRequestRepository> repositoryProvider) {
    // Wraps a javax.inject provider in Dagger's Provider type so both create overloads reach the
    // same constructor.
    return new VacationRequestViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static VacationRequestViewModel_Factory create(
      Provider<VacationRequestRepository> repositoryProvider) {
    return new VacationRequestViewModel_Factory(repositoryProvider);
  }

  public static VacationRequestViewModel newInstance(VacationRequestRepository repository) {
    return new VacationRequestViewModel(repository);
  }
}
