/*
 * Builds OfficeAppViewModel objects by taking a CentralScheduleRepository from its single provider
 * on each get() call and passing it to the view model constructor. The create overloads accept
 * either a javax.inject provider, which is wrapped with Providers.asDaggerProvider, or a
 * dagger.internal provider used as is.
 */
package com.lanvalio.office.ui;

import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfficeAppViewModel_Factory implements Factory<OfficeAppViewModel> {
  private final Provider<CentralScheduleRepository> centralScheduleRepositoryProvider;

  public OfficeAppViewModel_Factory(
      Provider<CentralScheduleRepository> centralScheduleRepositoryProvider) {
    this.centralScheduleRepositoryProvider = centralScheduleRepositoryProvider;
  }

  @Override
  public OfficeAppViewModel get() {
    // The repository is requested anew on every call, so whether view models share one depends on
    // the provider's scope.
    return newInstance(centralScheduleRepositoryProvider.get());
  }

  public static OfficeAppViewModel_Factory create(
      javax.inject.Provider<CentralScheduleRepository> centralScheduleRepositoryProvider) {
    return new OfficeAppViewModel_Factory(Providers.asDaggerProvider(centralScheduleRepositoryProvider));
  }

  public static OfficeAppViewModel_Factory create(
      Provider<CentralScheduleRepository> centralScheduleRepositoryProvider) {
    return new OfficeAppViewModel_Factory(centralScheduleRepositoryProvider);
  }

  public static OfficeAppViewModel newInstance(
      CentralScheduleRepository centralScheduleRepository) {
    return new OfficeAppViewModel(centralScheduleRepository);
  }
}
