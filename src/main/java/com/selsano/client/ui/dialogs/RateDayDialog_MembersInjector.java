/*
 * Fills the networkService field of an existing RateDayDialog. A provider is stored at
 * construction, and each injectMembers call fetches a NetworkService from it and assigns the value
 * through the static helper.
 */
package com.selsano.client.ui.dialogs;

import com.lanvalio.core.network.NetworkService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RateDayDialog_MembersInjector implements MembersInjector<RateDayDialog> {
  /**
   * Queried once per injection; this provider decides whether dialogs share one service.
   */
  private final Provider<NetworkService> networkServiceProvider;

  public RateDayDialog_MembersInjector(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<RateDayDialog> create(
      Provider<NetworkService> networkServiceProvider) {
    return new RateDayDialog_MembersInjector(networkServiceProvider);
  }

  public static MembersInjector<RateDayDialog> create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Adapts the javax.inject provider so that both create overloads build the same injector.
    return new RateDayDialog_MembersInjector(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static void injectNetworkService(RateDayDialog instance,
      NetworkService networkService) {
    // Direct assignment that replaces any earlier value; the field must be reachable from this
    // package.
    instance.networkService = networkService;
  }

  @Override
  public void injectMembers(RateDayDialog instance) {
    injectNetworkService(instance, networkServiceProvider.get());
  }
}
