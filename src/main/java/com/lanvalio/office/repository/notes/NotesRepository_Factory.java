/*
 * Supplies NotesRepository instances from three suppliers: a NetworkService, a CoroutineScope and
 * a CoroutineDispatcher. The create overloads store these suppliers, wrapped or unchanged. get
 * asks each supplier for a value and hands all three to newInstance in constructor order. None of
 * the three values is obtained until get runs.
 */
package com.lanvalio.office.repository.notes;

import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class NotesRepository_Factory implements Factory<NotesRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NotesRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotesRepository get() {
    // Evaluated left to right, so the network service is fetched first, then the scope, then the
    // dispatcher, and each call builds a new repository.
    return newInstance(networkServiceProvider.get(), externalScopeProvider.get(), dispatcherProvider.get());
  }

  public static NotesRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // The three javax.inject suppliers are each wrapped with Providers.asDaggerProvider and stored
    // in the same order as the constructor's parameters.
    return new NotesRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static NotesRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NotesRepository_Factory(networkServiceProvider, externalScopeProvider, dispatcherProvider);
  }

  /**
   * Lets a caller supply the service, scope and dispatcher directly, with no suppliers involved.
   */
  public static NotesRepository newInstance(NetworkService networkService,
      CoroutineScope externalScope, CoroutineDispatcher dispatcher) {
    return new NotesRepository(networkService, externalScope, dispatcher);
  }
}
