/*
 * Injects this activity's dependencies once its context is available. The constructor registers a
 * listener that calls inject. inject casts the activity to a component holder and asks that
 * holder's component to inject it as a ChatRoomListActivity.
 */
package com.lanvalio.features.chat.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.shared.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatRoomListActivity<V extends ViewBinding>
    extends BaseActivity<V> {
  /**
   * Set before injection runs, so any later call to inject does nothing.
   */
  private boolean injected = false;

  Hilt_ChatRoomListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Both casts are unchecked, so they rely on the runtime object being a ChatRoomListActivity
      // whose host supplies the component.
      injected = true;
      ((ChatRoomListActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectChatRoomListActivity(UnsafeCasts.<ChatRoomListActivity>unsafeCast(this));
    }
  }
}
