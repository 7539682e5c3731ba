/*
 * Builds ExpenseDetailsViewModel instances from three stored providers. get fetches an expense
 * repository, an online-booking repository and a user-config repository, in that order, and passes
 * them to newInstance, which calls the constructor. The create overloads accept either Dagger or
 * javax.inject providers and wrap the latter with Providers.asDaggerProvider, so the fields always
 * hold Dagger providers.
 */
package com.selsano.client.ui.expenses;

import com.selsano.client.repository.booking.OnlineBookingRepository;
import com.selsano.client.repository.expenses.ExpenseRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpenseDetailsViewModel_Factory implements Factory<ExpenseDetailsViewModel> {
  /**
   * Each of the three providers is asked exactly once per get call.
   */
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  public ExpenseDetailsViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public ExpenseDetailsViewModel get() {
    // Returns a new view model on every call; no instance is kept here, so any sharing comes only
    // from the providers themselves.
    return newInstance(expenseRepositoryProvider.get(), onlineBookingRepositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  public static ExpenseDetailsViewModel_Factory create(
      javax.inject.Provider<ExpenseRepository> expenseRepositoryProvider,
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each javax.inject provider is adapted before the constructor is called, so this overload and
    // the next build identical factories.
    return new ExpenseDetailsViewModel_Factory(Providers.asDaggerProvider(expenseRepositoryProvider), Providers.asDaggerProvider(onlineBookingRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  public static ExpenseDetailsViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new ExpenseDetailsViewModel_Factory(expenseRepositoryProvider, onlineBookingRepositoryProvider, appUserConfigRepositoryProvider);
  }

  /**
   * Static so a caller that already holds the three repositories can build the view model without
   * a factory; the parameter order must match the constructor's.
   */
  public static ExpenseDetailsViewModel newInstance(ExpenseRepository expenseRepository,
      OnlineBookingRepository onlineBookingRepository,
      AppUserConfigRepository appUserConfigRepository) {
    return new ExpenseDetailsViewModel(expenseRepository, onlineBookingRepository, appUserConfigRepository);
  }
}
