/*
 * Builds MedicationAdministrationViewModel instances from three providers held for the factory's
 * lifetime: saved state, a medication repository and a client info repository. On every get all
 * three providers are queried afresh and their results are passed straight to newInstance, so no
 * view model or dependency is cached by this class. Each create overload ends in the same
 * constructor, with javax.inject providers first wrapped as Dagger providers.
 */
package com.lanvalio.features.mar.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.features.mar.repository.ClientInfoRepository;
import com.lanvalio.features.mar.repository.MedicationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationAdministrationViewModel_Factory implements Factory<MedicationAdministrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MedicationRepository> medicationRepositoryProvider;

  /**
   * Its type is ClientInfoRepository even though the field name says office; it feeds the
   * constructor's third argument.
   */
  private final Provider<ClientInfoRepository> officeInfoRepositoryProvider;

  public MedicationAdministrationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ClientInfoRepository> officeInfoRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.medicationRepositoryProvider = medicationRepositoryProvider;
    this.officeInfoRepositoryProvider = officeInfoRepositoryProvider;
  }

  @Override
  public MedicationAdministrationViewModel get() {
    // The three values are passed by position, so their order must match newInstance and the view
    // model constructor: saved state, medication repository, then client info repository. Java
    // evaluates them left to right, so the saved-state provider is queried first.
    return newInstance(savedStateHandleProvider.get(), medicationRepositoryProvider.get(), officeInfoRepositoryProvider.get());
  }

  public static MedicationAdministrationViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<MedicationRepository> medicationRepositoryProvider,
      javax.inject.Provider<ClientInfoRepository> officeInfoRepositoryProvider) {
    // Each of the three javax.inject providers is wrapped separately, keeping the same argument
    // order as the constructor.
    return new MedicationAdministrationViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(medicationRepositoryProvider), Providers.asDaggerProvider(officeInfoRepositoryProvider));
  }

  public static MedicationAdministrationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MedicationRepository> medicationRepositoryProvider,
      Provider<ClientInfoRepository> officeInfoRepositoryProvider) {
    return new MedicationAdministrationViewModel_Factory(savedStateHandleProvider, medicationRepositoryProvider, officeInfoRepositoryProvider);
  }

  /**
   * Lets callers that already hold all three dependencies build the view model without going
   * through providers.
   */
  public static MedicationAdministrationViewModel newInstance(SavedStateHandle savedStateHandle,
      MedicationRepository medicationRepository, ClientInfoRepository officeInfoRepository) {
    return new MedicationAdministrationViewModel(savedStateHandle, medicationRepository, officeInfoRepository);
  }
}
