/*
 * Builds MyClientsViewModel instances from a careplan forms repository provider and a clients
 * repository provider. The constructor stores both. get() resolves them in that order and passes
 * them to newInstance, which calls the view model constructor. The create overloads differ only in
 * whether javax.inject providers are wrapped first.
 */
package com.selsano.client.ui.myclients;

import com.selsano.client.repository.clients.CareplanFormsRepository;
import com.selsano.client.repository.clients.ClientsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyClientsViewModel_Factory implements Factory<MyClientsViewModel> {
  private final Provider<CareplanFormsRepository> careplansRepositoryProvider;

  private final Provider<ClientsRepository> clientsRepositoryProvider;

  public MyClientsViewModel_Factory(Provider<CareplanFormsRepository> careplansRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    this.careplansRepositoryProvider = careplansRepositoryProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
  }

  /**
   * Every call constructs a new view model; neither the providers' results nor the view model are
   * kept.
   */
  @Override
  public MyClientsViewModel get() {
    return newInstance(careplansRepositoryProvider.get(), clientsRepositoryProvider.get());
  }

  /**
   * Both providers are wrapped with Providers.asDaggerProvider so the stored fields match the
   * other overload.
   */
  public static MyClientsViewModel_Factory create(
      javax.inject.Provider<CareplanFormsRepository> careplansRepositoryProvider,
      javax.inject.Provider<ClientsRepository> clientsRepositoryProvider) {
    return new MyClientsViewModel_Factory(Providers.asDaggerProvider(careplansRepositoryProvider), Providers.asDaggerProvider(clientsRepositoryProvider));
  }

  public static MyClientsViewModel_Factory create(
      Provider<CareplanFormsRepository> careplansRepositoryProvider,
      Provider<ClientsRepository> clientsRepositoryProvider) {
    return new MyClientsViewModel_Factory(careplansRepositoryProvider, clientsRepositoryProvider);
  }

  /**
   * Direct construction for callers holding both repositories; careplans come first, matching the
   * view model constructor.
   */
  public static MyClientsViewModel newInstance(CareplanFormsRepository careplansRepository,
      ClientsRepository clientsRepository) {
    return new MyClientsViewModel(careplansRepository, clientsRepository);
  }
}
