/*
 * Builds AuthHoursViewModel instances for Dagger: get takes a SelfScheduleRepository from the held
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.selsano.client.ui.selfschedule.authhours;

import com.selsano.client.repository.booking.SelfScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthHoursViewModel_Factory implements Factory<AuthHoursViewModel> {
  private final Provider<SelfScheduleRepository> selfScheduleRepositoryProvider;

  public AuthHoursViewModel_Factory(
      Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    this.selfScheduleRepositoryProvider = selfScheduleRepositoryProvider;
  }

  @Override
  public AuthHoursViewModel get() {
    // The provider is asked again on each call, so whether the repository instance is shared
    // depends on how its binding is scoped.
    return newInstance(selfScheduleRepositoryProvider.get());
  }

  public static AuthHoursViewModel_Factory create(
      javax.inject.Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    // Converts a javax.inject provider into Dagger's Provider type so that both create overloads
    // reach the same constructor.
    return new AuthHoursViewModel_Factory(Providers.asDaggerProvider(selfScheduleRepositoryProvider));
  }

  public static AuthHoursViewModel_Factory create(
      Provider<SelfScheduleRepository> selfScheduleRepositoryProvider) {
    return new AuthHoursViewModel_Factory(selfScheduleRepositoryProvider);
  }

  public static AuthHoursViewModel newInstance(SelfScheduleRepository selfScheduleRepository) {
    return new AuthHoursViewModel(selfScheduleRepository);
  }
}
