/*
 * Injects an OfficeAppActivity once its context becomes available. The constructor registers a
 * listener that calls inject(). inject() reaches the activity's component through
 * GeneratedComponentManagerHolder and passes the activity to OfficeAppActivity_GeneratedInjector.
 */
package com.lanvalio.office.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OfficeAppActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_OfficeAppActivity() {
    super();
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
    // The injected flag turns every call to inject() after the first into a no-op, so fields are
    // never assigned twice.
    if (!injected) {
      injected = true;
      ((OfficeAppActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOfficeAppActivity((OfficeAppActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
