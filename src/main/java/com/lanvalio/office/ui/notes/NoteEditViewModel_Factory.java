/*
 * Builds NoteEditViewModel objects for Dagger from a UserRepository provider and a NotesRepository
 * provider. get resolves both providers and passes the results to newInstance, which calls the
 * view model's constructor. The two create overloads give the same wiring for either provider
 * type, and every get call returns a new view model.
 */
package com.lanvalio.office.ui.notes;

import com.lanvalio.office.repository.UserRepository;
import com.lanvalio.office.repository.notes.NotesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoteEditViewModel_Factory implements Factory<NoteEditViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotesRepository> notesRepositoryProvider;

  public NoteEditViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.notesRepositoryProvider = notesRepositoryProvider;
  }

  @Override
  public NoteEditViewModel get() {
    // Providers are resolved on each call, user repository first, then notes repository, matching
    // the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), notesRepositoryProvider.get());
  }

  public static NoteEditViewModel_Factory create(
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<NotesRepository> notesRepositoryProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so this overload ends in
    // the same state as the Dagger Provider overload below.
    return new NoteEditViewModel_Factory(Providers.asDaggerProvider(userRepositoryProvider), Providers.asDaggerProvider(notesRepositoryProvider));
  }

  public static NoteEditViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<NotesRepository> notesRepositoryProvider) {
    return new NoteEditViewModel_Factory(userRepositoryProvider, notesRepositoryProvider);
  }

  /**
   * Static, so a caller already holding both repositories can build the view model without a
   * factory object.
   */
  public static NoteEditViewModel newInstance(UserRepository userRepository,
      NotesRepository notesRepository) {
    return new NoteEditViewModel(userRepository, notesRepository);
  }
}
