/*
 * Builds AmountToUseViewModel instances for Dagger from a PTOEditingRepository provider and an
 * AppSettingsRepository provider. The providers are held from construction, and each get() call
 * queries them and creates a new view model. The create overloads accept javax.inject or Dagger
 * providers, and newInstance takes dependencies that are already resolved.
 */
package com.lanvalio.features.pto.ui.dialogs.amount;

import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository;
import com.lanvalio.core.data.repository.settings.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AmountToUseViewModel_Factory implements Factory<AmountToUseViewModel> {
  private final Provider<PTOEditingRepository> editingRepositoryProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Stores the providers without calling them, so resolution waits until get().
   */
  public AmountToUseViewModel_Factory(Provider<PTOEditingRepository> editingRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.editingRepositoryProvider = editingRepositoryProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AmountToUseViewModel get() {
    return newInstance(editingRepositoryProvider.get(), appSettingsRepositoryProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before calling the shared
   * constructor.
   */
  public static AmountToUseViewModel_Factory create(
      javax.inject.Provider<PTOEditingRepository> editingRepositoryProvider,
      javax.inject.Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AmountToUseViewModel_Factory(Providers.asDaggerProvider(editingRepositoryProvider), Providers.asDaggerProvider(appSettingsRepositoryProvider));
  }

  public static AmountToUseViewModel_Factory create(
      Provider<PTOEditingRepository> editingRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new AmountToUseViewModel_Factory(editingRepositoryProvider, appSettingsRepositoryProvider);
  }

  /**
   * Constructs the view model directly from resolved dependencies, bypassing the providers.
   */
  public static AmountToUseViewModel newInstance(PTOEditingRepository editingRepository,
      AppSettingsRepository appSettingsRepository) {
    return new AmountToUseViewModel(editingRepository, appSettingsRepository);
  }
}
