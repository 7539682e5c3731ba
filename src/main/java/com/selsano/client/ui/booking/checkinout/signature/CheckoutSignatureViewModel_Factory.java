/*
 * Builds CheckoutSignatureViewModel instances from an OfflineSignatureRepository provider. Each
 * get() call fetches a repository from the provider and passes it to newInstance, so every call
 * yields a fresh view model. The two create overloads differ only in whether the provider first
 * has to be adapted from javax.inject.
 */
package com.selsano.client.ui.booking.checkinout.signature;

import com.selsano.client.repository.signature.OfflineSignatureRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CheckoutSignatureViewModel_Factory implements Factory<CheckoutSignatureViewModel> {
  private final Provider<OfflineSignatureRepository> repositoryProvider;

  public CheckoutSignatureViewModel_Factory(
      Provider<OfflineSignatureRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckoutSignatureViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CheckoutSignatureViewModel_Factory create(
      javax.inject.Provider<OfflineSignatureRepository> repositoryProvider) {
    return new CheckoutSignatureViewModel_Factory(Providers.asDaggerProvider(repositoryProvider));
  }

  public static CheckoutSignatureViewModel_Factory create(
      Provider<OfflineSignatureRepository> repositoryProvider) {
    return new CheckoutSignatureViewModel_Factory(repositoryProvider);
  }

  /**
   * This is a plain constructor call with no provider involved, for callers that already hold a
   * repository.
   */
  public static CheckoutSignatureViewModel newInstance(OfflineSignatureRepository repository) {
    return new CheckoutSignatureViewModel(repository);
  }
}
