/*
 * Builds ClientDetailsViewModel instances from five providers: a SavedStateHandle, the clients
 * repository, the feature-permission repository, organization preferences and the app-user config
 * repository. The constructor only stores the providers. get() resolves them in that fixed order
 * and passes the results by position to newInstance, which calls the view model constructor.
 * Because arguments are matched by position, adding or reordering a dependency means changing the
 * constructor, both create overloads, get() and newInstance together.
 */
package com.selsano.client.ui.myclients;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.clients.ClientsRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClientDetailsViewModel_Factory implements Factory<ClientDetailsViewModel> {
  /**
   * Supplies the saved state handed to the view model; it is resolved on each get() call, like the
   * other four providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ClientsRepository> repositoryProvider;

  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ClientDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClientsRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  /**
   * No instance is cached: every call resolves all five providers and constructs a new view model.
   */
  @Override
  public ClientDetailsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), featurePermissionRepositoryProvider.get(), organizationPreferencesProvider.get(), appUserConfigRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before delegating, so both
   * overloads store the same field types.
   */
  public static ClientDetailsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ClientsRepository> repositoryProvider,
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ClientDetailsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(featurePermissionRepositoryProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  /**
   * Takes providers that are already the dagger.internal type and stores them unchanged.
   */
  public static ClientDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ClientsRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ClientDetailsViewModel_Factory(savedStateHandleProvider, repositoryProvider, featurePermissionRepositoryProvider, organizationPreferencesProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold all five dependencies; the argument order
   * must match the view model's constructor.
   */
  public static ClientDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ClientsRepository repository, CaregiverFeaturePermissionRepository featurePermissionRepository,
      OrganizationPreferences organizationPreferences,
      AppUserConfigRepository appUserConfigRepository) {
    return new ClientDetailsViewModel(savedStateHandle, repository, featurePermissionRepository, organizationPreferences, appUserConfigRepository);
  }
}
