/*
 * Sets the organizationPreferences field of an OrganizationsFragment. injectMembers takes one
 * value from the stored provider and hands it to the static setter, which writes the field
 * directly, so that field must stay visible within this package. The two create overloads accept
 * either provider type and wrap javax.inject ones.
 */
package com.selsano.client.ui.auth.orgs;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationsFragment_MembersInjector implements MembersInjector<OrganizationsFragment> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public OrganizationsFragment_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  public static MembersInjector<OrganizationsFragment> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new OrganizationsFragment_MembersInjector(organizationPreferencesProvider);
  }

  public static MembersInjector<OrganizationsFragment> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new OrganizationsFragment_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  @Override
  public void injectMembers(OrganizationsFragment instance) {
    // Each call fetches from the provider again, so injecting twice may assign different instances
    // unless the binding is scoped.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
  }

  public static void injectOrganizationPreferences(OrganizationsFragment instance,
      OrganizationPreferences organizationPreferences) {
    instance.organizationPreferences = organizationPreferences;
  }
}
