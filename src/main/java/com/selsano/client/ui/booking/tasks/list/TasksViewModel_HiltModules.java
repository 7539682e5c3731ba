/*
 * Registers TasksViewModel with Hilt's view model map under a lazy class key. KeyModule puts the
 * key into the key set with a true marker. BindsModule maps the same key to the view model typed
 * as ViewModel, so both entries refer to one class.
 */
package com.selsano.client.ui.booking.tasks.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TasksViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private TasksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TasksViewModel.class)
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
    @LazyClassKey(TasksViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TasksViewModel vm);
  }
}
