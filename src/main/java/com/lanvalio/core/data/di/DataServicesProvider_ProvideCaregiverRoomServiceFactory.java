/*
 * Produces CaregiverRoomService for Dagger by passing a RoomWrapper, resolved from the stored
 * provider on each get, to DataServicesProvider.INSTANCE.provideCaregiverRoomService. The result
 * goes through a not-null check, so a null service fails with a NullPointerException at this point
 * rather than being returned.
 */
package com.lanvalio.core.data.di;

import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.database.room.CaregiverRoomService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DataServicesProvider_ProvideCaregiverRoomServiceFactory implements Factory<CaregiverRoomService> {
  private final Provider<RoomWrapper> roomWrapperProvider;

  public DataServicesProvider_ProvideCaregiverRoomServiceFactory(
      Provider<RoomWrapper> roomWrapperProvider) {
    this.roomWrapperProvider = roomWrapperProvider;
  }

  @Override
  public CaregiverRoomService get() {
    // Whether repeated calls share one RoomWrapper depends on the provider passed in; this factory
    // adds no caching of its own.
    return provideCaregiverRoomService(roomWrapperProvider.get());
  }

  public static DataServicesProvider_ProvideCaregiverRoomServiceFactory create(
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    return new DataServicesProvider_ProvideCaregiverRoomServiceFactory(Providers.asDaggerProvider(roomWrapperProvider));
  }

  public static DataServicesProvider_ProvideCaregiverRoomServiceFactory create(
      Provider<RoomWrapper> roomWrapperProvider) {
    return new DataServicesProvider_ProvideCaregiverRoomServiceFactory(roomWrapperProvider);
  }

  public static CaregiverRoomService provideCaregiverRoomService(RoomWrapper roomWrapper) {
    return Preconditions.checkNotNullFromProvides(DataServicesProvider.INSTANCE.provideCaregiverRoomService(roomWrapper));
  }
}
