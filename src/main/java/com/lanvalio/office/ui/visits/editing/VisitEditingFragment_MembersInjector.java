/*
 * Fills the organizationPreferences field of a VisitEditingFragment from a provider. The provider
 * is stored at construction. Each injectMembers call asks it for a value and hands that value to
 * the static setter, which writes the field directly.
 */
package com.lanvalio.office.ui.visits.editing;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitEditingFragment_MembersInjector implements MembersInjector<VisitEditingFragment> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public VisitEditingFragment_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  public static MembersInjector<VisitEditingFragment> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VisitEditingFragment_MembersInjector(organizationPreferencesProvider);
  }

  /**
   * Overload for javax.inject providers. It wraps the provider with Providers.asDaggerProvider, so
   * both create methods end in the same constructor.
   */
  public static MembersInjector<VisitEditingFragment> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VisitEditingFragment_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  @Override
  public void injectMembers(VisitEditingFragment instance) {
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
  }

  public static void injectOrganizationPreferences(VisitEditingFragment instance,
      OrganizationPreferences organizationPreferences) {
    // This is a direct field write, so the fragment's field must stay visible to this package. A
    // null argument is stored without any check.
    instance.organizationPreferences = organizationPreferences;
  }
}
