/*
 * Binds the task footer, a LinearLayout holding two copies of one component layout, for completed
 * time and duration. Each copy is wrapped by ItemTaskFooterComponentBinding. Every task body
 * binding here calls this bind on its footer child. A missing component, or a component missing
 * one of its own views, stops the whole card's bind with a NullPointerException.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ItemTaskFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTaskFooterComponentBinding completedTime;

  @NonNull
  public final ItemTaskFooterComponentBinding duration;

  private ItemTaskFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTaskFooterComponentBinding completedTime,
      @NonNull ItemTaskFooterComponentBinding duration) {
    this.rootView = rootView;
    this.completedTime = completedTime;
    this.duration = duration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.completed_time;
      View completedTime = ViewBindings.findChildViewById(rootView, id);
      if (completedTime == null) {
        break missingId;
      }
      // Both components come from the same layout, so their inner ids repeat. Binding each from
      // its own root keeps the lookups scoped, so completedTime's label is never confused with
      // duration's.
      ItemTaskFooterComponentBinding binding_completedTime = ItemTaskFooterComponentBinding.bind(completedTime);

      id = R.id.duration;
      View duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }
      ItemTaskFooterComponentBinding binding_duration = ItemTaskFooterComponentBinding.bind(duration);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaskFooterBinding((LinearLayout) rootView, binding_completedTime,
          binding_duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
