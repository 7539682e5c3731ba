/*
 * Registers WarningsReportViewModel with Hilt's view-model multibindings. BindsModule maps the
 * class key to the instance, and KeyModule adds that same key to the key set.
 */
package com.lanvalio.office.ui.visits.warnings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WarningsReportViewModel_HiltModules {
  private WarningsReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WarningsReportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WarningsReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks membership of the key set; the class key carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WarningsReportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
