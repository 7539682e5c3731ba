/*
 * Fills the featurePermissionRepository field of a MyClientsListFragment from a provider fixed at
 * construction. Either create overload builds the injector. injectMembers then resolves the
 * provider and passes the value to the static setter, which performs the actual assignment.
 */
package com.selsano.client.ui.myclients;

import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyClientsListFragment_MembersInjector implements MembersInjector<MyClientsListFragment> {
  private final Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider;

  public MyClientsListFragment_MembersInjector(
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  /**
   * Takes a provider that is already the dagger.internal type and passes it through unchanged.
   */
  public static MembersInjector<MyClientsListFragment> create(
      Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new MyClientsListFragment_MembersInjector(featurePermissionRepositoryProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so this overload ends in the
   * same constructor as the other.
   */
  public static MembersInjector<MyClientsListFragment> create(
      javax.inject.Provider<CaregiverFeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new MyClientsListFragment_MembersInjector(Providers.asDaggerProvider(featurePermissionRepositoryProvider));
  }

  @Override
  public void injectMembers(MyClientsListFragment instance) {
    // Resolved again on each call, so injecting two fragments calls the provider twice.
    injectFeaturePermissionRepository(instance, featurePermissionRepositoryProvider.get());
  }

  /**
   * Static, so the assignment can also be done with a repository obtained elsewhere; it writes the
   * field directly, which requires package visibility.
   */
  public static void injectFeaturePermissionRepository(MyClientsListFragment instance,
      CaregiverFeaturePermissionRepository featurePermissionRepository) {
    instance.featurePermissionRepository = featurePermissionRepository;
  }
}
