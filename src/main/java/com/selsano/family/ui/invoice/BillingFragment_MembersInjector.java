/*
 * Dagger members injector that sets the networkService and organizationHelper fields of a
 * BillingFragment by direct assignment. injectMembers resolves both Providers on each call, the
 * network service first, and writes them through the static inject methods. Those methods can also
 * be called alone with existing instances.
 */
package com.selsano.family.ui.invoice;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public BillingFragment_MembersInjector(Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new BillingFragment_MembersInjector(networkServiceProvider, organizationHelperProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // The two fields are set one after the other with no rollback, so if the second Provider
    // throws, networkService has already been assigned.
    injectNetworkService(instance, networkServiceProvider.get());
    injectOrganizationHelper(instance, organizationHelperProvider.get());
  }

  public static void injectNetworkService(BillingFragment instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectOrganizationHelper(BillingFragment instance,
      OrganizationHelper organizationHelper) {
    instance.organizationHelper = organizationHelper;
  }
}
