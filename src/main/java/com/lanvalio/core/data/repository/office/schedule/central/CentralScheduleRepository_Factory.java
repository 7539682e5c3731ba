/*
 * Creates CentralScheduleRepository objects for Dagger from a network service provider and an
 * OfficeRoomService provider. get resolves both, network service first, and passes them to
 * newInstance, which runs the repository constructor, so each get returns a new repository. There
 * are two create overloads: one adapts javax.inject providers with Providers.asDaggerProvider, and
 * the other stores dagger.internal.Provider arguments unchanged.
 */
package com.lanvalio.core.data.repository.office.schedule.central;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CentralScheduleRepository_Factory implements Factory<CentralScheduleRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  public CentralScheduleRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
  }

  @Override
  public CentralScheduleRepository get() {
    // If the network service provider throws, the Room service provider is never asked and nothing
    // is constructed.
    return newInstance(networkServiceProvider.get(), roomServiceProvider.get());
  }

  public static CentralScheduleRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider) {
    return new CentralScheduleRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(roomServiceProvider));
  }

  public static CentralScheduleRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider) {
    return new CentralScheduleRepository_Factory(networkServiceProvider, roomServiceProvider);
  }

  /**
   * Builds the repository from services that are already resolved, without any provider lookup.
   */
  public static CentralScheduleRepository newInstance(NetworkService networkService,
      OfficeRoomService roomService) {
    return new CentralScheduleRepository(networkService, roomService);
  }
}
