/*
 * Builds CaregiverOfflineDataViewModel from eight dependencies: a sync manager, online and offline
 * booking repositories, online and offline signature repositories, an online task gateway, a tasks
 * repository and a clients repository. The factory stores one provider per dependency at
 * construction. On each get() it asks every provider once and passes the results to newInstance(),
 * which calls the view model's constructor. Both create overloads reach the same constructor, and
 * one of them first wraps javax.inject providers with Providers.asDaggerProvider. No state is
 * shared between calls apart from the stored providers.
 */
package com.selsano.client.ui;

import com.selsano.client.gateway.OnlineTaskGateway;
import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.selsano.client.repository.booking.OnlineBookingRepository;
import com.selsano.client.repository.clients.ClientsRepository;
import com.selsano.client.repository.signature.OfflineSignatureRepository;
import com.selsano.client.repository.signature.OnlineSignatureRepository;
import com.selsano.client.repository.tasks.TasksRepository;
import com.lanvalio.core.data.repository.sync.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CaregiverOfflineDataViewModel_Factory implements Factory<CaregiverOfflineDataViewModel> {
  /**
   * There is one provider per constructor argument. Values are fetched only inside get(), so
   * building the factory does not call any of them.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  private final Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider;

  private final Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider;

  private final Provider<OnlineTaskGateway> onlineTaskGatewayProvider;

  private final Provider<TasksRepository> tasksRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null.
   */
  public CaregiverOfflineDataViewModel_Factory(Provider<SyncManager> syncManagerProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      Provider<OnlineTaskGateway> onlineTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    this.syncManagerProvider = syncManagerProvider;
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
    this.onlineSignatureRepositoryProvider = onlineSignatureRepositoryProvider;
    this.offlineSignatureRepositoryProvider = offlineSignatureRepositoryProvider;
    this.onlineTaskGatewayProvider = onlineTaskGatewayProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in constructor order,
   * from the sync manager to the clients repository. If one throws, the rest are not asked and no
   * view model is built. Each call builds a separate view model; whether the dependencies passed
   * in are shared depends on the providers.
   */
  @Override
  public CaregiverOfflineDataViewModel get() {
    return newInstance(syncManagerProvider.get(), onlineBookingRepositoryProvider.get(), offlineBookingRepositoryProvider.get(), onlineSignatureRepositoryProvider.get(), offlineSignatureRepositoryProvider.get(), onlineTaskGatewayProvider.get(), tasksRepositoryProvider.get(), clientsRepositoryProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped as a Dagger provider before it is
   * stored, so get() treats both kinds alike.
   */
  public static CaregiverOfflineDataViewModel_Factory create(
      javax.inject.Provider<SyncManager> syncManagerProvider,
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      javax.inject.Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      javax.inject.Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      javax.inject.Provider<OnlineTaskGateway> onlineTaskGatewayProvider,
      javax.inject.Provider<TasksRepository> tasksRepositoryProvider,
      javax.inject.Provider<ClientsRepository> clientsRepositoryProvider) {
    return new CaregiverOfflineDataViewModel_Factory(Providers.asDaggerProvider(syncManagerProvider), Providers.asDaggerProvider(onlineBookingRepositoryProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider), Providers.asDaggerProvider(onlineSignatureRepositoryProvider), Providers.asDaggerProvider(offlineSignatureRepositoryProvider), Providers.asDaggerProvider(onlineTaskGatewayProvider), Providers.asDaggerProvider(tasksRepositoryProvider), Providers.asDaggerProvider(clientsRepositoryProvider));
  }

  /**
   * Overload for Dagger providers, which are stored without wrapping.
   */
  public static CaregiverOfflineDataViewModel_Factory create(
      Provider<SyncManager> syncManagerProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      Provider<OnlineTaskGateway> onlineTaskGatewayProvider,
      Provider<TasksRepository> tasksRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    return new CaregiverOfflineDataViewModel_Factory(syncManagerProvider, onlineBookingRepositoryProvider, offlineBookingRepositoryProvider, onlineSignatureRepositoryProvider, offlineSignatureRepositoryProvider, onlineTaskGatewayProvider, tasksRepositoryProvider, clientsRepositoryProvider);
  }

  /**
   * Builds the view model from ready values with no provider involved, and returns a new instance
   * on every call. The parameter order must match the view model's constructor. Callers that hold
   * the dependencies themselves can use this method and skip the factory object.
   */
  public static CaregiverOfflineDataViewModel newInstance(SyncManager syncManager,
      OnlineBookingRepository onlineBookingRepository,
      OfflineBookingRepository offlineBookingRepository,
      OnlineSignatureRepository onlineSignatureRepository,
      OfflineSignatureRepository offlineSignatureRepository, OnlineTaskGateway onlineTaskGateway,
      TasksRepository tasksRepository, ClientsRepository clientsRepository) {
    return new CaregiverOfflineDataViewModel(syncManager, onlineBookingRepository, offlineBookingRepository, onlineSignatureRepository, offlineSignatureRepository, onlineTaskGateway, tasksRepository, clientsRepository);
  }
}
