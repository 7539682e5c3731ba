/*
 * Sets the AppUserConfigRepository dependency on a ContactsDialog that already exists. The single
 * provider is kept from construction. Each injectMembers call takes one value from it and passes
 * that value to the static helper, which writes the dialog's field directly.
 */
package com.lanvalio.office.ui.contacts;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link MembersInjector} for {@link ContactsDialog}.
 *
 */
public final class ContactsDialog_MembersInjector implements MembersInjector<ContactsDialog> {
  /**
   * Queried once per injectMembers call, not when the injector is built.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ContactsDialog_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<ContactsDialog> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ContactsDialog_MembersInjector(appUserConfigRepositoryProvider);
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, then builds the same injector
   * as the other overload.
   */
  public static MembersInjector<ContactsDialog> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ContactsDialog_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  @Override
  public void injectMembers(ContactsDialog instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }

  /**
   * Injects the appUserConfigRepository property of the object provided.
   * @param object The object to be injected.
   * @param property The dependency to inject.
   */
  public static void injectAppUserConfigRepository(ContactsDialog object,
      AppUserConfigRepository property) {
    // This is a plain field write, so the dialog's field must be visible from this package, and
    // any earlier value is overwritten.
    object.appUserConfigRepository = property;
  }
}
