/*
 * Gives a ReferrerOrganizationSearchFragment its FormSearchRepository by writing the fragment's
 * repository field. The repository comes from one stored provider. The create overload for javax
 * providers wraps its argument with Providers.asDaggerProvider, so both overloads end up with the
 * same field type. injectMembers reads the provider and forwards the value to the static
 * injectRepository.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer;

import com.lanvalio.core.data.repository.forms.FormSearchRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReferrerOrganizationSearchFragment_MembersInjector implements MembersInjector<ReferrerOrganizationSearchFragment> {
  private final Provider<FormSearchRepository> repositoryProvider;

  public ReferrerOrganizationSearchFragment_MembersInjector(
      Provider<FormSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ReferrerOrganizationSearchFragment> create(
      Provider<FormSearchRepository> repositoryProvider) {
    return new ReferrerOrganizationSearchFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<ReferrerOrganizationSearchFragment> create(
      javax.inject.Provider<FormSearchRepository> repositoryProvider) {
    // The wrapping lets the constructor accept only the Dagger Provider type.
    return new ReferrerOrganizationSearchFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(ReferrerOrganizationSearchFragment instance) {
    // get() is called once per injected fragment; whether the same repository comes back depends
    // on its binding.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(ReferrerOrganizationSearchFragment instance,
      FormSearchRepository repository) {
    // Needs the fragment's repository field to stay non-private.
    instance.repository = repository;
  }
}
