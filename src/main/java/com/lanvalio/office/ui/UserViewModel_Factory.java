/*
 * Builds UserViewModel instances on demand. The factory keeps five providers, and each get() draws
 * one value from every provider and passes them, in constructor order, to newInstance. newInstance
 * is the only place that calls the UserViewModel constructor, so a change to that constructor's
 * parameters must be mirrored in newInstance, get() and both create overloads. One create overload
 * adapts javax.inject providers; the other keeps Dagger providers as given.
 */
package com.lanvalio.office.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.lanvalio.core.database.room.OfficeRoomService;
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences;
import com.lanvalio.office.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> repositoryProvider;

  private final Provider<OrganizationPreferences> organizationPreferencesProvider;

  private final Provider<OfficeRoomService> roomServiceProvider;

  public UserViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<UserRepository> repositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<OfficeRoomService> roomServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.organizationPreferencesProvider = organizationPreferencesProvider;
    this.roomServiceProvider = roomServiceProvider;
  }

  @Override
  public UserViewModel get() {
    // Returns a new view model on every call, since the factory caches nothing. Argument order
    // must match newInstance: savedStateHandle, context, repository, organizationPreferences,
    // roomService.
    return newInstance(savedStateHandleProvider.get(), contextProvider.get(), repositoryProvider.get(), organizationPreferencesProvider.get(), roomServiceProvider.get());
  }

  public static UserViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserRepository> repositoryProvider,
      javax.inject.Provider<OrganizationPreferences> organizationPreferencesProvider,
      javax.inject.Provider<OfficeRoomService> roomServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the fields keep a
    // single provider type.
    return new UserViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(organizationPreferencesProvider), Providers.asDaggerProvider(roomServiceProvider));
  }

  public static UserViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Context> contextProvider, Provider<UserRepository> repositoryProvider,
      Provider<OrganizationPreferences> organizationPreferencesProvider,
      Provider<OfficeRoomService> roomServiceProvider) {
    return new UserViewModel_Factory(savedStateHandleProvider, contextProvider, repositoryProvider, organizationPreferencesProvider, roomServiceProvider);
  }

  public static UserViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      UserRepository repository, OrganizationPreferences organizationPreferences,
      OfficeRoomService roomService) {
    // Static, so a caller that already holds all five values can build the view model without a
    // factory or providers.
    return new UserViewModel(savedStateHandle, context, repository, organizationPreferences, roomService);
  }
}
