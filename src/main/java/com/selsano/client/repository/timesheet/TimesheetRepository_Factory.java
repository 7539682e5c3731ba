/*
 * Builds TimesheetRepository instances from one NetworkService provider. get() resolves the
 * provider at call time and passes the result to newInstance. Both create overloads return a new
 * factory, and the javax one wraps the provider with Providers.asDaggerProvider first. newInstance
 * constructs a repository directly from a ready NetworkService.
 */
package com.selsano.client.repository.timesheet;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimesheetRepository_Factory implements Factory<TimesheetRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public TimesheetRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public TimesheetRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static TimesheetRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new TimesheetRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static TimesheetRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new TimesheetRepository_Factory(networkServiceProvider);
  }

  public static TimesheetRepository newInstance(NetworkService networkService) {
    return new TimesheetRepository(networkService);
  }
}
