/*
 * Builds RepeatBehaviorRepository objects for Dagger. The factory keeps one provider for each of
 * the repository's three constructor arguments: organization preferences, the Room service and the
 * application coroutine scope. Each get() call pulls a value from every provider and passes them
 * in constructor order to newInstance. The two create overloads differ only in the provider type
 * they accept, and both store dagger.internal.Provider fields.
 */
package com.lanvalio.office.repository.visits.edit.repeatbehavior;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class RepeatBehaviorRepository_Factory implements Factory<RepeatBehaviorRepository> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public RepeatBehaviorRepository_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public RepeatBehaviorRepository get() {
    // Providers are queried in argument order on every call. Whether the same object comes back
    // each time depends on the scope of the injected providers, not on this factory.
    return newInstance(organizationPreferencesProvider.get(), roomServiceProvider.get(), applicationScopeProvider.get());
  }

  public static RepeatBehaviorRepository_Factory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider so it matches the
    // dagger.internal.Provider type the constructor requires.
    return new RepeatBehaviorRepository_Factory(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static RepeatBehaviorRepository_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new RepeatBehaviorRepository_Factory(organizationPreferencesProvider, roomServiceProvider, applicationScopeProvider);
  }

  /**
   * Static, so a caller can build the repository directly from ready values without going through
   * any provider.
   */
  public static RepeatBehaviorRepository newInstance(OrganizationPreferences organizationPreferences,
      OfficeRoomService roomService, CoroutineScope applicationScope) {
    return new RepeatBehaviorRepository(organizationPreferences, roomService, applicationScope);
  }
}
