/*
 * Builds LockableViewModel instances from three providers: an application Context, a UserSession
 * and an AnalyticsRepository. get() pulls a current value from each provider in constructor order
 * and passes them to newInstance, which calls the view model's constructor. The static create
 * overloads build the factory from either Dagger or javax.inject providers.
 */
package com.lanvalio.features.shared.ui.base;

import android.content.Context;

import com.lanvalio.core.data.repository.UserSession;
import com.lanvalio.core.data.repository.analytics.AnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LockableViewModel_Factory implements Factory<LockableViewModel> {
  /**
   * Providers are stored instead of values, so each get() call resolves its dependencies at that
   * moment.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<UserSession> userSessionManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public LockableViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<UserSession> userSessionManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public LockableViewModel get() {
    // Builds a new LockableViewModel on every call; keeping one instance alive is up to the caller
    // that holds the result.
    return newInstance(applicationContextProvider.get(), userSessionManagerProvider.get(), analyticsRepositoryProvider.get());
  }

  public static LockableViewModel_Factory create(
      javax.inject.Provider<Context> applicationContextProvider,
      javax.inject.Provider<UserSession> userSessionManagerProvider,
      javax.inject.Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new LockableViewModel_Factory(Providers.asDaggerProvider(applicationContextProvider), Providers.asDaggerProvider(userSessionManagerProvider), Providers.asDaggerProvider(analyticsRepositoryProvider));
  }

  public static LockableViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<UserSession> userSessionManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new LockableViewModel_Factory(applicationContextProvider, userSessionManagerProvider, analyticsRepositoryProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without any
   * providers.
   */
  public static LockableViewModel newInstance(Context applicationContext,
      UserSession userSessionManager, AnalyticsRepository analyticsRepository) {
    return new LockableViewModel(applicationContext, userSessionManager, analyticsRepository);
  }
}
