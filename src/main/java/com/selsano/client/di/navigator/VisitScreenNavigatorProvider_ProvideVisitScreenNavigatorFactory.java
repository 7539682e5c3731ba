/*
 * Creates the VisitScreenNavigator from the application Context: the Context comes from the
 * injected provider at get() time and goes to the VisitScreenNavigatorProvider singleton, whose
 * result is checked for null. The static provideVisitScreenNavigator can be called directly by
 * code that already holds a Context, skipping the provider.
 */
package com.selsano.client.di.navigator;

import android.content.Context;

import com.lanvalio.features.shared.model.VisitScreenNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory implements Factory<VisitScreenNavigator> {
  private final Provider<Context> applicationContextProvider;

  public VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public VisitScreenNavigator get() {
    return provideVisitScreenNavigator(applicationContextProvider.get());
  }

  public static VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory create(
      javax.inject.Provider<Context> applicationContextProvider) {
    // The javax.inject.Provider is adapted to Dagger's provider type; the other overload takes
    // that type as it is.
    return new VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory(Providers.asDaggerProvider(applicationContextProvider));
  }

  public static VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory create(
      Provider<Context> applicationContextProvider) {
    return new VisitScreenNavigatorProvider_ProvideVisitScreenNavigatorFactory(applicationContextProvider);
  }

  /**
   * Throws NullPointerException when the module method yields null.
   */
  public static VisitScreenNavigator provideVisitScreenNavigator(Context applicationContext) {
    return Preconditions.checkNotNullFromProvides(VisitScreenNavigatorProvider.INSTANCE.provideVisitScreenNavigator(applicationContext));
  }
}
