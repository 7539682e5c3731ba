/*
 * Fills a DatePickerView's organization preferences field from a provider held since construction.
 * The create overloads take either a Dagger or a javax.inject provider.
 */
package com.lanvalio.features.shared.ui.custom.calendar;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DatePickerView_MembersInjector implements MembersInjector<DatePickerView> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public DatePickerView_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  public static MembersInjector<DatePickerView> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new DatePickerView_MembersInjector(organizationPreferencesProvider);
  }

  public static MembersInjector<DatePickerView> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // Wrapping lets both overloads share the single Dagger-provider constructor.
    return new DatePickerView_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  @Override
  public void injectMembers(DatePickerView instance) {
    // Calls get() again on each injection; whether views share one instance depends on the
    // binding's scope.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
  }

  public static void injectOrganizationPreferences(DatePickerView instance,
      OrganizationPreferences organizationPreferences) {
    // Writes the field directly, so it cannot be private in DatePickerView.
    instance.organizationPreferences = organizationPreferences;
  }
}
