/*
 * Creates BookingViewModel objects from nine dependency providers covering saved state, offline
 * and online booking and signature storage, check-in and check-out, location, user configuration
 * and an Android Context. Building the factory only stores the providers, so nothing is resolved
 * until get() runs. Each get() pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor directly. The two create overloads differ only in the
 * provider type they accept, and both reach the same constructor. The constructor, create, get and
 * newInstance all take their arguments in one fixed order, and that order is what lines each value
 * up with its constructor parameter.
 */
package com.selsano.client.ui.booking;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.booking.BookingCheckInOutRepository;
import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.selsano.client.repository.booking.OnlineBookingRepository;
import com.selsano.client.repository.signature.OfflineSignatureRepository;
import com.selsano.client.repository.signature.OnlineSignatureRepository;
import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  // Queried on every get(); whichever handle it returns is the saved state the new view model
  // starts from.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  private final Provider<BookingCheckInOutRepository> checkInOutRepositoryProvider;

  private final Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider;

  private final Provider<OnlineBookingRepository> onlineBookingRepositoryProvider;

  private final Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider;

  // Held as a provider like the repositories, so the factory itself keeps no Context, only a way
  // to obtain one.
  private final Provider<Context> contextProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AppUserConfigRepository> appUserConfigRepositoryProvider;

  // Only stores the nine providers; no repository or Context is touched while the factory is being
  // built.
  public BookingViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<BookingCheckInOutRepository> checkInOutRepositoryProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      Provider<Context> contextProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    // Each field is final and assigned once, so a factory's providers never change after
    // construction.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
    this.checkInOutRepositoryProvider = checkInOutRepositoryProvider;
    this.offlineSignatureRepositoryProvider = offlineSignatureRepositoryProvider;
    this.onlineBookingRepositoryProvider = onlineBookingRepositoryProvider;
    this.onlineSignatureRepositoryProvider = onlineSignatureRepositoryProvider;
    this.contextProvider = contextProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appUserConfigRepositoryProvider = appUserConfigRepositoryProvider;
  }

  @Override
  public BookingViewModel get() {
    // Resolves the nine dependencies in field order and builds a new BookingViewModel on every
    // call. Whether view models share a dependency depends solely on what each provider returns.
    return newInstance(savedStateHandleProvider.get(), offlineBookingRepositoryProvider.get(), checkInOutRepositoryProvider.get(), offlineSignatureRepositoryProvider.get(), onlineBookingRepositoryProvider.get(), onlineSignatureRepositoryProvider.get(), contextProvider.get(), locationRepositoryProvider.get(), appUserConfigRepositoryProvider.get());
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields always
  // hold the Dagger Provider type.
  public static BookingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      javax.inject.Provider<BookingCheckInOutRepository> checkInOutRepositoryProvider,
      javax.inject.Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      javax.inject.Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      javax.inject.Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new BookingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider), Providers.asDaggerProvider(checkInOutRepositoryProvider), Providers.asDaggerProvider(offlineSignatureRepositoryProvider), Providers.asDaggerProvider(onlineBookingRepositoryProvider), Providers.asDaggerProvider(onlineSignatureRepositoryProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(locationRepositoryProvider), Providers.asDaggerProvider(appUserConfigRepositoryProvider));
  }

  // Takes Dagger providers as they are, without the wrapping done by the other overload.
  public static BookingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<BookingCheckInOutRepository> checkInOutRepositoryProvider,
      Provider<OfflineSignatureRepository> offlineSignatureRepositoryProvider,
      Provider<OnlineBookingRepository> onlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider,
      Provider<Context> contextProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppUserConfigRepository> appUserConfigRepositoryProvider) {
    return new BookingViewModel_Factory(savedStateHandleProvider, offlineBookingRepositoryProvider, checkInOutRepositoryProvider, offlineSignatureRepositoryProvider, onlineBookingRepositoryProvider, onlineSignatureRepositoryProvider, contextProvider, locationRepositoryProvider, appUserConfigRepositoryProvider);
  }

  // Builds the view model from already resolved values, without any provider; the argument order
  // mirrors the BookingViewModel constructor call below it.
  public static BookingViewModel newInstance(SavedStateHandle savedStateHandle,
      OfflineBookingRepository offlineBookingRepository,
      BookingCheckInOutRepository checkInOutRepository,
      OfflineSignatureRepository offlineSignatureRepository,
      OnlineBookingRepository onlineBookingRepository,
      OnlineSignatureRepository onlineSignatureRepository, Context context,
      LocationRepository locationRepository, AppUserConfigRepository appUserConfigRepository) {
    return new BookingViewModel(savedStateHandle, offlineBookingRepository, checkInOutRepository, offlineSignatureRepository, onlineBookingRepository, onlineSignatureRepository, context, locationRepository, appUserConfigRepository);
  }
}
