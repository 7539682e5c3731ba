package com.selsano.client.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VivActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  /**
   * Registers injection in the constructor, so it runs as soon as a context becomes available.
   */
  Hilt_VivActivity() {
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
    // The flag makes injection run only once, even if inject() is also called from elsewhere.
    if (!injected) {
      injected = true;
      ((VivActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_VivActivity>unsafeCast(this)).generatedComponent()).injectVivActivity(UnsafeCasts.<VivActivity>unsafeCast(this));
    }
  }
}
