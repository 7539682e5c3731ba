/*
 * Builds FormSearchRepository objects for Dagger from a single network service provider. get
 * resolves that provider and passes its value to newInstance, which calls the constructor, so each
 * get yields a new repository.
 */
package com.lanvalio.core.data.repository.forms;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormSearchRepository_Factory implements Factory<FormSearchRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public FormSearchRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public FormSearchRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static FormSearchRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // The javax.inject provider is adapted with Providers.asDaggerProvider because the constructor
    // takes only the dagger.internal.Provider type.
    return new FormSearchRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static FormSearchRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new FormSearchRepository_Factory(networkServiceProvider);
  }

  public static FormSearchRepository newInstance(NetworkService networkService) {
    return new FormSearchRepository(networkService);
  }
}
