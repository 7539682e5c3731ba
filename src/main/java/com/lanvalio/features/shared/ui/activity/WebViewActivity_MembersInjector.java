/*
 * Fills the three injected fields of a WebViewActivity from providers supplied at construction.
 * injectMembers takes one instance from each provider. It writes the two fields declared on the
 * legacy lockable base through LegacyLockableActivity_MembersInjector's static setters, then sets
 * the activity's own authPreferences field. The static create overloads accept either Dagger or
 * javax.inject providers, and wrap the latter so both paths store the same provider type.
 */
package com.lanvalio.features.shared.ui.activity;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.auth.AuthPreferences;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.features.shared.ui.base.LegacyLockableActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Each provider is kept for the injector's lifetime and queried on every injectMembers call, so
   * the binding's scope decides whether activities share an instance.
   */
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<AuthPreferences> authPreferencesProvider;

  public WebViewActivity_MembersInjector(Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.authPreferencesProvider = authPreferencesProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<AuthPreferences> authPreferencesProvider) {
    return new WebViewActivity_MembersInjector(organizationPreferencesProvider, appUserConfigRepositoryProvider, authPreferencesProvider);
  }

  public static MembersInjector<WebViewActivity> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<AuthPreferences> authPreferencesProvider) {
    // Wraps each javax.inject provider as a Dagger provider, so the constructor needs only one
    // signature.
    return new WebViewActivity_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(authPreferencesProvider));
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Reuses the base injector's static setters for inherited fields rather than writing those
    // fields here.
    LegacyLockableActivity_MembersInjector.injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
    LegacyLockableActivity_MembersInjector.injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectAuthPreferences(instance, authPreferencesProvider.get());
  }

  public static void injectAuthPreferences(WebViewActivity instance, AuthPreferences authPreferences) {
    // Writes the field directly, so authPreferences must be visible from this package rather than
    // private.
    instance.authPreferences = authPreferences;
  }
}
