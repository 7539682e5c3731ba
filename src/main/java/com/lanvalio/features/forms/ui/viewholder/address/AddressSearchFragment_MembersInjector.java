/*
 * Provides an AddressSearchFragment with its FormSearchRepository. injectMembers obtains one
 * repository from the stored Provider and gives it to a static setter that writes the fragment's
 * repository field.
 */
package com.lanvalio.features.forms.ui.viewholder.address;

import com.lanvalio.core.data.repository.forms.FormSearchRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddressSearchFragment_MembersInjector implements MembersInjector<AddressSearchFragment> {
  /**
   * Called through get once for every injectMembers call.
   */
  private final Provider<FormSearchRepository> repositoryProvider;

  public AddressSearchFragment_MembersInjector(
      Provider<FormSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AddressSearchFragment> create(
      Provider<FormSearchRepository> repositoryProvider) {
    return new AddressSearchFragment_MembersInjector(repositoryProvider);
  }

  /**
   * Adapts a javax.inject Provider with Providers.asDaggerProvider so the constructor takes a
   * single Provider type.
   */
  public static MembersInjector<AddressSearchFragment> create(
      javax.inject.Provider<FormSearchRepository> repositoryProvider) {
    return new AddressSearchFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(AddressSearchFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Direct package-level field write with no validation of the repository passed in.
   */
  public static void injectRepository(AddressSearchFragment instance,
      FormSearchRepository repository) {
    instance.repository = repository;
  }
}
