/*
 * Declares two Dagger modules that register VivDateTimePickerViewModel in Hilt's view model map.
 * BindsModule maps the class key to the view model binding, and KeyModule adds the same class key
 * to the key set.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VivDateTimePickerViewModel_HiltModules {
  private VivDateTimePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VivDateTimePickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VivDateTimePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VivDateTimePickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant, and the entry exists only so the class key appears in the set.
      return true;
    }
  }
}
