/*
 * Builds CareplanFormViewModel instances from two repository providers. The constructor only
 * stores the providers. get() resolves the forms repository first and then the feature-permission
 * repository, and passes both to newInstance, which calls the view model constructor. The two
 * create overloads differ only in whether javax.inject providers are wrapped first.
 */
package com.selsano.client.ui.myclients;

import com.selsano.client.repository.clients.CareplanFormsRepository;
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanFormViewModel_Factory implements Factory<CareplanFormViewModel> {
  private final Provider<CareplanFormsRepository> repositoryProvider;

  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  public CareplanFormViewModel_Factory(Provider<CareplanFormsRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call resolves both providers again and constructs a new view
   * model.
   */
  @Override
  public CareplanFormViewModel get() {
    return newInstance(repositoryProvider.get(), featurePermissionRepositoryProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, so the stored fields
   * have the same type as in the other overload.
   */
  public static CareplanFormViewModel_Factory create(
      javax.inject.Provider<CareplanFormsRepository> repositoryProvider,
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new CareplanFormViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(featurePermissionRepositoryProvider));
  }

  public static CareplanFormViewModel_Factory create(
      Provider<CareplanFormsRepository> repositoryProvider,
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new CareplanFormViewModel_Factory(repositoryProvider, featurePermissionRepositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold both repositories; the arguments keep the
   * view model constructor's order.
   */
  public static CareplanFormViewModel newInstance(CareplanFormsRepository repository,
      CaregiverFeaturePermissionRepository featurePermissionRepository) {
    return new CareplanFormViewModel(repository, featurePermissionRepository);
  }
}
