/*
 * Supplies a FormSignatureFragment with its LocationRepository. injectMembers fetches one
 * repository from the stored Provider and delegates to a static setter that assigns the field, and
 * both create overloads end in the same constructor.
 */
package com.lanvalio.features.forms.ui;

import com.lanvalio.core.data.repository.location.LocationRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FormSignatureFragment_MembersInjector implements MembersInjector<FormSignatureFragment> {
  /**
   * get runs once per injectMembers call, so reusing one injector on two fragments makes two
   * requests to this Provider.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  public FormSignatureFragment_MembersInjector(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<FormSignatureFragment> create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new FormSignatureFragment_MembersInjector(locationRepositoryProvider);
  }

  /**
   * Wraps a javax.inject Provider using Providers.asDaggerProvider before construction.
   */
  public static MembersInjector<FormSignatureFragment> create(
      javax.inject.Provider<LocationRepository> locationRepositoryProvider) {
    return new FormSignatureFragment_MembersInjector(Providers.asDaggerProvider(locationRepositoryProvider));
  }

  @Override
  public void injectMembers(FormSignatureFragment instance) {
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly and keeps null if given null.
   */
  public static void injectLocationRepository(FormSignatureFragment instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
