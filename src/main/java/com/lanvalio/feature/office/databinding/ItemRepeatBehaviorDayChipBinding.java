/*
 * Binds the item_repeat_behavior_day_chip layout, whose root is itself a Chip with no children to
 * look up, so bind only checks for null and casts.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ItemRepeatBehaviorDayChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Holds only the root; there are no child fields to fill.
   */
  private ItemRepeatBehaviorDayChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatBehaviorDayChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatBehaviorDayChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repeat_behavior_day_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatBehaviorDayChipBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a null argument a
    // NullPointerException with the message rootView instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a Chip fails here with ClassCastException.
    return new ItemRepeatBehaviorDayChipBinding((Chip) rootView);
  }
}
