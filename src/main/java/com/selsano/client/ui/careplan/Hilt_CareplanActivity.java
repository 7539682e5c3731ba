/*
 * Makes a CareplanActivity inject itself. The constructor registers a listener, and once a context
 * is available the listener calls inject. inject casts this activity to
 * GeneratedComponentManagerHolder, takes its component and passes the activity to
 * injectCareplanActivity.
 */
package com.selsano.client.ui.careplan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CareplanActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_CareplanActivity() {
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
    // The flag makes any later call, whether from the listener or an override, do nothing, so
    // injection runs at most once.
    if (!injected) {
      injected = true;
      ((CareplanActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCareplanActivity((CareplanActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
