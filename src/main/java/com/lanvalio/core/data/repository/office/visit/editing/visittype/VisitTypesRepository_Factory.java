/*
 * Creates VisitTypesRepository instances from providers of the network service, an external
 * CoroutineScope and the office Room service. Providers are stored at construction and only
 * queried inside get(), which forwards the three resolved values to newInstance for a direct
 * constructor call. Every get() yields a new repository; whether the scope and services are shared
 * across repositories depends on how their providers are bound.
 */
package com.lanvalio.core.data.repository.office.visit.editing.visittype;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class VisitTypesRepository_Factory implements Factory<VisitTypesRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<OfficeRoomService> officeRoomServiceProvider;

  public VisitTypesRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<OfficeRoomService> officeRoomServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.officeRoomServiceProvider = officeRoomServiceProvider;
  }

  @Override
  public VisitTypesRepository get() {
    // Argument order must match the repository constructor: network service, then scope, then Room
    // service.
    return newInstance(networkServiceProvider.get(), externalScopeProvider.get(), officeRoomServiceProvider.get());
  }

  public static VisitTypesRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<OfficeRoomService> officeRoomServiceProvider) {
    // Wrapping each javax.inject provider lets callers that hold the older provider type get the
    // same factory as the other overload.
    return new VisitTypesRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(officeRoomServiceProvider));
  }

  public static VisitTypesRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<OfficeRoomService> officeRoomServiceProvider) {
    return new VisitTypesRepository_Factory(networkServiceProvider, externalScopeProvider, officeRoomServiceProvider);
  }

  public static VisitTypesRepository newInstance(NetworkService networkService,
      CoroutineScope externalScope, OfficeRoomService officeRoomService) {
    return new VisitTypesRepository(networkService, externalScope, officeRoomService);
  }
}
