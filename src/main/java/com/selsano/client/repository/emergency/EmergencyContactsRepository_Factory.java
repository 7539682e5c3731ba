/*
 * Builds EmergencyContactsRepository instances for Dagger from a single NetworkService dependency.
 * The factory keeps one provider. Each get() call asks that provider for a NetworkService and
 * passes it to newInstance, which calls the repository constructor. The two create overloads
 * differ only in whether the supplied provider is a javax.inject one, which is first wrapped with
 * Providers.asDaggerProvider.
 */
package com.selsano.client.repository.emergency;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EmergencyContactsRepository_Factory implements Factory<EmergencyContactsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public EmergencyContactsRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public EmergencyContactsRepository get() {
    // A new repository is constructed on every call. Only the NetworkService may be shared between
    // repositories, depending on what the provider returns.
    return newInstance(networkServiceProvider.get());
  }

  public static EmergencyContactsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new EmergencyContactsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static EmergencyContactsRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new EmergencyContactsRepository_Factory(networkServiceProvider);
  }

  public static EmergencyContactsRepository newInstance(NetworkService networkService) {
    return new EmergencyContactsRepository(networkService);
  }
}
