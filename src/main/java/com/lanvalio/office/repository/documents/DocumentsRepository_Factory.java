/*
 * Supplies DocumentsRepository instances from a single NetworkService supplier. get fetches the
 * service only when it is called and constructs the repository through newInstance, so each call
 * yields a new repository.
 */
package com.lanvalio.office.repository.documents;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DocumentsRepository_Factory implements Factory<DocumentsRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  public DocumentsRepository_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public DocumentsRepository get() {
    return newInstance(networkServiceProvider.get());
  }

  public static DocumentsRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider) {
    // Adapts a javax.inject supplier so that it can be stored in the dagger.internal.Provider
    // field.
    return new DocumentsRepository_Factory(Providers.asDaggerProvider(networkServiceProvider));
  }

  public static DocumentsRepository_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new DocumentsRepository_Factory(networkServiceProvider);
  }

  /**
   * Constructs the repository from an existing service, without a supplier.
   */
  public static DocumentsRepository newInstance(NetworkService networkService) {
    return new DocumentsRepository(networkService);
  }
}
