/*
 * Builds VivCalendarRepository instances for Dagger. The factory holds a provider of
 * OrganizationPreferences and, on each get call, pulls a value from it and passes it to the
 * repository constructor through newInstance.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VivCalendarRepository_Factory implements Factory<VivCalendarRepository> {
  /**
   * Read once per get call. The factory keeps no repository instance itself, so whether callers
   * share one depends on whatever wraps this factory.
   */
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public VivCalendarRepository_Factory(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  @Override
  public VivCalendarRepository get() {
    return newInstance(organizationPreferencesProvider.get());
  }

  public static VivCalendarRepository_Factory create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Wraps a javax.inject provider into Dagger's Provider type, so both create overloads reach
    // the same constructor.
    return new VivCalendarRepository_Factory(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  public static VivCalendarRepository_Factory create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VivCalendarRepository_Factory(organizationPreferencesProvider);
  }

  public static VivCalendarRepository newInstance(
      OrganizationPreferences organizationPreferences) {
    return new VivCalendarRepository(organizationPreferences);
  }
}
