/*
 * Builds EmergencyContactViewModel instances from a repository provider and an OrganizationHelper
 * provider. Both providers are stored at construction. Each get() pulls one value from each
 * provider and hands them to newInstance, which calls the constructor. The two create overloads
 * accept either the javax.inject or the Dagger provider type and reach the same constructor.
 */
package com.selsano.client.ui.booking;

import com.selsano.client.repository.emergency.EmergencyContactsRepository;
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
public final class EmergencyContactViewModel_Factory implements Factory<EmergencyContactViewModel> {
  private final Provider<EmergencyContactsRepository> repositoryProvider;

  private final Provider<OrganizationHelper> organizationHelperProvider;

  public EmergencyContactViewModel_Factory(Provider<EmergencyContactsRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.organizationHelperProvider = organizationHelperProvider;
  }

  @Override
  public EmergencyContactViewModel get() {
    // Resolves the repository before the helper, matching the constructor order, and returns a new
    // view model on every call.
    return newInstance(repositoryProvider.get(), organizationHelperProvider.get());
  }

  public static EmergencyContactViewModel_Factory create(
      javax.inject.Provider<EmergencyContactsRepository> repositoryProvider,
      javax.inject.Provider<OrganizationHelper> organizationHelperProvider) {
    // Wraps both standard providers, so the stored fields always hold the Dagger Provider type.
    return new EmergencyContactViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationHelperProvider));
  }

  public static EmergencyContactViewModel_Factory create(
      Provider<EmergencyContactsRepository> repositoryProvider,
      Provider<OrganizationHelper> organizationHelperProvider) {
    return new EmergencyContactViewModel_Factory(repositoryProvider, organizationHelperProvider);
  }

  public static EmergencyContactViewModel newInstance(EmergencyContactsRepository repository,
      OrganizationHelper organizationHelper) {
    return new EmergencyContactViewModel(repository, organizationHelper);
  }
}
