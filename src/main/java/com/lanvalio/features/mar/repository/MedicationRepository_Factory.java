/*
 * Hands Dagger a new MedicationRepository on each get, built from the NetworkService that the
 * stored provider returns at that moment. Nothing is cached here, and newInstance lets callers
 * that already hold a NetworkService skip providers entirely.
 */
package com.lanvalio.features.mar.repository;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationRepository_Factory implements Factory<MedicationRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public MedicationRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public MedicationRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static MedicationRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Wraps the javax.inject provider so the constructor sees only Dagger's Provider type.
    return new MedicationRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static MedicationRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new MedicationRepository_Factory(networkServiceProvider);
  }

  public static MedicationRepository newInstance(NetworkService networkService) {
    return new MedicationRepository(networkService);
  }
}
