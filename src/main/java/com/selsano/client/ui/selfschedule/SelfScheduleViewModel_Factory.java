/*
 * Builds SelfScheduleViewModel instances for Dagger: get takes a SelfScheduleRepository from the
 * held provider and hands it to newInstance, which calls the constructor directly.
 */
package com.selsano.client.ui.selfschedule;

import com.selsano.client.repository.booking.SelfScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SelfScheduleViewModel_Factory implements Factory<SelfScheduleViewModel> {
  private final Provider<SelfScheduleRepository> selfScheduleRepositoryProvider;

  public SelfScheduleViewModel_Factory(
      Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    this.selfScheduleRepositoryProvider = selfScheduleRepositoryProvider;
  }

  @Override
  public SelfScheduleViewModel get() {
    // The provider is queried on every call, so whether the repository instance is shared depends
    // on the scope of its binding.
    return newInstance(selfScheduleRepositoryProvider.get());
  }

  public static SelfScheduleViewModel_Factory create(
      javax.inject.Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider type so that both create overloads
    // end in the same constructor.
    return new SelfScheduleViewModel_Factory(Providers.asDaggerProvider(selfScheduleRepositoryProvider));
  }

  public static SelfScheduleViewModel_Factory create(
      Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    return new SelfScheduleViewModel_Factory(selfScheduleRepositoryProvider);
  }

  public static SelfScheduleViewModel newInstance(SelfScheduleRepository selfScheduleRepository) {
    return new SelfScheduleViewModel(selfScheduleRepository);
  }
}
