/*
 * Supplies FCMTokenManager instances to Dagger from a NetworkService provider and an
 * FCMTokenPreferences provider. get resolves both and passes them to newInstance, which calls the
 * constructor and can also be used directly with plain values.
 */
package com.lanvalio.core.data.repository.analytics;

import com.lanvalio.core.network.NetworkService;
import com.lanvalio.core.preferences.features.fcm.FCMTokenPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FCMTokenManager_Factory implements Factory<FCMTokenManager> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<FCMTokenPreferences> fcmTokenPreferencesProvider;

  public FCMTokenManager_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<FCMTokenPreferences> fcmTokenPreferencesProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.fcmTokenPreferencesProvider = fcmTokenPreferencesProvider;
  }

  @Override
  public FCMTokenManager get() {
    // Network service first, then token preferences, matching the constructor; a new manager is
    // made on every call.
    return newInstance(networkServiceProvider.get(), fcmTokenPreferencesProvider.get());
  }

  public static FCMTokenManager_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<FCMTokenPreferences> fcmTokenPreferencesProvider) {
    // Adapts both javax.inject providers to the Dagger Provider type; the overload below stores
    // Dagger providers as given.
    return new FCMTokenManager_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(fcmTokenPreferencesProvider));
  }

  public static FCMTokenManager_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<FCMTokenPreferences> fcmTokenPreferencesProvider) {
    return new FCMTokenManager_Factory(networkServiceProvider, fcmTokenPreferencesProvider);
  }

  public static FCMTokenManager newInstance(NetworkService networkService,
      FCMTokenPreferences fcmTokenPreferences) {
    return new FCMTokenManager(networkService, fcmTokenPreferences);
  }
}
