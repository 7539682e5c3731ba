/*
 * Fills the organizationPreferences field of a VisitRepeatBehaviorBottomSheetDialog from a stored
 * provider. injectMembers fetches a value and passes it to the static
 * injectOrganizationPreferences, which assigns the field directly, so that field cannot be private
 * and must stay visible from this package.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat;

import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitRepeatBehaviorBottomSheetDialog_MembersInjector implements MembersInjector<VisitRepeatBehaviorBottomSheetDialog> {
  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  public VisitRepeatBehaviorBottomSheetDialog_MembersInjector(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    this.organizationPreferencesProvider = organizationPreferencesProvider;
  }

  public static MembersInjector<VisitRepeatBehaviorBottomSheetDialog> create(
      Provider<OrganizationPreferences> organizationPreferencesProvider) {
    return new VisitRepeatBehaviorBottomSheetDialog_MembersInjector(organizationPreferencesProvider);
  }

  public static MembersInjector<VisitRepeatBehaviorBottomSheetDialog> create(
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider) {
    // The javax.inject provider is adapted so that both create overloads store Dagger's Provider
    // type.
    return new VisitRepeatBehaviorBottomSheetDialog_MembersInjector(Providers.asDaggerProvider(organizationPreferencesProvider));
  }

  @Override
  public void injectMembers(VisitRepeatBehaviorBottomSheetDialog instance) {
    // The provider is queried on every injection, so each dialog gets whatever instance the
    // provider's scope yields, shared or new.
    injectOrganizationPreferences(instance, organizationPreferencesProvider.get());
  }

  public static void injectOrganizationPreferences(
      VisitRepeatBehaviorBottomSheetDialog instance,
      OrganizationPreferences organizationPreferences) {
    instance.organizationPreferences = organizationPreferences;
  }
}
