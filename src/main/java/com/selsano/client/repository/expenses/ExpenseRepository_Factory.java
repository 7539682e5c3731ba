/*
 * Supplies ExpenseRepository objects to Dagger, built from one NetworkService. get() pulls a
 * NetworkService from the stored provider and hands it to newInstance, which runs the constructor.
 * The create overloads accept either a Dagger or a javax.inject provider and wrap the latter with
 * Providers.asDaggerProvider.
 */
package com.selsano.client.repository.expenses;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpenseRepository_Factory implements Factory<ExpenseRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public ExpenseRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ExpenseRepository get() {
    // Nothing is cached here, so each call constructs a new ExpenseRepository.
    return newInstance(networkServiceProvider.get());
  }

  public static ExpenseRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    return new ExpenseRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static ExpenseRepository_Factory create(Provider<NetworkService> networkServiceProvider) {
    return new ExpenseRepository_Factory(networkServiceProvider);
  }

  public static ExpenseRepository newInstance(NetworkService networkService) {
    return new ExpenseRepository(networkService);
  }
}
