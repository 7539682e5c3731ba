/*
 * Builds EVVRepository instances for dependency injection from three providers: the network
 * service, the office Room service and organization preferences. The create overloads only wrap or
 * store providers, so no dependency is resolved until get() runs. Each get() call pulls one value
 * from every provider and passes them to newInstance, which calls the constructor directly and
 * returns a fresh repository, with no caching in this factory.
 */
package com.lanvalio.core.data.repository.office.schedule.evv;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EVVRepository_Factory implements Factory<EVVRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public EVVRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public EVVRepository get() {
    // Providers are resolved in constructor-argument order; any scoping or reuse of the
    // dependencies comes from the providers themselves, not from this factory.
    return newInstance(networkServiceProvider.get(), roomServiceProvider.get(), organizationPreferencesProvider.get());
  }

  public static EVVRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider, so both create overloads
    // end up holding the same internal Provider type.
    return new EVVRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static EVVRepository_Factory create(
      Provider<NetworkService> networkServiceProvider, Provider<OfficeRoomService> roomServiceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new EVVRepository_Factory(networkServiceProvider, roomServiceProvider, organizationPreferencesProvider);
  }

  public static EVVRepository newInstance(NetworkService networkService,
      OfficeRoomService roomService, OrganizationPreferences organizationPreferences) {
    return new EVVRepository(networkService, roomService, organizationPreferences);
  }
}
