/*
 * Supplies AdminPermissionsViewModel objects by passing the AdminPermissionsRepository from its
 * single provider to the view model constructor on each get() call. One create overload adapts a
 * javax.inject provider and the other takes a dagger.internal provider as is.
 */
package com.lanvalio.office.ui;

import com.lanvalio.office.repository.AdminPermissionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdminPermissionsViewModel_Factory implements Factory<AdminPermissionsViewModel> {
  private final Provider<AdminPermissionsRepository> repositoryProvider;

  public AdminPermissionsViewModel_Factory(Provider<AdminPermissionsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdminPermissionsViewModel get() {
    // A repository is requested on every call, so its sharing across view models depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AdminPermissionsViewModel_Factory create(
      javax.inject.Provider<AdminPermissionsRepository> repositoryProvider) {
    return new AdminPermissionsViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static AdminPermissionsViewModel_Factory create(
      Provider<AdminPermissionsRepository> repositoryProvider) {
    return new AdminPermissionsViewModel_Factory(repositoryProvider);
  }

  public static AdminPermissionsViewModel newInstance(AdminPermissionsRepository repository) {
    return new AdminPermissionsViewModel(repository);
  }
}
