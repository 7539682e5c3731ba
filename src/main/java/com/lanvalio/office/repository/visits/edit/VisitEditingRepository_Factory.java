/*
 * Supplies VisitEditingRepository instances from five suppliers: a NetworkService, an
 * OfficeRoomService, AdminPermissionsPreferences, OrganizationPreferences and a CoroutineScope.
 * Both create overloads produce a factory that holds dagger.internal.Provider fields, and the
 * javax.inject overload wraps its arguments first. get resolves all five values and passes them
 * positionally to newInstance, which is the only place the constructor is called. Since the five
 * types differ, the compiler rejects any call that gives the arguments in the wrong order.
 */
package com.lanvalio.office.repository.visits.edit;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.core.preferences.features.roles.AdminPermissionsPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class VisitEditingRepository_Factory implements Factory<VisitEditingRepository> {
  /**
   * The "default" in this field's name carries through to the matching constructor parameter. Only
   * one NetworkService supplier exists here.
   */
  private final Provider<NetworkService> defaultNetworkServiceProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  /**
   * This field name is singular, while the matching parameter in newInstance is plural. Both refer
   * to the same AdminPermissionsPreferences value.
   */
  private final Provider<AdminPermissionsPreferences> adminPermissionsPreferenceProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public VisitEditingRepository_Factory(Provider<NetworkService> defaultNetworkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<AdminPermissionsPreferences> adminPermissionsPreferenceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.defaultNetworkServiceProvider = defaultNetworkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.adminPermissionsPreferenceProvider = adminPermissionsPreferenceProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public VisitEditingRepository get() {
    // The suppliers are asked once each per call, in this order: network, room, admin permissions,
    // organization, then scope. Every call constructs a new repository.
    return newInstance(defaultNetworkServiceProvider.get(), roomServiceProvider.get(), adminPermissionsPreferenceProvider.get(), organizationPreferencesProvider.get(), applicationScopeProvider.get());
  }

  public static VisitEditingRepository_Factory create(
      javax.inject.Provider<NetworkService> defaultNetworkServiceProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider,
      javax.inject.Provider<AdminPermissionsPreferences> adminPermissionsPreferenceProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Each javax.inject supplier is wrapped on its own, and the wrapped suppliers keep the
    // constructor's parameter order, so the factory behaves the same whichever overload created
    // it.
    return new VisitEditingRepository_Factory(Providers.asDaggerProvider(defaultNetworkServiceProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(adminPermissionsPreferenceProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  public static VisitEditingRepository_Factory create(
      Provider<NetworkService> defaultNetworkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<AdminPermissionsPreferences> adminPermissionsPreferenceProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new VisitEditingRepository_Factory(defaultNetworkServiceProvider, roomServiceProvider, adminPermissionsPreferenceProvider, organizationPreferencesProvider, applicationScopeProvider);
  }

  /**
   * Takes already-resolved values so that a caller can build the repository without any suppliers.
   * The parameter order here fixes the order that get must follow.
   */
  public static VisitEditingRepository newInstance(NetworkService defaultNetworkService,
      OfficeRoomService roomService, AdminPermissionsPreferences adminPermissionsPreferences,
      OrganizationPreferences organizationPreferences, CoroutineScope applicationScope) {
    return new VisitEditingRepository(defaultNetworkService, roomService, adminPermissionsPreferences, organizationPreferences, applicationScope);
  }
}
