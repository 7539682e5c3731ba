/*
 * Base for FamilyAppActivity that starts Hilt field injection. The constructor registers a
 * listener that calls inject once a context is available. inject casts the activity to its
 * component holder and runs injectFamilyAppActivity on it.
 */
package com.selsano.family.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FamilyAppActivity<V extends ViewBinding> extends BaseActivity<V> {
  /**
   * Guards inject, so only the first call, from the listener or any other caller, injects.
   */
  private boolean injected = false;

  Hilt_FamilyAppActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FamilyAppActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFamilyAppActivity(UnsafeCasts.<FamilyAppActivity>unsafeCast(this));
    }
  }
}
