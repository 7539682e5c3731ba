/*
 * Sets two fields of PaymentWebviewFragment from Dagger providers: the app user config repository
 * and the organization helper. injectMembers asks each provider for a value at call time and
 * assigns it through the static helpers. Those helpers write the fragment's fields directly, so
 * the fields must be visible from this package. The create overloads build the injector from
 * either Dagger or javax.inject providers.
 */
package com.selsano.family.ui;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentWebviewFragment_MembersInjector implements MembersInjector<PaymentWebviewFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public PaymentWebviewFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  public static MembersInjector<PaymentWebviewFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new PaymentWebviewFragment_MembersInjector(appUserConfigRepositoryProvider, organizationHelperProvider);
  }

  public static MembersInjector<PaymentWebviewFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Each javax.inject provider is wrapped so the constructor always receives Dagger Provider
    // instances.
    return new PaymentWebviewFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider), Providers.asDaggerProvider(organizationHelperProvider));
  }

  @Override
  public void injectMembers(PaymentWebviewFragment instance) {
    // The repository is assigned before the helper; both provider get calls happen now, at
    // injection time rather than at injector creation.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
    injectOrganizationHelper(instance, organizationHelperProvider.get());
  }

  public static void injectAppUserConfigRepository(PaymentWebviewFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // A plain field write with no check, so whatever value is passed replaces the current field.
    instance.appUserConfigRepository = appUserConfigRepository;
  }

  public static void injectOrganizationHelper(PaymentWebviewFragment instance,
      OrganizationHelper organizationHelper) {
    instance.organizationHelper = organizationHelper;
  }
}
