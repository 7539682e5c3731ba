/*
 * Base activity that injects IncompleteTasksBookingListActivity once the activity's context
 * becomes available. It does this through a listener registered in the constructor.
 */
package com.selsano.client.ui.landing.fragment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IncompleteTasksBookingListActivity<V extends ViewBinding> extends BaseActivity<V> {
  private boolean injected = false;

  Hilt_IncompleteTasksBookingListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered at construction so it is already in place when the context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes repeat calls, from the listener or anywhere else, into no-ops, so fields are
    // injected only once.
    if (!injected) {
      injected = true;
      // Throws ClassCastException unless this object is a GeneratedComponentManagerHolder whose
      // component implements the injector interface.
      IncompleteTasksBookingListActivity_GeneratedInjector injector = ((IncompleteTasksBookingListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_IncompleteTasksBookingListActivity<?>>unsafeCast(this)).generatedComponent());
      injector.injectIncompleteTasksBookingListActivity(UnsafeCasts.<IncompleteTasksBookingListActivity>unsafeCast(this));
    }
  }
}
