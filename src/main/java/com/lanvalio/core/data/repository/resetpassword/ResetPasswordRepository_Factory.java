/*
 * Supplies ResetPasswordRepository instances that depend only on the network service. The provider
 * is kept until get() is called, then resolved once per call and handed to newInstance, which
 * constructs a new repository each time.
 */
package com.lanvalio.core.data.repository.resetpassword;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResetPasswordRepository_Factory implements Factory<ResetPasswordRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public ResetPasswordRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ResetPasswordRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static ResetPasswordRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // The javax.inject provider is adapted to the internal Provider type before storing, matching
    // the second create overload.
    return new ResetPasswordRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static ResetPasswordRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new ResetPasswordRepository_Factory(networkServiceProvider);
  }

  public static ResetPasswordRepository newInstance(NetworkService networkService) {
    return new ResetPasswordRepository(networkService);
  }
}
