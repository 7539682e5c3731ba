/*
 * Supplies AttributesRepository instances from a NetworkService supplier and an OfficeRoomService
 * supplier. get asks each supplier for a value only when a repository is requested, then builds
 * the repository through newInstance.
 */
package com.lanvalio.office.repository;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AttributesRepository_Factory implements Factory<AttributesRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfficeRoomService> officeRoomServiceProvider;

  public AttributesRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> officeRoomServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.officeRoomServiceProvider = officeRoomServiceProvider;
  }

  @Override
  public AttributesRepository get() {
    // The network service is fetched before the room service, and a new repository is built on
    // every call.
    return newInstance(networkServiceProvider.get(), officeRoomServiceProvider.get());
  }

  public static AttributesRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfficeRoomService> officeRoomServiceProvider) {
    // Adapts javax.inject suppliers into dagger.internal.Provider, the only type the constructor
    // accepts.
    return new AttributesRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(officeRoomServiceProvider));
  }

  public static AttributesRepository_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> officeRoomServiceProvider) {
    return new AttributesRepository_Factory(networkServiceProvider, officeRoomServiceProvider);
  }

  /**
   * Builds the repository directly from ready-made values, without going through any supplier.
   */
  public static AttributesRepository newInstance(NetworkService networkService,
      OfficeRoomService officeRoomService) {
    return new AttributesRepository(networkService, officeRoomService);
  }
}
