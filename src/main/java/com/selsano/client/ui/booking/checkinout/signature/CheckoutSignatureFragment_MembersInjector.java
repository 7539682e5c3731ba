/*
 * Supplies a CheckoutSignatureFragment with its AppUserConfigRepository by writing the field
 * directly. The injector holds a provider from construction onward. Each injectMembers call asks
 * that provider for a repository and hands it to the static setter. Code that already has a
 * repository can call the setter itself.
 */
package com.selsano.client.ui.booking.checkinout.signature;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckoutSignatureFragment_MembersInjector implements MembersInjector<CheckoutSignatureFragment> {
  /**
   * The provider is asked once per injectMembers call, so each fragment receives whatever the
   * provider returns at that moment.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CheckoutSignatureFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<CheckoutSignatureFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CheckoutSignatureFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * This overload accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both create paths build the same kind of injector.
   */
  public static MembersInjector<CheckoutSignatureFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CheckoutSignatureFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(CheckoutSignatureFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  public static void injectAppUserConfigRepository(CheckoutSignatureFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    // The field is assigned directly, so it cannot be private and holds no value until this method
    // runs.
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
