/*
 * Supplies UserRepository instances from four suppliers: a NetworkService, an OfficeRoomService, a
 * CoroutineScope and a CoroutineDispatcher. The create overloads accept either javax.inject or
 * dagger.internal suppliers and store them unchanged or wrapped. get resolves all four, in the
 * order of the constructor's parameters, and forwards them to newInstance. Because the four
 * parameter types differ, putting the arguments in a different order would fail to compile rather
 * than silently mix up dependencies.
 */
package com.lanvalio.office.repository;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UserRepository_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UserRepository get() {
    // Each supplier is asked exactly once per call, in order: network, room, scope, then
    // dispatcher, so every call returns a new repository built from whatever the suppliers hand
    // back at that moment.
    return newInstance(networkServiceProvider.get(), roomServiceProvider.get(), externalScopeProvider.get(), dispatcherProvider.get());
  }

  public static UserRepository_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider,
      javax.inject.Provider<CoroutineScope> externalScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
    // Each of the four javax.inject suppliers is wrapped separately, and the wrapped suppliers are
    // kept in the same order as the constructor's parameters.
    return new UserRepository_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(roomServiceProvider), Providers.asDaggerProvider(externalScopeProvider), Providers.asDaggerProvider(dispatcherProvider));
  }

  public static UserRepository_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<OfficeRoomService> roomServiceProvider,
      Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UserRepository_Factory(networkServiceProvider, roomServiceProvider, externalScopeProvider, dispatcherProvider);
  }

  /**
   * Lets a caller pass all four dependencies directly, for example a specific scope and
   * dispatcher, without building any supplier.
   */
  public static UserRepository newInstance(NetworkService networkService,
      OfficeRoomService roomService, CoroutineScope externalScope,
      CoroutineDispatcher dispatcher) {
    return new UserRepository(networkService, roomService, externalScope, dispatcher);
  }
}
