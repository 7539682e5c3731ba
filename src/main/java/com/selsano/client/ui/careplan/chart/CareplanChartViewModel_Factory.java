/*
 * Builds CareplanChartViewModel instances from three stored providers. get asks each provider for
 * one value, in the order saved-state handle, network service, organization helper, and passes
 * them to newInstance, which calls the constructor. The two create overloads take either Dagger or
 * javax.inject providers and wrap the latter, so the fields always hold Dagger providers.
 */
package com.selsano.client.ui.careplan.chart;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.organization.OrganizationHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanChartViewModel_Factory implements Factory<CareplanChartViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public CareplanChartViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  @Override
  public CareplanChartViewModel get() {
    // Each call asks the providers again and returns a new view model; nothing is cached in this
    // factory.
    return newInstance(savedStateHandleProvider.get(), networkServiceProvider.get(), organizationHelperProvider.get());
  }

  public static CareplanChartViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the constructor
    // taking Dagger providers can be reused unchanged.
    return new CareplanChartViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static CareplanChartViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new CareplanChartViewModel_Factory(savedStateHandleProvider, networkServiceProvider, organizationHelperProvider);
  }

  /**
   * Static so a caller that already holds the three values can build the view model without a
   * factory instance; the argument order mirrors the constructor.
   */
  public static CareplanChartViewModel newInstance(SavedStateHandle savedStateHandle,
      NetworkService networkService, OrganizationHelper organizationHelper) {
    return new CareplanChartViewModel(savedStateHandle, networkService, organizationHelper);
  }
}
