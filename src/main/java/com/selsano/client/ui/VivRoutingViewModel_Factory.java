/*
 * Builds VivRoutingViewModel from five dependencies: an application Context, organization
 * preferences, the app-user config repository, an analytics services manager and a RoomWrapper.
 * The factory stores one provider per dependency at construction. On every get() it asks each
 * provider once and hands the values to newInstance(), which calls the view model's constructor.
 * The two create overloads differ only in whether javax.inject providers are wrapped first.
 */
package com.selsano.client.ui;

import android.content.Context;

import com.lanvalio.core.analytics.log.AnalyticServicesManager;
import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivRoutingViewModel_Factory implements Factory<VivRoutingViewModel> {
  /**
   * Providers are held so that the Context and the other dependencies are fetched on each get(),
   * not when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AnalyticServicesManager> analyticServicesManagerProvider;

  private final Provider<RoomWrapper> roomWrapperProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null.
   */
  public VivRoutingViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.analyticServicesManagerProvider = analyticServicesManagerProvider;
    this.roomWrapperProvider = roomWrapperProvider;
  }

  /**
   * Arguments are evaluated left to right, so the Context provider runs first and the RoomWrapper
   * provider last. If one throws, the later providers are not asked and nothing is built.
   */
  @Override
  public VivRoutingViewModel get() {
    return newInstance(applicationContextProvider.get(), organizationPreferencesProvider.get(), appUserConfigRepositoryProvider.get(), analyticServicesManagerProvider.get(), roomWrapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then builds the factory the
   * same way as the Dagger-provider overload.
   */
  public static VivRoutingViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    return new VivRoutingViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(analyticServicesManagerProvider), Providers.asDaggerProvider(roomWrapperProvider));
  }

  /**
   * Stores Dagger providers as given, without wrapping.
   */
  public static VivRoutingViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    return new VivRoutingViewModel_Factory(applicationContextProvider, organizationPreferencesProvider, appUserConfigRepositoryProvider, analyticServicesManagerProvider, roomWrapperProvider);
  }

  /**
   * Builds directly from ready values with no provider involved, returning a new view model on
   * every call. The arguments must be in constructor order.
   */
  public static VivRoutingViewModel newInstance(Context applicationContext,
      OrganizationPreferences organizationPreferences,
      AppUserConfigRepository appUserConfigRepository,
      AnalyticServicesManager analyticServicesManager, RoomWrapper roomWrapper) {
    return new VivRoutingViewModel(applicationContext, organizationPreferences, appUserConfigRepository, analyticServicesManager, roomWrapper);
  }
}
