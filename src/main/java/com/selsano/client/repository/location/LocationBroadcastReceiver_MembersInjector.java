/*
 * Fills the networkService field of a LocationBroadcastReceiver that already exists, instead of
 * building a new receiver. injectMembers fetches a NetworkService from the stored provider and
 * passes it to the static injectNetworkService. Callers holding both objects can call that static
 * method directly. The two create overloads take a Dagger provider or a javax.inject provider,
 * which is first wrapped with Providers.asDaggerProvider.
 */
package com.selsano.client.repository.location;

import com.lanvalio.core.network.NetworkService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationBroadcastReceiver_MembersInjector implements MembersInjector<LocationBroadcastReceiver> {
  private final Provider<NetworkService> networkServiceProvider;

  public LocationBroadcastReceiver_MembersInjector(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<LocationBroadcastReceiver> create(
      Provider<NetworkService> networkServiceProvider) {
    return new LocationBroadcastReceiver_MembersInjector(networkServiceProvider);
  }

  public static MembersInjector<LocationBroadcastReceiver> create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new LocationBroadcastReceiver_MembersInjector(Providers.asDaggerProvider(networkServiceProvider));
  }

  @Override
  public void injectMembers(LocationBroadcastReceiver instance) {
    // Each injection calls the provider again instead of reusing an earlier NetworkService.
    injectNetworkService(instance, networkServiceProvider.get());
  }

  public static void injectNetworkService(LocationBroadcastReceiver instance,
      NetworkService networkService) {
    // Direct field assignment, so the field must stay accessible from this package, and any
    // earlier value is replaced.
    instance.networkService = networkService;
  }
}
