/*
 * Fills the permissionRepository field of a VisitCalendarFragment with a
 * CaregiverFeaturePermissionRepository taken from a provider. An instance keeps the provider and
 * asks it for a value on each injectMembers call. The static injectPermissionRepository does only
 * the field assignment, and injectMembers delegates to it.
 */
package com.selsano.client.ui.visits;

import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitCalendarFragment_MembersInjector implements MembersInjector<VisitCalendarFragment> {
  private final Provider<CaregiverFeaturePermissionRepository> permissionRepositoryProvider;

  public VisitCalendarFragment_MembersInjector(
      Provider<CaregiverFeaturePermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  public static MembersInjector<VisitCalendarFragment> create(
      Provider<CaregiverFeaturePermissionRepository> permissionRepositoryProvider) {
    return new VisitCalendarFragment_MembersInjector(permissionRepositoryProvider);
  }

  /**
   * Takes a javax.inject provider and wraps it with Providers.asDaggerProvider, so both create
   * overloads reach the same constructor.
   */
  public static MembersInjector<VisitCalendarFragment> create(
      javax.inject.Provider<CaregiverFeaturePermissionRepository> permissionRepositoryProvider) {
    return new VisitCalendarFragment_MembersInjector(Providers.asDaggerProvider(permissionRepositoryProvider));
  }

  @Override
  public void injectMembers(VisitCalendarFragment instance) {
    // Calls get() again on every injection, so whether fragments share one repository depends on
    // the provider.
    injectPermissionRepository(instance, permissionRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it needs no provider and can be called with any repository
   * value.
   */
  public static void injectPermissionRepository(VisitCalendarFragment instance,
      CaregiverFeaturePermissionRepository permissionRepository) {
    instance.permissionRepository = permissionRepository;
  }
}
