/*
 * Fills the appUserConfigRepository field of a CareplanFormFragment from a provider stored at
 * construction. A caller builds the injector through either create overload and then calls
 * injectMembers. That method resolves the provider and hands the value to the static setter.
 */
package com.selsano.client.ui.myclients;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CareplanFormFragment_MembersInjector implements MembersInjector<CareplanFormFragment> {
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public CareplanFormFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<CareplanFormFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CareplanFormFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so both overloads reach the
   * same constructor and field type.
   */
  public static MembersInjector<CareplanFormFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new CareplanFormFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(CareplanFormFragment instance) {
    // The provider is resolved on every call, so each injection gets whatever the provider returns
    // at that moment.
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can assign it without building an
   * injector; the field it writes must be reachable from this package.
   */
  public static void injectAppUserConfigRepository(CareplanFormFragment instance,
      AppUserConfigRepository appUserConfigRepository) {
    instance.appUserConfigRepository = appUserConfigRepository;
  }
}
