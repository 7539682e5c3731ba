/*
 * Dagger factory for ClientViewModel, built from a ClientsRepository and a SavedStateHandle. get()
 * resolves both Providers and passes them to the static newInstance, which calls the constructor,
 * so every get() yields a new view model.
 */
package com.selsano.client.ui.myclients;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.clients.ClientsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientViewModel_Factory implements Factory<ClientViewModel> {
  private final Provider<ClientsRepository> repositoryProvider;

  /**
   * The SavedStateHandle is resolved from its Provider only inside get(), at the moment the view
   * model is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ClientViewModel_Factory(Provider<ClientsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ClientViewModel get() {
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ClientViewModel_Factory create(Provider<ClientsRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ClientViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static ClientViewModel newInstance(ClientsRepository repository,
      SavedStateHandle savedStateHandle) {
    return new ClientViewModel(repository, savedStateHandle);
  }
}
