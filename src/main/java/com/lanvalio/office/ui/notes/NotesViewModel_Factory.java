/*
 * Builds NotesViewModel objects for Dagger from a NotesRepository provider and an
 * AppUserConfigRepository provider. get resolves both providers and passes them to newInstance,
 * which calls the view model's constructor. Either create overload sets up the same two fields,
 * and each get call yields a new view model, while the repositories themselves are only shared if
 * their providers return shared instances.
 */
package com.lanvalio.office.ui.notes;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.office.repository.notes.NotesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  private final Provider<NotesRepository> repositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public NotesViewModel_Factory(Provider<NotesRepository> repositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public NotesViewModel get() {
    // Resolves the notes repository before the user config repository, matching the constructor's
    // parameter order; both providers are asked again on every call.
    return newInstance(repositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static NotesViewModel_Factory create(
      javax.inject.Provider<NotesRepository> repositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so this overload
    // produces the same kind of factory as the one taking Dagger providers.
    return new NotesViewModel_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static NotesViewModel_Factory create(Provider<NotesRepository> repositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new NotesViewModel_Factory(repositoryProvider, appUserConfigRepositoryProvider);
  }

  public static NotesViewModel newInstance(NotesRepository repository,
      AppUserConfigRepository appUserConfigRepository) {
    // Static, so a caller that already holds both repositories can construct the view model
    // without a factory instance.
    return new NotesViewModel(repository, appUserConfigRepository);
  }
}
