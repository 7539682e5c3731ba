/*
 * Base class for AuthActivity that injects members once a context becomes available. The
 * constructor registers a context listener, and that listener calls inject. inject then casts the
 * activity to reach its component, and asks the component's AuthActivity injector to fill the
 * members.
 */
package com.selsano.client.ui.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AuthActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_AuthActivity() {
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
    // The flag makes every call after the first do nothing, so members are set only once even if
    // inject runs again.
    if (!injected) {
      injected = true;
      ((AuthActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAuthActivity(UnsafeCasts.<AuthActivity>unsafeCast(this));
    }
  }
}
