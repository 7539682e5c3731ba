/*
 * Creates PTORepository objects for Dagger from four providers: network service, caregiver Room
 * service, PTO editing preferences and PTO config preferences. Each get call resolves all four
 * once, in that order, and passes them to newInstance, which runs the repository constructor. The
 * factory therefore holds no repository of its own and returns a new one each time. The
 * javax.inject create overload converts its providers with Providers.asDaggerProvider before
 * storing them, while the other create overload stores its arguments as given.
 */
package com.lanvalio.core.data.repository.caregiver.pto;

import com.lanvalio.core.database.room.CaregiverRoomService;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences;
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTORepository_Factory implements Factory<PTORepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CaregiverRoomService> caregiverDatabaseServiceProvider;

  private final Provider<PTOEditingPreferences> ptoEditingPreferencesProvider;

  private final Provider<PTOConfigPreferences> ptoConfigPreferencesProvider;

  public PTORepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.caregiverDatabaseServiceProvider = caregiverDatabaseServiceProvider;
    this.ptoEditingPreferencesProvider = ptoEditingPreferencesProvider;
    this.ptoConfigPreferencesProvider = ptoConfigPreferencesProvider;
  }

  @Override
  public PTORepository get() {
    // Each provider's get runs once per call, left to right. If one throws, the providers after it
    // are never called and no repository is built.
    return newInstance(networkServiceProvider.get(), caregiverDatabaseServiceProvider.get(), ptoEditingPreferencesProvider.get(), ptoConfigPreferencesProvider.get());
  }

  public static PTORepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      javax.inject.Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      javax.inject.Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    // Every javax.inject provider is wrapped so the constructor receives the
    // dagger.internal.Provider type it declares.
    return new PTORepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(caregiverDatabaseServiceProvider), Providers.asDaggerProvider(ptoEditingPreferencesProvider), Providers.asDaggerProvider(ptoConfigPreferencesProvider));
  }

  public static PTORepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider) {
    return new PTORepository_Factory(networkServiceProvider, caregiverDatabaseServiceProvider, ptoEditingPreferencesProvider, ptoConfigPreferencesProvider);
  }

  /**
   * Useful when the dependencies are already in hand. The parameters must keep the same order as
   * the PTORepository constructor.
   */
  public static PTORepository newInstance(NetworkService networkService,
      CaregiverRoomService caregiverDatabaseService, PTOEditingPreferences ptoEditingPreferences,
      PTOConfigPreferences ptoConfigPreferences) {
    return new PTORepository(networkService, caregiverDatabaseService, ptoEditingPreferences, ptoConfigPreferences);
  }
}
