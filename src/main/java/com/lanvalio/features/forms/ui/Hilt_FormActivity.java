/*
 * Base activity that injects a FormActivity once its context is available. The constructor
 * registers a context listener, and the listener calls inject. inject treats this instance as a
 * GeneratedComponentManagerHolder, takes its component as a FormActivity_GeneratedInjector and
 * calls injectFormActivity on itself.
 */
package com.lanvalio.features.forms.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FormActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_FormActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered during construction, so injection waits for the context instead of running inside
    // the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Member injection runs only once per instance.
  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FormActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FormActivity<?>>unsafeCast(this)).generatedComponent()).injectFormActivity((FormActivity) UnsafeCasts.<Hilt_FormActivity<?>>unsafeCast(this));
    }
  }
}
