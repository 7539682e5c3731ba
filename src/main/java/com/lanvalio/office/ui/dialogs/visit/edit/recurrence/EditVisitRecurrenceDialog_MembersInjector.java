/*
 * Fills the organizationPreferences field of an EditVisitRecurrenceDialog from a stored provider.
 * injectMembers fetches a value and passes it to the static injectOrganizationPreferences, which
 * assigns the field directly, so that field cannot be private and must stay visible from this
 * package.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditVisitRecurrenceDialog_MembersInjector implements MembersInjector<EditVisitRecurrenceDialog> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public EditVisitRecurrenceDialog_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  public static MembersInjector<EditVisitRecurrenceDialog> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new EditVisitRecurrenceDialog_MembersInjector(organizationPreferencesProvider);
  }

  public static MembersInjector<EditVisitRecurrenceDialog> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // The javax.inject provider is adapted so that both create overloads store Dagger's Provider
    // type.
    return new EditVisitRecurrenceDialog_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  @Override
  public void injectMembers(EditVisitRecurrenceDialog instance) {
    // The provider is queried on every injection, so each dialog gets whatever instance the
    // provider's scope yields.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
  }

  public static void injectOrganizationPreferences(EditVisitRecurrenceDialog instance,
      OrganizationPreferences organizationPreferences) {
    instance.organizationPreferences = organizationPreferences;
  }
}
