/*
 * Builds RecentActivityAdapter instances, each of which needs only an OrganizationHelper; the
 * helper provider is stored once and consulted on every get().
 */
package com.selsano.client.ui.booking;

import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RecentActivityAdapter_Factory implements Factory<RecentActivityAdapter> {
  private final Provider<OrganizationHelper> organizationHelperProvider;

  public RecentActivityAdapter_Factory(Provider<OrganizationHelper> organizationHelperProvider) {
    this.organizationHelperProvider = organizationHelperProvider;
  }

  @Override
  public RecentActivityAdapter get() {
    // Nothing is cached here, so each call constructs a separate adapter around whatever helper
    // the provider returns.
    return newInstance(organizationHelperProvider.get());
  }

  public static RecentActivityAdapter_Factory create(
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Adapts a javax.inject provider to the Dagger type; the other overload takes a Dagger
    // provider as it is.
    return new RecentActivityAdapter_Factory(Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static RecentActivityAdapter_Factory create(
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new RecentActivityAdapter_Factory(organizationHelperProvider);
  }

  // A direct construction path for callers that already hold a helper.
  public static RecentActivityAdapter newInstance(OrganizationHelper organizationHelper) {
    return new RecentActivityAdapter(organizationHelper);
  }
}
