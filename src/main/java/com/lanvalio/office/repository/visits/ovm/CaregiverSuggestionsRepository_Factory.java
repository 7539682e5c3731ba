/*
 * Creates CaregiverSuggestionsRepository objects by pulling a Room service, a network service and
 * an application coroutine scope from three stored providers on each get() call. The static create
 * overloads accept either javax.inject or dagger.internal providers. In both cases the factory
 * ends up holding dagger.internal.Provider fields. The static newInstance simply forwards its
 * three arguments to the repository constructor in the same order.
 */
package com.lanvalio.office.repository.visits.ovm;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class CaregiverSuggestionsRepository_Factory implements Factory<CaregiverSuggestionsRepository> {
  private final Provider<OfficeRoomService> roomDbProvider;

  private final Provider<NetworkService> defaultNetworkServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public CaregiverSuggestionsRepository_Factory(Provider<OfficeRoomService> roomDbProvider,
      Provider<NetworkService> defaultNetworkServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.roomDbProvider = roomDbProvider;
    this.defaultNetworkServiceProvider = defaultNetworkServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public CaregiverSuggestionsRepository get() {
    // The order of the get() calls matches the constructor's parameter order. Providers that are
    // unscoped yield fresh objects on every call.
    return newInstance(roomDbProvider.get(), defaultNetworkServiceProvider.get(), applicationScopeProvider.get());
  }

  public static CaregiverSuggestionsRepository_Factory create(
      javax.inject.Provider<OfficeRoomService> roomDbProvider,
      javax.inject.Provider<NetworkService> defaultNetworkServiceProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Wrapping with Providers.asDaggerProvider turns each javax.inject provider into the
    // dagger.internal.Provider the constructor expects.
    return new CaregiverSuggestionsRepository_Factory(Providers.asDaggerProvider(roomDbProvider), Providers.asDaggerProvider(defaultNetworkServiceProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static CaregiverSuggestionsRepository_Factory create(
      Provider<OfficeRoomService> roomDbProvider, Provider<NetworkService> defaultNetworkServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new CaregiverSuggestionsRepository_Factory(roomDbProvider, defaultNetworkServiceProvider, applicationScopeProvider);
  }

  public static CaregiverSuggestionsRepository newInstance(OfficeRoomService roomDb,
      NetworkService defaultNetworkService, CoroutineScope applicationScope) {
    // Usable without a factory instance when the three dependencies are already at hand.
    return new CaregiverSuggestionsRepository(roomDb, defaultNetworkService, applicationScope);
  }
}
