/*
 * Fills three fields of an existing SettingsFragment: an AppUserConfigRepository, a SyncManager
 * and SSOPreferences. injectMembers reads each provider once per call and hands the value to a
 * static setter that assigns the matching field. The create overloads accept Dagger or
 * javax.inject providers and wrap the latter.
 */
package com.lanvalio.features.shared.ui.settings;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.sync.SyncManager;
import com.lanvalio.core.preferences.features.auth.SSOPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<SSOPreferences> ssoPreferencesProvider;

  public SettingsFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SSOPreferences> ssoPreferencesProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.ssoPreferencesProvider = ssoPreferencesProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, which keeps the concrete class
   * out of callers' types.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<SyncManager> syncManagerProvider,
      Provider<SSOPreferences> ssoPreferencesProvider) {
    return new SettingsFragment_MembersInjector(appUserConfigRepositoryProvider, syncManagerProvider, ssoPreferencesProvider);
  }

  public static MembersInjector<SettingsFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider,
      javax.inject.Provider<SSOPreferences> ssoPreferencesProvider) {
    return new SettingsFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(syncManagerProvider), Providers.asDaggerProvider(ssoPreferencesProvider));
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The order is repository, then sync manager, then preferences. If a provider throws, the
    // fields set before it stay assigned and the later ones keep their prior values.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectSyncManager(instance, syncManagerProvider.get());
    injectSsoPreferences(instance, ssoPreferencesProvider.get());
  }

  /**
   * The static setters write the fragment's fields directly, so those fields must be visible from
   * this package. Each setter can also be called alone to set one field without providers.
   */
  public static void injectAppUserConfigRepository(SettingsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }

  public static void injectSyncManager(SettingsFragment instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  public static void injectSsoPreferences(SettingsFragment instance,
      SSOPreferences ssoPreferences) {
    instance.ssoPreferences = ssoPreferences;
  }
}
