/*
 * Injects a UserActivity as soon as its context is available. A listener added in the constructor
 * calls inject(), and inject() fetches the activity's component and passes the activity to
 * UserActivity_GeneratedInjector.
 */
package com.lanvalio.office.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_UserActivity() {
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
    // Setting the flag before injecting makes any later call to inject() return without doing
    // anything.
    if (!injected) {
      injected = true;
      ((UserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUserActivity((UserActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
