/*
 * Supplies UserPermissionsRepository instances to Dagger, each built around a NetworkService taken
 * from the stored provider at the moment get is called.
 */
package com.lanvalio.core.data.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserPermissionsRepository_Factory implements Factory<UserPermissionsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public UserPermissionsRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public UserPermissionsRepository get() {
    // A fresh repository is made per call, so any reuse of a single repository happens outside
    // this factory.
    return newInstance(networkServiceProvider.get());
  }

  public static UserPermissionsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new UserPermissionsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static UserPermissionsRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    // Stores the Dagger provider as given; the javax.inject overload above wraps its argument
    // first.
    return new UserPermissionsRepository_Factory(networkServiceProvider);
  }

  public static UserPermissionsRepository newInstance(NetworkService networkService) {
    return new UserPermissionsRepository(networkService);
  }
}
