/*
 * Creates the RoomWrapper binding for Dagger from RoomPreferences and a CoroutineScope, both taken
 * from providers when get runs and passed to DataServicesProvider.INSTANCE.provideRoomWrapper. The
 * RoomWrapper type produced here is the input used by the caregiver and office service factories
 * and by VivTestInitializer. The result is checked for null before it is returned.
 */
package com.lanvalio.core.data.di;

import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.preferences.features.db.RoomPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class DataServicesProvider_ProvideRoomWrapperFactory implements Factory<RoomWrapper> {
  private final Provider<RoomPreferences> roomPreferencesProvider;

  /**
   * Named after the module parameter applicationScope; it yields a CoroutineScope, the same type
   * that the app coroutine scope factory supplies.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  public DataServicesProvider_ProvideRoomWrapperFactory(
      Provider<RoomPreferences> roomPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.roomPreferencesProvider = roomPreferencesProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public RoomWrapper get() {
    // Both providers are resolved on every call, so any caching of RoomWrapper must come from the
    // provider or scope that wraps this factory.
    return provideRoomWrapper(roomPreferencesProvider.get(), applicationScopeProvider.get());
  }

  public static DataServicesProvider_ProvideRoomWrapperFactory create(
      javax.inject.Provider<RoomPreferences> roomPreferencesProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    return new DataServicesProvider_ProvideRoomWrapperFactory(Providers.asDaggerProvider(roomPreferencesProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static DataServicesProvider_ProvideRoomWrapperFactory create(
      Provider<RoomPreferences> roomPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new DataServicesProvider_ProvideRoomWrapperFactory(roomPreferencesProvider, applicationScopeProvider);
  }

  public static RoomWrapper provideRoomWrapper(RoomPreferences roomPreferences,
      CoroutineScope applicationScope) {
    return Preconditions.checkNotNullFromProvides(DataServicesProvider.INSTANCE.provideRoomWrapper(roomPreferences, applicationScope));
  }
}
