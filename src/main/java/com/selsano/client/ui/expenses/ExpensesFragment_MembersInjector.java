/*
 * Fills the appUserConfigRepository field of an existing ExpensesFragment. The provider is stored
 * at construction, and each injectMembers call asks it for a repository and assigns that value
 * through the static helper.
 */
package com.selsano.client.ui.expenses;

import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpensesFragment_MembersInjector implements MembersInjector<ExpensesFragment> {
  /**
   * Asked once per injectMembers call; this provider decides whether fragments share one
   * repository.
   */
  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ExpensesFragment_MembersInjector(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  public static MembersInjector<ExpensesFragment> create(
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ExpensesFragment_MembersInjector(appUserConfigRepositoryProvider);
  }

  public static MembersInjector<ExpensesFragment> create(
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Wraps the javax.inject provider so both create overloads build the same injector.
    return new ExpensesFragment_MembersInjector(Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static void injectAppUserConfigRepository(
      ExpensesFragment instance, AppUserConfigRepository appUserConfigRepository) {
    // Plain field write that overwrites any earlier value; the field must be visible from this
    // package.
    instance.appUserConfigRepository = appUserConfigRepository;
  }

  @Override
  public void injectMembers(ExpensesFragment instance) {
    injectAppUserConfigRepository(instance, appUserConfigRepositoryProvider.get());
  }
}
