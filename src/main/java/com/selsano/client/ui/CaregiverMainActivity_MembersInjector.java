/*
 * Fills a CaregiverMainActivity's injected fields from five providers that are held from
 * construction. The two fields that belong higher in the class hierarchy are set through
 * LegacyLockableActivity_MembersInjector. The other three are set by this class's static setters,
 * which write the activity's fields directly. Each injectMembers call asks every provider once, in
 * field order. The two create overloads differ only in whether javax.inject providers are first
 * wrapped as Dagger providers.
 */
package com.selsano.client.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;
import com.lanvalio.core.data.repository.analytics.FCMTokenManager;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import core.common.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaregiverMainActivity_MembersInjector implements MembersInjector<CaregiverMainActivity> {
  /**
   * Providers are kept rather than values, so the values are fetched at injection time, not when
   * the injector is built.
   */
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<FCMTokenManager> fcmTokenManagerProvider;

  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  /**
   * Stores the five providers as given; none of them is called until injectMembers runs.
   */
  public CaregiverMainActivity_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<FCMTokenManager> fcmTokenManagerProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.fcmTokenManagerProvider = fcmTokenManagerProvider;
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  /**
   * Takes Dagger providers already, so they are stored without wrapping.
   */
  public static MembersInjector<CaregiverMainActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<FCMTokenManager> fcmTokenManagerProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new CaregiverMainActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, appUpdateManagerProvider, fcmTokenManagerProvider, featurePermissionRepositoryProvider);
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, then builds the same
   * injector as the other overload.
   */
  public static MembersInjector<CaregiverMainActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AppUpdateManager> appUpdateManagerProvider,
      javax.inject.Provider<FCMTokenManager> fcmTokenManagerProvider,
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new CaregiverMainActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(appUpdateManagerProvider), Providers.asDaggerProvider(fcmTokenManagerProvider), Providers.asDaggerProvider(featurePermissionRepositoryProvider));
  }

  /**
   * Order follows the hierarchy: the LegacyLockableActivity fields are set before this activity's
   * own. Each provider's get() runs once per call, so an exception from one provider leaves the
   * later fields unset.
   */
  @Override
  public void injectMembers(CaregiverMainActivity instance) {
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectFcmTokenManager(instance, fcmTokenManagerProvider.get());
    injectFeaturePermissionRepository(instance, featurePermissionRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package. The value is stored
   * as given, with no null check.
   */
  public static void injectAppUpdateManager(CaregiverMainActivity instance,
      AppUpdateManager appUpdateManager) {
    instance.appUpdateManager = appUpdateManager;
  }

  /**
   * Performs the same direct write as injectAppUpdateManager, here for the FCM token manager.
   */
  public static void injectFcmTokenManager(CaregiverMainActivity instance,
      FCMTokenManager fcmTokenManager) {
    instance.fcmTokenManager = fcmTokenManager;
  }

  /**
   * Performs the same direct write, here for the caregiver feature-permission repository.
   */
  public static void injectFeaturePermissionRepository(CaregiverMainActivity instance,
      CaregiverFeaturePermissionRepository featurePermissionRepository) {
    instance.featurePermissionRepository = featurePermissionRepository;
  }
}
