/*
 * Sets a MedicationSearchFragment's repository field to a FormSearchRepository supplied by the
 * provider given at construction. The two create overloads differ only in provider type: a javax
 * provider is adapted to a Dagger provider before it is stored. injectMembers reads the provider
 * once and delegates to the static injectRepository, which other code can also call with a
 * repository it already holds.
 */
package com.lanvalio.features.forms.ui.viewholder.medication;

import com.lanvalio.core.data.repository.forms.FormSearchRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationSearchFragment_MembersInjector implements MembersInjector<MedicationSearchFragment> {
  private final Provider<FormSearchRepository> repositoryProvider;

  public MedicationSearchFragment_MembersInjector(Provider<FormSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<MedicationSearchFragment> create(
      Provider<FormSearchRepository> repositoryProvider) {
    return new MedicationSearchFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<MedicationSearchFragment> create(
      javax.inject.Provider<FormSearchRepository> repositoryProvider) {
    return new MedicationSearchFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(MedicationSearchFragment instance) {
    // A new get() runs for each fragment injected, so the binding's scope decides whether the
    // repository is shared.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(MedicationSearchFragment instance,
      FormSearchRepository repository) {
    // Works only while the fragment's repository field stays non-private.
    instance.repository = repository;
  }
}
