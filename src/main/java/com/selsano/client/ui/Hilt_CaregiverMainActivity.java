/*
 * Base activity that injects CaregiverMainActivity's fields once. Its constructor registers a
 * listener that calls inject() when a Context becomes available. inject() then fetches the
 * component through GeneratedComponentManagerHolder and hands this activity to
 * CaregiverMainActivity_GeneratedInjector. The casts are unchecked, so the runtime object must be
 * a CaregiverMainActivity whose class implements that holder.
 */
package com.selsano.client.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CaregiverMainActivity<V extends ViewBinding> extends BaseActivity<V> {
  /**
   * Guards inject() so that repeated calls, whether from the listener or from any other caller,
   * inject only once.
   */
  private boolean injected = false;

  Hilt_CaregiverMainActivity() {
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
      ((CaregiverMainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_CaregiverMainActivity>unsafeCast(this)).generatedComponent()).injectCaregiverMainActivity(UnsafeCasts.<CaregiverMainActivity>unsafeCast(this));
    }
  }
}
