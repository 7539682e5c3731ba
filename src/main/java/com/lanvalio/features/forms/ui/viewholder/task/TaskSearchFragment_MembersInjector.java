/*
 * Sets a TaskSearchFragment's repository field from a stored FormSearchRepository provider. A
 * javax provider passed to create is first adapted to a Dagger provider. On each injectMembers
 * call the provider is read once and the value goes through the static injectRepository, which
 * assigns the field.
 */
package com.lanvalio.features.forms.ui.viewholder.task;

import com.lanvalio.core.data.repository.forms.FormSearchRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TaskSearchFragment_MembersInjector implements MembersInjector<TaskSearchFragment> {
  private final Provider<FormSearchRepository> repositoryProvider;

  public TaskSearchFragment_MembersInjector(Provider<FormSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TaskSearchFragment> create(
      Provider<FormSearchRepository> repositoryProvider) {
    return new TaskSearchFragment_MembersInjector(repositoryProvider);
  }

  public static MembersInjector<TaskSearchFragment> create(
      javax.inject.Provider<FormSearchRepository> repositoryProvider) {
    return new TaskSearchFragment_MembersInjector(Providers.asDaggerProvider(repositoryProvider));
  }

  @Override
  public void injectMembers(TaskSearchFragment instance) {
    // Whether fragments share a repository depends on the binding, since get() runs on every
    // injection.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(TaskSearchFragment instance,
      FormSearchRepository repository) {
    // The fragment's repository field has to be non-private for this to work.
    instance.repository = repository;
  }
}
