/*
 * Supplies AgendaRepository instances for Dagger. get pulls a NetworkService from the stored
 * provider and passes it to newInstance, so each get call constructs a new repository. The two
 * create overloads differ only in whether they take a javax.inject or a Dagger Provider.
 */
package com.selsano.family.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AgendaRepository_Factory implements Factory<AgendaRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public AgendaRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AgendaRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static AgendaRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps the javax.inject provider so both overloads store the same Dagger Provider type.
    return new AgendaRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static AgendaRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new AgendaRepository_Factory(networkServiceProvider);
  }

  public static AgendaRepository newInstance(NetworkService networkService) {
    return new AgendaRepository(networkService);
  }
}
