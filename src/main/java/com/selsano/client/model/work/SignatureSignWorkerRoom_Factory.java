/*
 * Creates SignatureSignWorkerRoom instances from a per-call Context and WorkerParameters plus a
 * NetworkService and CaregiverRoomService drawn from providers. get() takes the two per-call
 * values and resolves both services before delegating to newInstance, so each call yields a new
 * worker.
 */
package com.selsano.client.model.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvalio.core.database.room.CaregiverRoomService;
import com.lanvalio.core.network.NetworkService;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SignatureSignWorkerRoom_Factory {
  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Resolved at each get(), after the NetworkService provider, since Java evaluates arguments left
   * to right.
   */
  private final Provider<CaregiverRoomService> roomServiceProvider;

  public SignatureSignWorkerRoom_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> roomServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.roomServiceProvider = roomServiceProvider;
  }

  public SignatureSignWorkerRoom get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, networkServiceProvider.get(), roomServiceProvider.get());
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider so this overload and the
   * next share one constructor.
   */
  public static SignatureSignWorkerRoom_Factory create(
      javax.inject.Provider<NetworkService> networkServiceProvider,
      javax.inject.Provider<CaregiverRoomService> roomServiceProvider) {
    return new SignatureSignWorkerRoom_Factory(Providers.asDaggerProvider(networkServiceProvider), Providers.asDaggerProvider(roomServiceProvider));
  }

  public static SignatureSignWorkerRoom_Factory create(
      Provider<NetworkService> networkServiceProvider,
      Provider<CaregiverRoomService> roomServiceProvider) {
    return new SignatureSignWorkerRoom_Factory(networkServiceProvider, roomServiceProvider);
  }

  /**
   * Passes its four arguments to the worker constructor in the same order they arrive.
   */
  public static SignatureSignWorkerRoom newInstance(Context appContext,
      WorkerParameters workerParams, NetworkService networkService, CaregiverRoomService roomService) {
    return new SignatureSignWorkerRoom(appContext, workerParams, networkService, roomService);
  }
}
