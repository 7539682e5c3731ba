/*
 * Produces ScheduleRepository objects from three providers: network service, Room service and
 * application coroutine scope. Each get() call fetches one value from each provider and hands them
 * to newInstance in constructor order. The create overloads differ only in whether they first
 * adapt javax.inject providers with Providers.asDaggerProvider, so either kind of provider can be
 * used.
 */
package com.lanvalio.office.repository.visits.schedule;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class ScheduleRepository_Factory implements Factory<ScheduleRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public ScheduleRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ScheduleRepository get() {
    // The factory caches nothing. Any reuse of objects between calls comes only from how the
    // providers are scoped.
    return newInstance(networkServiceProvider.get(), roomServiceProvider.get(), applicationScopeProvider.get());
  }

  public static ScheduleRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Adapts each javax.inject provider to dagger.internal.Provider before storing it.
    return new ScheduleRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static ScheduleRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new ScheduleRepository_Factory(networkServiceProvider, roomServiceProvider, applicationScopeProvider);
  }

  public static ScheduleRepository newInstance(NetworkService networkService,
      OfficeRoomService roomService, CoroutineScope applicationScope) {
    // The argument order here must match the ScheduleRepository constructor exactly.
    return new ScheduleRepository(networkService, roomService, applicationScope);
  }
}
