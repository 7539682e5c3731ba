/*
 * Builds TimesheetListViewModel instances from a TimesheetRepository provider. get() pulls one
 * repository and passes it to newInstance, which calls the constructor.
 */
package com.selsano.client.ui.timesheet;

import com.selsano.client.repository.timesheet.TimesheetRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimesheetListViewModel_Factory implements Factory<TimesheetListViewModel> {
  private final Provider<TimesheetRepository> repositoryProvider;

  public TimesheetListViewModel_Factory(Provider<TimesheetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TimesheetListViewModel get() {
    // Asks the provider on every call, so each get() returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with Providers.asDaggerProvider to match the
   * stored field type.
   */
  public static TimesheetListViewModel_Factory create(
      javax.inject.Provider<TimesheetRepository> repositoryProvider) {
    return new TimesheetListViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static TimesheetListViewModel_Factory create(
      Provider<TimesheetRepository> repositoryProvider) {
    return new TimesheetListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the view model without creating a
   * factory.
   */
  public static TimesheetListViewModel newInstance(TimesheetRepository repository) {
    return new TimesheetListViewModel(repository);
  }
}
