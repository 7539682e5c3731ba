/*
 * Makes a CareplanChartActivity inject itself when its context becomes available. The constructor
 * registers a listener that calls inject. inject gets the component from this activity, cast to
 * GeneratedComponentManagerHolder, and passes the activity to injectCareplanChartActivity.
 */
package com.selsano.client.ui.careplan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanvalio.features.shared.ui.base.LegacyLockableActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CareplanChartActivity extends LegacyLockableActivity {
  private boolean injected = false;

  Hilt_CareplanChartActivity() {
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
      // The flag is set before injecting, so a repeated or reentrant call skips the injection.
      injected = true;
      ((CareplanChartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCareplanChartActivity((CareplanChartActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
