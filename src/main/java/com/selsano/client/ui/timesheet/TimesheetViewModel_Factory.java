/*
 * Builds TimesheetViewModel instances from a TimesheetRepository provider. get() obtains a
 * repository and forwards it to newInstance, which invokes the constructor.
 */
package com.selsano.client.ui.timesheet;

import com.selsano.client.repository.timesheet.TimesheetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimesheetViewModel_Factory implements Factory<TimesheetViewModel> {
  private final Provider<TimesheetRepository> repositoryProvider;

  public TimesheetViewModel_Factory(Provider<TimesheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimesheetViewModel get() {
    // Queries the provider on every call, so each get() yields a separate view model.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Converts a javax.inject provider with Providers.asDaggerProvider so it fits the stored field.
   */
  public static TimesheetViewModel_Factory create(
      javax.inject.Provider<TimesheetRepository> repositoryProvider) {
    return new TimesheetViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static TimesheetViewModel_Factory create(Provider<TimesheetRepository> repositoryProvider) {
    return new TimesheetViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so callers that already have a repository can construct the view model without a
   * factory.
   */
  public static TimesheetViewModel newInstance(TimesheetRepository repository) {
    return new TimesheetViewModel(repository);
  }
}
