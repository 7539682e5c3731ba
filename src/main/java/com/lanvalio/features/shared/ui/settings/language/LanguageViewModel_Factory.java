/*
 * Builds LanguageViewModel instances for Dagger, pulling a UserSession from the provider it holds
 * each time one is requested.
 */
package com.lanvalio.features.shared.ui.settings.language;

import com.lanvalio.core.data.repository.UserSession;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<UserSession> userSessionManagerProvider;

  public LanguageViewModel_Factory(Provider<UserSession> userSessionManagerProvider) {
    this.userSessionManagerProvider = userSessionManagerProvider;
  }

  @Override
  public LanguageViewModel get() {
    // The provider is asked again on every call, so each new view model gets whatever UserSession
    // that binding supplies at that moment.
    return newInstance(userSessionManagerProvider.get());
  }

  public static LanguageViewModel_Factory create(
      javax.inject.Provider<UserSession> userSessionManagerProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so that both create
    // overloads store the same provider type.
    return new LanguageViewModel_Factory(Providers.asDaggerProvider(userSessionManagerProvider));
  }

  public static LanguageViewModel_Factory create(
      Provider<UserSession> userSessionManagerProvider) {
    return new LanguageViewModel_Factory(userSessionManagerProvider);
  }

  /**
   * Lets callers build the view model straight from a session they already hold, without a factory
   * instance.
   */
  public static LanguageViewModel newInstance(UserSession userSessionManager) {
    return new LanguageViewModel(userSessionManager);
  }
}
