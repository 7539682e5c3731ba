/*
 * Builds UpdateClientFeedViewModel instances from a SavedStateHandle provider and an online
 * booking repository provider. The providers are kept from construction. Each get() resolves both
 * in constructor order and passes them to newInstance. Both create overloads end in the same
 * constructor, and one of them first wraps javax.inject providers into Dagger providers.
 */
package com.selsano.client.ui.booking;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.booking.OnlineBookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateClientFeedViewModel_Factory implements Factory<UpdateClientFeedViewModel> {
  // Consulted on every get(), so each view model receives the handle the provider returns at that
  // moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  public UpdateClientFeedViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
  }

  @Override
  public UpdateClientFeedViewModel get() {
    // Every call yields a new view model; the factory keeps no instance.
    return newInstance(savedStateHandleProvider.get(), onlineBookingRepositoryProvider.get());
  }

  public static UpdateClientFeedViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new UpdateClientFeedViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(onlineBookingRepositoryProvider));
  }

  public static UpdateClientFeedViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider) {
    return new UpdateClientFeedViewModel_Factory(savedStateHandleProvider, onlineBookingRepositoryProvider);
  }

  // Skips the providers; the caller supplies already resolved values in constructor order.
  public static UpdateClientFeedViewModel newInstance(SavedStateHandle savedStateHandle,
      OnlineBookingRepository onlineBookingRepository) {
    return new UpdateClientFeedViewModel(savedStateHandle, onlineBookingRepository);
  }
}
