/*
 * Base activity that injects a FormSigningActivity when its context becomes available. A listener
 * added in the constructor triggers inject. inject casts this instance to a component holder, gets
 * its component as a FormSigningActivity_GeneratedInjector and passes itself to
 * injectFormSigningActivity.
 */
package com.lanvalio.features.forms.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FormSigningActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_FormSigningActivity() {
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

  // Member injection runs only once per instance.
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so a second inject call, from the listener or a
      // subclass, does nothing.
      injected = true;
      ((FormSigningActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_FormSigningActivity<?>>unsafeCast(this)).generatedComponent()).injectFormSigningActivity((FormSigningActivity) UnsafeCasts.<Hilt_FormSigningActivity<?>>unsafeCast(this));
    }
  }
}
