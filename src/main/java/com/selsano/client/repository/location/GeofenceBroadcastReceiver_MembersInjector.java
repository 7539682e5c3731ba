/*
 * Sets the networkService field on an existing GeofenceBroadcastReceiver rather than constructing
 * one. injectMembers obtains a NetworkService from the stored provider and delegates to the static
 * injectNetworkService. That method can also be called directly with an instance and a service
 * already in hand. The create overloads accept either a Dagger provider or a javax.inject
 * provider, which is wrapped first.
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
public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<NetworkService> networkServiceProvider;

  public GeofenceBroadcastReceiver_MembersInjector(
      Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      Provider<NetworkService> networkServiceProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(networkServiceProvider);
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new GeofenceBroadcastReceiver_MembersInjector(Providers.asDaggerProvider(networkServiceProvider));
  }

  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {
    // The provider is queried on each injection, so two receivers may or may not get the same
    // NetworkService, depending on the provider.
    injectNetworkService(instance, networkServiceProvider.get());
  }

  public static void injectNetworkService(GeofenceBroadcastReceiver instance,
      NetworkService networkService) {
    // Writes the field directly, which requires it to be visible from this package, and overwrites
    // any value already there.
    instance.networkService = networkService;
  }
}
