/*
 * Builds PTOEditingRepository objects for Dagger from five dependency providers held in fields. A
 * factory is made through one of the create overloads or the constructor. Each call to get pulls
 * one value from every provider and hands them, in a fixed order, to newInstance, which calls the
 * repository constructor. The javax.inject create overload adapts its providers with
 * Providers.asDaggerProvider, so both provider kinds end up stored the same way. The factory keeps
 * no built repository, so every get call constructs a new one.
 */
package com.lanvalio.core.data.repository.caregiver.pto;

import com.lanvalio.core.database.room.CaregiverRoomService;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences;
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PTOEditingRepository_Factory implements Factory<PTOEditingRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CaregiverRoomService> caregiverDatabaseServiceProvider;

  private final Provider<PTOEditingPreferences> ptoEditingPreferencesProvider;

  private final Provider<PTOConfigPreferences> ptoConfigPreferencesProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public PTOEditingRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.caregiverDatabaseServiceProvider = caregiverDatabaseServiceProvider;
    this.ptoEditingPreferencesProvider = ptoEditingPreferencesProvider;
    this.ptoConfigPreferencesProvider = ptoConfigPreferencesProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public PTOEditingRepository get() {
    // Java evaluates arguments left to right, so the network service is requested first and the
    // organization preferences last. If a provider throws, the call stops before the repository is
    // built, and the providers after it are never asked.
    return newInstance(networkServiceProvider.get(), caregiverDatabaseServiceProvider.get(), ptoEditingPreferencesProvider.get(), ptoConfigPreferencesProvider.get(), organizationPreferencesProvider.get());
  }

  public static PTOEditingRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      javax.inject.Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      javax.inject.Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider because the constructor
    // accepts only dagger.internal.Provider. The argument order must match the constructor's
    // parameter order.
    return new PTOEditingRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(caregiverDatabaseServiceProvider), Providers.asDaggerProvider(ptoEditingPreferencesProvider), Providers.asDaggerProvider(ptoConfigPreferencesProvider), Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static PTOEditingRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> caregiverDatabaseServiceProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new PTOEditingRepository_Factory(networkServiceProvider, caregiverDatabaseServiceProvider, ptoEditingPreferencesProvider, ptoConfigPreferencesProvider, organizationPreferencesProvider);
  }

  /**
   * Takes dependencies that are already resolved instead of providers, so callers can build the
   * repository without a factory. Arguments are passed on in the same order the
   * PTOEditingRepository constructor declares them.
   */
  public static PTOEditingRepository newInstance(NetworkService networkService,
      CaregiverRoomService caregiverDatabaseService, PTOEditingPreferences ptoEditingPreferences,
      PTOConfigPreferences ptoConfigPreferences,
      OrganizationPreferences organizationPreferences) {
    return new PTOEditingRepository(networkService, caregiverDatabaseService, ptoEditingPreferences, ptoConfigPreferences, organizationPreferences);
  }
}
