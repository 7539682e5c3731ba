/*
 * Dagger members injector that fills the featurePermissionRepository field of a
 * BookingDetailsFragment. injectMembers takes one repository from the stored Provider on each call
 * and writes it through the static injectFeaturePermissionRepository, which assigns the field
 * directly. The field therefore cannot be private, and injection has to run before the fragment
 * reads it.
 */
package com.selsano.client.ui.booking;

import com.selsano.client.repository.FeaturePermissionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDetailsFragment_MembersInjector implements MembersInjector<BookingDetailsFragment> {
  private final Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider;

  public BookingDetailsFragment_MembersInjector(
      Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider) {
    this.featurePermissionRepositoryProvider = featurePermissionRepositoryProvider;
  }

  public static MembersInjector<BookingDetailsFragment> create(
      Provider<FeaturePermissionRepository> featurePermissionRepositoryProvider) {
    return new BookingDetailsFragment_MembersInjector(featurePermissionRepositoryProvider);
  }

  @Override
  public void injectMembers(BookingDetailsFragment instance) {
    injectFeaturePermissionRepository(instance, featurePermissionRepositoryProvider.get());
  }

  public static void injectFeaturePermissionRepository(BookingDetailsFragment instance,
      FeaturePermissionRepository featurePermissionRepository) {
    instance.featurePermissionRepository = featurePermissionRepository;
  }
}
