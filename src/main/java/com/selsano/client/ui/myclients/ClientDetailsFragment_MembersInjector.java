/*
 * Dagger members injector for ClientDetailsFragment that sets two fields,
 * featurePermissionRepository and appUserConfigRepository, by direct assignment. injectMembers
 * resolves each Provider once per call and assigns the feature permission repository before the
 * app user config repository. The static inject methods let a caller set either field alone with
 * an instance it already has.
 */
package com.selsano.client.ui.myclients;

import com.selsano.client.repository.FeaturePermissionRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClientDetailsFragment_MembersInjector implements MembersInjector<ClientDetailsFragment> {
  private final Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ClientDetailsFragment_MembersInjector(
      Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  /**
   * create returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<ClientDetailsFragment> create(
      Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ClientDetailsFragment_MembersInjector(featurePermissionRepositoryProvider, appUserConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(ClientDetailsFragment instance) {
    // Each call gets fresh values from the Providers, so injecting the same fragment twice
    // replaces both fields with whatever the Providers yield at that time.
    injectFeaturePermissionRepository(instance, featurePermissionRepositoryProvider.get());
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectFeaturePermissionRepository(ClientDetailsFragment instance,
      FeaturePermissionRepository featurePermissionRepository) {
    instance.featurePermissionRepository = featurePermissionRepository;
  }

  public static void injectAppUserConfigRepository(ClientDetailsFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
