/*
 * Base for BookingSignatureActivity that injects its members once a context becomes available. The
 * constructor registers a listener whose callback calls inject. inject casts this activity to a
 * component holder and asks it for its component. It then passes the activity to that component's
 * injectBookingSignatureActivity.
 */
package com.selsano.client.ui.booking.checkinout.signature;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BookingSignatureActivity<V extends ViewBinding> extends BaseActivity<V> {
  /**
   * The flag is set before injecting, so any later inject call does nothing and members are filled
   * in only once.
   */
  private boolean injected = false;

  Hilt_BookingSignatureActivity() {
    super();

    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Because the listener is registered in the constructor, it is in place before any context is
    // delivered to the activity.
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
      // The unchecked casts on the next line assume that this object is a BookingSignatureActivity
      // and that its component implements BookingSignatureActivity_GeneratedInjector; if not, a
      // ClassCastException results.
      injected = true;
      ((BookingSignatureActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBookingSignatureActivity(((BookingSignatureActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
