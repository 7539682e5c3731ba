/*
 * Produces OfficeRoomService for Dagger: get takes a RoomWrapper from the stored provider and
 * hands it to DataServicesProvider.INSTANCE.provideOfficeRoomService, following the same structure
 * as the caregiver service factory in this package.
 */
package com.lanvalio.core.data.di;

import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.database.room.OfficeRoomService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataServicesProvider_ProvideOfficeRoomServiceFactory implements Factory<OfficeRoomService> {
  private final Provider<RoomWrapper> roomWrapperProvider;

  public DataServicesProvider_ProvideOfficeRoomServiceFactory(
      Provider<RoomWrapper> roomWrapperProvider) {
    this.roomWrapperProvider = roomWrapperProvider;
  }

  @Override
  public OfficeRoomService get() {
    return provideOfficeRoomService(roomWrapperProvider.get());
  }

  public static DataServicesProvider_ProvideOfficeRoomServiceFactory create(
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    return new DataServicesProvider_ProvideOfficeRoomServiceFactory(Providers.asDaggerProvider(roomWrapperProvider));
  }

  public static DataServicesProvider_ProvideOfficeRoomServiceFactory create(
      Provider<RoomWrapper> roomWrapperProvider) {
    return new DataServicesProvider_ProvideOfficeRoomServiceFactory(roomWrapperProvider);
  }

  /**
   * Static path for callers that already hold a RoomWrapper; a null result from the module method
   * raises a NullPointerException through checkNotNullFromProvides instead of being returned.
   */
  public static OfficeRoomService provideOfficeRoomService(RoomWrapper roomWrapper) {
    return Preconditions.checkNotNullFromProvides(DataServicesProvider.INSTANCE.provideOfficeRoomService(roomWrapper));
  }
}
