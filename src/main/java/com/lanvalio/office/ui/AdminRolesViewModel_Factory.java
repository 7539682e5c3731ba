/*
 * Builds AdminRolesViewModel from an AdminPermissionsRepository provider. get reads the provider
 * and passes the repository to newInstance, which calls the constructor, so each get call yields a
 * new view model.
 */
package com.lanvalio.office.ui;

import com.lanvalio.office.repository.AdminPermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminRolesViewModel_Factory implements Factory<AdminRolesViewModel> {
  private final Provider<AdminPermissionsRepository> repositoryProvider;

  public AdminRolesViewModel_Factory(Provider<AdminPermissionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdminRolesViewModel get() {
    // The repository is fetched again on each call, so whether view models share it follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AdminRolesViewModel_Factory create(
      Provider<AdminPermissionsRepository> repositoryProvider) {
    return new AdminRolesViewModel_Factory(repositoryProvider);
  }

  public static AdminRolesViewModel newInstance(AdminPermissionsRepository repository) {
    return new AdminRolesViewModel(repository);
  }
}
