/*
 * Builds LandingPageViewModel instances for Dagger from four providers: a SavedStateHandle, the
 * landing repository, the offline booking repository and the online signature repository. get()
 * pulls one value from each provider in that order and passes them to newInstance, which calls the
 * constructor directly. The create overloads take either javax or Dagger providers. javax ones are
 * wrapped first, so the stored fields are always Dagger providers.
 */
package com.selsano.client.ui.landing;

import androidx.lifecycle.SavedStateHandle;

import com.selsano.client.repository.LandingRepository;
import com.selsano.client.repository.booking.OfflineBookingRepository;
import com.selsano.client.repository.signature.OnlineSignatureRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LandingPageViewModel_Factory implements Factory<LandingPageViewModel> {
  /**
   * Queried once per get() call, like the other three providers; none of the resolved values are
   * cached in this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<OfflineBookingRepository> offlineBookingRepositoryProvider;

  private final Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider;

  public LandingPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.offlineBookingRepositoryProvider = offlineBookingRepositoryProvider;
    this.onlineSignatureRepositoryProvider = onlineSignatureRepositoryProvider;
  }

  @Override
  public LandingPageViewModel get() {
    // The argument order must match newInstance and the view model constructor: handle, landing,
    // offline booking, online signature. If any provider throws, construction stops before a view
    // model exists.
    return newInstance(savedStateHandleProvider.get(), landingRepositoryProvider.get(), offlineBookingRepositoryProvider.get(), onlineSignatureRepositoryProvider.get());
  }

  public static LandingPageViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<LandingRepository> landingRepositoryProvider,
      javax.inject.Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      javax.inject.Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    // Each javax provider is wrapped separately with Providers.asDaggerProvider and passed in the
    // same positional order as the constructor parameters.
    return new LandingPageViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(landingRepositoryProvider), Providers.asDaggerProvider(offlineBookingRepositoryProvider), Providers.asDaggerProvider(onlineSignatureRepositoryProvider));
  }

  public static LandingPageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LandingRepository> landingRepositoryProvider,
      Provider<OfflineBookingRepository> offlineBookingRepositoryProvider,
      Provider<OnlineSignatureRepository> onlineSignatureRepositoryProvider) {
    return new LandingPageViewModel_Factory(savedStateHandleProvider, landingRepositoryProvider, offlineBookingRepositoryProvider, onlineSignatureRepositoryProvider);
  }

  /**
   * Lets callers build the view model from already-resolved values without going through the
   * providers.
   */
  public static LandingPageViewModel newInstance(SavedStateHandle savedStateHandle,
      LandingRepository landingRepository, OfflineBookingRepository offlineBookingRepository,
      OnlineSignatureRepository onlineSignatureRepository) {
    return new LandingPageViewModel(savedStateHandle, landingRepository, offlineBookingRepository, onlineSignatureRepository);
  }
}
