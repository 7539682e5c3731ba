/*
 * Registers ReportTasksViewModel with Hilt's view model map under a lazy class key. KeyModule
 * contributes a true marker to the key set. BindsModule maps the same key to the view model typed
 * as ViewModel, and the shared key is what links the two contributions.
 */
package com.selsano.client.ui.booking.tasks.report;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportTasksViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private ReportTasksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportTasksViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportTasksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportTasksViewModel vm);
  }
}
