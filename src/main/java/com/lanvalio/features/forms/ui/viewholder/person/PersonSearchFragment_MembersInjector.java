/*
 * Injects a FormSearchRepository into the repository field of a PersonSearchFragment. The
 * repository comes from the provider stored in the constructor, which the javax create overload
 * adapts to a Dagger provider first. injectMembers fetches one value and passes it to the static
 * injectRepository, where the field is set.
 */
package com.lanvalio.features.forms.ui.viewholder.person;

import com.lanvalio.core.data.repository.forms.FormSearchRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PersonSearchFragment_MembersInjector implements MembersInjector<PersonSearchFragment> {
  private final Provider<FormSearchRepository> repositoryProvider;

  public PersonSearchFragment_MembersInjector(Provider<FormSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PersonSearchFragment> create(
      Provider<FormSearchRepository> repositoryProvider) {
    return new PersonSearchFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<PersonSearchFragment> create(
      javax.inject.Provider<FormSearchRepository> repositoryProvider) {
    return new PersonSearchFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(PersonSearchFragment instance) {
    // The provider is queried on each injection; reuse across fragments depends on how the
    // repository is bound.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PersonSearchFragment instance,
      FormSearchRepository repository) {
    // The fragment's repository field must be non-private for this assignment to compile.
    instance.repository = repository;
  }
}
