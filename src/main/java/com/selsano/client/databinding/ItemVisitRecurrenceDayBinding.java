/*
 * Binds the item_visit_recurrence_day layout, whose root is a single Chip with no children to look
 * up, so bind only checks for null and casts.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.selsano.client.R;

public final class ItemVisitRecurrenceDayBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip day;

  /**
   * rootView and day receive the same Chip object, so a change made through one is seen through
   * the other.
   */
  private ItemVisitRecurrenceDayBinding(@NonNull Chip rootView, @NonNull Chip day) {
    this.rootView = rootView;
    this.day = day;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitRecurrenceDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitRecurrenceDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_visit_recurrence_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitRecurrenceDayBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no child lookup that would fail first; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Chip throws ClassCastException here.
    Chip day = (Chip) rootView;

    return new ItemVisitRecurrenceDayBinding((Chip) rootView, day);
  }
}
