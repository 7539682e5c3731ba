/*
 * Creates ResetPasswordViewModel objects from four providers: a SavedStateHandle, a
 * ResetPasswordRepository, a UserSession and a SyncManager. The create overloads accept either
 * Dagger or javax.inject providers. get resolves each provider and passes the results to
 * newInstance, which calls the view model's constructor with the arguments in the same order.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.UserSession;
import com.lanvalio.core.data.repository.resetpassword.ResetPasswordRepository;
import com.lanvalio.core.data.repository.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  /**
   * Read once per get call and passed as the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SyncManager> syncManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs.
   */
  public ResetPasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<SyncManager> syncManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resetPasswordRepositoryProvider = resetPasswordRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Queries each provider in constructor order on every call, so two calls yield two separate
    // view models. If any provider throws, the call fails before the constructor runs, and
    // providers later in the list are not reached.
    return newInstance(savedStateHandleProvider.get(), resetPasswordRepositoryProvider.get(), userSessionProvider.get(), syncManagerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      javax.inject.Provider<UserSession> userSessionProvider,
      javax.inject.Provider<SyncManager> syncManagerProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider so that both overloads
    // end up holding the same provider type.
    return new ResetPasswordViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(resetPasswordRepositoryProvider), Providers.asDaggerProvider(userSessionProvider), Providers.asDaggerProvider(syncManagerProvider));
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResetPasswordRepository> resetPasswordRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<SyncManager> syncManagerProvider) {
    return new ResetPasswordViewModel_Factory(savedStateHandleProvider, resetPasswordRepositoryProvider, userSessionProvider, syncManagerProvider);
  }

  /**
   * The argument order must match the constructor's parameters: state handle, repository, session,
   * then sync manager.
   */
  public static ResetPasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      ResetPasswordRepository resetPasswordRepository, UserSession userSession,
      SyncManager syncManager) {
    return new ResetPasswordViewModel(savedStateHandle, resetPasswordRepository, userSession, syncManager);
  }
}
