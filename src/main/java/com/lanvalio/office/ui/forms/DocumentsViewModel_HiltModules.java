/*
 * Registers DocumentsViewModel in Hilt's view-model map. BindsModule supplies the view model under
 * its class key, and KeyModule supplies a true flag under the same key, so the set of known keys
 * exists apart from any instance.
 */
package com.lanvalio.office.ui.forms;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DocumentsViewModel_HiltModules {
  /**
   * A private constructor prevents instantiation of this holder class.
   */
  private DocumentsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DocumentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DocumentsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DocumentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence counts, so the value is always true.
      return true;
    }
  }
}
