/*
 * Builds VisitEditingViewModel instances from eight dependencies: a saved-state handle, six
 * repositories and the organization preferences. The factory is made through one of two create
 * overloads and keeps one provider per dependency. On each get call it asks every provider for a
 * value and passes all of them to newInstance, which calls the view model constructor. Providers
 * are held rather than values, so whether two view models share a repository depends on how each
 * provider was bound, not on this class.
 */
package com.lanvalio.office.ui.visits.editing;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.data.repository.AppUserConfigRepository;
import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository;
import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.office.repository.AdminPermissionsRepository;
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository;
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitEditingViewModel_Factory implements Factory<VisitEditingViewModel> {
  /**
   * There is one provider per constructor argument. The fields are final and set once, so the
   * factory's set of dependencies cannot change after construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<VisitEditingRepository> visitEditingRepositoryProvider;

  private final Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider;

  private final Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider;

  private final Provider<AppUserConfigRepository> userConfigRepositoryProvider;

  private final Provider<EVVRepository> evvDetailsRepositoryProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<VisitTypesRepository> visitTypeRepositoryProvider;

  /**
   * All eight provider types differ, so passing them in the wrong order fails to compile instead
   * of silently swapping dependencies.
   */
  public VisitEditingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<AppUserConfigRepository> userConfigRepositoryProvider,
      Provider<EVVRepository> evvDetailsRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.visitEditingRepositoryProvider = visitEditingRepositoryProvider;
    this.adminPermissionsRepositoryProvider = adminPermissionsRepositoryProvider;
    this.caregiverSuggestionsRepositoryProvider = caregiverSuggestionsRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.evvDetailsRepositoryProvider = evvDetailsRepositoryProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.visitTypeRepositoryProvider = visitTypeRepositoryProvider;
  }

  @Override
  public VisitEditingViewModel get() {
    // Java evaluates these provider calls left to right in constructor order, so creating one
    // dependency finishes before the next is requested. A provider that throws stops creation
    // before the view model constructor runs.
    return newInstance(savedStateHandleProvider.get(), visitEditingRepositoryProvider.get(), adminPermissionsRepositoryProvider.get(), caregiverSuggestionsRepositoryProvider.get(), userConfigRepositoryProvider.get(), evvDetailsRepositoryProvider.get(), organizationPreferencesProvider.get(), visitTypeRepositoryProvider.get());
  }

  /**
   * Adapter overload for javax.inject providers. Each of the eight is wrapped with
   * Providers.asDaggerProvider and passed to the constructor in the same order.
   */
  public static VisitEditingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      javax.inject.Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider,
      javax.inject.Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      javax.inject.Provider<AppUserConfigRepository> userConfigRepositoryProvider,
      javax.inject.Provider<EVVRepository> evvDetailsRepositoryProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    return new VisitEditingViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(visitEditingRepositoryProvider), Providers.asDaggerProvider(adminPermissionsRepositoryProvider), Providers.asDaggerProvider(caregiverSuggestionsRepositoryProvider), Providers.asDaggerProvider(userConfigRepositoryProvider), Providers.asDaggerProvider(evvDetailsRepositoryProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(visitTypeRepositoryProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider instances; they are passed
   * through unwrapped.
   */
  public static VisitEditingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<VisitEditingRepository> visitEditingRepositoryProvider,
      Provider<AdminPermissionsRepository> adminPermissionsRepositoryProvider,
      Provider<CaregiverSuggestionsRepository> caregiverSuggestionsRepositoryProvider,
      Provider<AppUserConfigRepository> userConfigRepositoryProvider,
      Provider<EVVRepository> evvDetailsRepositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<VisitTypesRepository> visitTypeRepositoryProvider) {
    return new VisitEditingViewModel_Factory(savedStateHandleProvider, visitEditingRepositoryProvider, adminPermissionsRepositoryProvider, caregiverSuggestionsRepositoryProvider, userConfigRepositoryProvider, evvDetailsRepositoryProvider, organizationPreferencesProvider, visitTypeRepositoryProvider);
  }

  /**
   * Static, so callers can build the view model from ready values without any provider. It is this
   * class's only call to the VisitEditingViewModel constructor, so a change to that constructor's
   * parameters must be matched here and in get.
   */
  public static VisitEditingViewModel newInstance(SavedStateHandle savedStateHandle,
      VisitEditingRepository visitEditingRepository,
      AdminPermissionsRepository adminPermissionsRepository,
      CaregiverSuggestionsRepository caregiverSuggestionsRepository,
      AppUserConfigRepository userConfigRepository, EVVRepository evvDetailsRepository,
      OrganizationPreferences organizationPreferences, VisitTypesRepository visitTypeRepository) {
    return new VisitEditingViewModel(savedStateHandle, visitEditingRepository, adminPermissionsRepository, caregiverSuggestionsRepository, userConfigRepository, evvDetailsRepository, organizationPreferences, visitTypeRepository);
  }
}
