/*
 * Assembles a UserSessionManager for Dagger from fifteen dependencies. These are the Context, a
 * coroutine scope, security, auth, SSO, organization, app-config and PTO preferences, FCM token
 * handling, the DatabaseService, analytics, WorkManager, SyncManager and a RoomWrapper. The
 * constructor keeps one provider per dependency, and get() resolves them in a fixed order and
 * passes the results to newInstance. newInstance forwards them unchanged to the UserSessionManager
 * constructor. Two create overloads let callers holding javax.inject providers have each one
 * wrapped as a Dagger provider first.
 */
package com.selsano.client.repository.login;

import android.content.Context;

import androidx.work.WorkManager;

import com.selsano.client.realm.DatabaseService;
import com.lanvalio.core.analytics.log.AnalyticServicesManager;
import com.lanvalio.core.data.RoomWrapper;
import com.lanvalio.core.data.repository.analytics.FCMTokenManager;
import com.lanvalio.core.data.repository.sync.SyncManager;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.auth.SSOPreferences;
import com.lanvalio.core.preferences.features.config.AppConfigPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.core.preferences.features.pto.PTOConfigPreferences;
import com.lanvalio.core.preferences.features.pto.PTOEditingPreferences;
import com.lanvalio.core.preferences.features.security.SecurityPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSessionManager_Factory implements Factory<UserSessionManager> {
  private final Provider<Context> applicationContextProvider;

  // Supplies the CoroutineScope given to UserSessionManager. How long that scope lives is decided
  // by whatever binds this provider, not by the factory.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<SecurityPreferencesManager> securityPreferencesManagerProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<FCMTokenManager> fcmTokenManagerProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<AnalyticServicesManager> analyticServicesManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  // SSO, auth and app-config preferences are the same types LoginRepository_Factory takes, but
  // this factory holds its own provider references to them.
  private final Provider<SSOPreferences> ssoPreferencesProvider;

  private final Provider<AppConfigPreferences> appConfigPreferencesProvider;

  // PTO configuration and PTO editing preferences come through separate providers and reach the
  // constructor as two separate arguments.
  private final Provider<PTOConfigPreferences> ptoConfigPreferencesProvider;

  private final Provider<PTOEditingPreferences> ptoEditingPreferencesProvider;

  private final Provider<RoomWrapper> roomWrapperProvider;

  // All fifteen providers are only stored, never called, so creating the factory resolves no
  // dependency. Resolution happens only when get() runs.
  public UserSessionManager_Factory(Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<FCMTokenManager> fcmTokenManagerProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<SyncManager> syncManagerProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.securityPreferencesManagerProvider = securityPreferencesManagerProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.analyticServicesManagerProvider = analyticServicesManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.ssoPreferencesProvider = ssoPreferencesProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
    this.ptoConfigPreferencesProvider = ptoConfigPreferencesProvider;
    this.ptoEditingPreferencesProvider = ptoEditingPreferencesProvider;
    this.roomWrapperProvider = roomWrapperProvider;
  }

  @Override
  public UserSessionManager get() {
    // Every call resolves all fifteen providers again and builds a new UserSessionManager, since
    // this method keeps no instance. Arguments are evaluated left to right. An exception from the
    // DatabaseService provider, for instance, leaves the analytics provider and every later one
    // uncalled.
    return newInstance(applicationContextProvider.get(), applicationScopeProvider.get(), securityPreferencesManagerProvider.get(), authPreferencesProvider.get(), fcmTokenManagerProvider.get(), databaseServiceProvider.get(), analyticServicesManagerProvider.get(), workManagerProvider.get(), syncManagerProvider.get(), organizationPreferencesProvider.get(), ssoPreferencesProvider.get(), appConfigPreferencesProvider.get(), ptoConfigPreferencesProvider.get(), ptoEditingPreferencesProvider.get(), roomWrapperProvider.get());
  }

  // Static entry point for javax.inject providers. It only wraps and constructs, so calling it
  // resolves no dependency yet.
  public static UserSessionManager_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider,
      javax.inject.Provider<FCMTokenManager> fcmTokenManagerProvider,
      javax.inject.Provider<DatabaseService> databaseServiceProvider,
      javax.inject.Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      javax.inject.Provider<WorkManager> workManagerProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<SSOPreferences> ssoPreferencesProvider,
      javax.inject.Provider<AppConfigPreferences> appConfigPreferencesProvider,
      javax.inject.Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      javax.inject.Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      javax.inject.Provider<RoomWrapper> roomWrapperProvider) {
    // Each provider is wrapped with Providers.asDaggerProvider in exactly the constructor's
    // parameter order. Adding or removing a dependency means changing this list, the fields, the
    // constructor, get() and newInstance together.
    return new UserSessionManager_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(securityPreferencesManagerProvider), Providers.asDaggerProvider(authPreferencesProvider), Providers.asDaggerProvider(fcmTokenManagerProvider), Providers.asDaggerProvider(databaseServiceProvider), Providers.asDaggerProvider(analyticServicesManagerProvider), Providers.asDaggerProvider(workManagerProvider), Providers.asDaggerProvider(syncManagerProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(ssoPreferencesProvider), Providers.asDaggerProvider(appConfigPreferencesProvider), Providers.asDaggerProvider(ptoConfigPreferencesProvider), Providers.asDaggerProvider(ptoEditingPreferencesProvider), Providers.asDaggerProvider(roomWrapperProvider));
  }

  public static UserSessionManager_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<SecurityPreferencesManager> securityPreferencesManagerProvider,
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<FCMTokenManager> fcmTokenManagerProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<AnalyticServicesManager> analyticServicesManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<SyncManager> syncManagerProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<SSOPreferences> ssoPreferencesProvider,
      Provider<AppConfigPreferences> appConfigPreferencesProvider,
      Provider<PTOConfigPreferences> ptoConfigPreferencesProvider,
      Provider<PTOEditingPreferences> ptoEditingPreferencesProvider,
      Provider<RoomWrapper> roomWrapperProvider) {
    // Hands the Dagger providers through untouched, for callers that already hold that provider
    // type.
    return new UserSessionManager_Factory(applicationContextProvider, applicationScopeProvider, securityPreferencesManagerProvider, authPreferencesProvider, fcmTokenManagerProvider, databaseServiceProvider, analyticServicesManagerProvider, workManagerProvider, syncManagerProvider, organizationPreferencesProvider, ssoPreferencesProvider, appConfigPreferencesProvider, ptoConfigPreferencesProvider, ptoEditingPreferencesProvider, roomWrapperProvider);
  }

  // Can be called directly to build a UserSessionManager from dependencies that are already
  // resolved. The last parameter, _roomWrapper, is treated like the others and passed as the
  // fifteenth constructor argument.
  public static UserSessionManager newInstance(Context applicationContext,
      CoroutineScope applicationScope, SecurityPreferencesManager securityPreferencesManager,
      AuthPreferences authPreferences, FCMTokenManager fcmTokenManager,
      DatabaseService databaseService, AnalyticServicesManager analyticServicesManager,
      WorkManager workManager, SyncManager syncManager,
      OrganizationPreferences organizationPreferences, SSOPreferences ssoPreferences,
      AppConfigPreferences appConfigPreferences, PTOConfigPreferences ptoConfigPreferences,
      PTOEditingPreferences ptoEditingPreferences, RoomWrapper _roomWrapper) {
    // The arguments go to the constructor in the same order they were received, fifteen in and
    // fifteen out, with no checks or defaults applied.
    return new UserSessionManager(applicationContext, applicationScope, securityPreferencesManager, authPreferences, fcmTokenManager, databaseService, analyticServicesManager, workManager, syncManager, organizationPreferences, ssoPreferences, appConfigPreferences, ptoConfigPreferences, ptoEditingPreferences, _roomWrapper);
  }
}
