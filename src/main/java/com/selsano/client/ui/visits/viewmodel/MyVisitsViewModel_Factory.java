/*
 * Supplies MyVisitsViewModel instances to Dagger from three providers: a SavedStateHandle, an
 * OnlineBookingRepository and an OfflineBookingRepository. The create overloads build the factory,
 * adapting javax.inject providers through Providers.asDaggerProvider when given them. get() draws
 * one value from each provider and forwards them to newInstance, which invokes the constructor.
 */
package com.selsano.client.ui.visits.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.selsano.client.repository.booking.OnlineBookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyVisitsViewModel_Factory implements Factory<MyVisitsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Online and offline repositories come from separate providers, so each is resolved on its own.
  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  public MyVisitsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
  }

  @Override
  public MyVisitsViewModel get() {
    // A new view model per call. The order, handle then online then offline repository, must match
    // the constructor, because both repository types are passed positionally.
    return newInstance(savedStateHandleProvider.get(), onlineBookingRepositoryProvider.get(), offlineBookingRepositoryProvider.get());
  }

  public static MyVisitsViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    // Wraps each javax.inject provider into Dagger's Provider type before construction.
    return new MyVisitsViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(onlineBookingRepositoryProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider));
  }

  public static MyVisitsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider) {
    // Uses Dagger providers unchanged.
    return new MyVisitsViewModel_Factory(savedStateHandleProvider, onlineBookingRepositoryProvider, offlineBookingRepositoryProvider);
  }

  // Static entry that builds the view model from already resolved dependencies, with no factory
  // instance needed.
  public static MyVisitsViewModel newInstance(SavedStateHandle savedStateHandle,
      OnlineBookingRepository onlineBookingRepository,
      OfflineBookingRepository offlineBookingRepository) {
    return new MyVisitsViewModel(savedStateHandle, onlineBookingRepository, offlineBookingRepository);
  }
}
