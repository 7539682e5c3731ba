/*
 * Registers CheckoutSignatureViewModel with Hilt's view model map under a lazy class key.
 * KeyModule adds the key to the key set with a true marker value. BindsModule maps the same key to
 * the view model typed as ViewModel. Both modules use the same class key, which is what lets the
 * key set and the map line up.
 */
package com.selsano.client.ui.booking.checkinout.signature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckoutSignatureViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private CheckoutSignatureViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckoutSignatureViewModel.class)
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
    @LazyClassKey(CheckoutSignatureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckoutSignatureViewModel vm);
  }
}
