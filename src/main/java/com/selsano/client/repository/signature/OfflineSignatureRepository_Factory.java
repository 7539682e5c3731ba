/*
 * Builds OfflineSignatureRepository instances from five providers: database service, room service,
 * offline booking repository, WorkManager and app config preferences. Construction only stores the
 * providers. get() resolves all five at call time and passes them to newInstance in the order the
 * repository constructor expects. The javax create overload adapts each provider with
 * Providers.asDaggerProvider, while the other overload stores the given providers unchanged.
 */
package com.selsano.client.repository.signature;

import androidx.work.WorkManager;

import com.selsano.client.realm.DatabaseService;
import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.lanvalio.core.database.room.CaregiverRoomService;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfflineSignatureRepository_Factory implements Factory<OfflineSignatureRepository> {
  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<CaregiverRoomService> roomServiceProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  public OfflineSignatureRepository_Factory(Provider<DatabaseService> databaseServiceProvider,
      Provider<CaregiverRoomService> roomServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    this.databaseServiceProvider = databaseServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public OfflineSignatureRepository get() {
    // All five providers are queried on every call, left to right. If one provider throws, the
    // later ones are never touched and no repository is created.
    return newInstance(databaseServiceProvider.get(), roomServiceProvider.get(), offlineBookingRepositoryProvider.get(), workManagerProvider.get(), appConfigPreferencesProvider.get());
  }

  public static OfflineSignatureRepository_Factory create(
      javax.inject.Provider<DatabaseService> databaseServiceProvider,
      javax.inject.Provider<CaregiverRoomService> roomServiceProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider so it fits the
    // dagger.internal.Provider fields. The wrappers are made once here, not on each get() call.
    return new OfflineSignatureRepository_Factory(Providers.asDaggerProvider(databaseServiceProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider), Providers.asDaggerProvider(workManagerProvider), Providers.asDaggerProvider(appConfigPreferencesProvider));
  }

  public static OfflineSignatureRepository_Factory create(
      Provider<DatabaseService> databaseServiceProvider,
      Provider<CaregiverRoomService> roomServiceProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider) {
    // Stores the providers exactly as given, without any wrapping.
    return new OfflineSignatureRepository_Factory(databaseServiceProvider, roomServiceProvider, offlineBookingRepositoryProvider, workManagerProvider, appConfigPreferencesProvider);
  }

  /**
   * Takes ready dependencies and calls the repository constructor directly, so a caller can build
   * one without providers. The returned object is new on every call.
   */
  public static OfflineSignatureRepository newInstance(DatabaseService databaseService,
      CaregiverRoomService roomService, OfflineBookingRepository offlineBookingRepository,
      WorkManager workManager, AppConfigPreferences appConfigPreferences) {
    return new OfflineSignatureRepository(databaseService, roomService, offlineBookingRepository, workManager, appConfigPreferences);
  }
}
