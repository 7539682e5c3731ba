/*
 * Binds a layout whose root is itself a single MaterialButton, so the binding holds no child views
 * and getRoot hands back that button directly. Both inflate overloads end in bind, which can also
 * wrap a button the caller already has.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

public final class ViewBottomSheetStickyButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewBottomSheetStickyButtonPrimaryBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetStickyButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; attaching
    // is done below instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_sheet_sticky_button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonPrimaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a MaterialButton.
    return new ViewBottomSheetStickyButtonPrimaryBinding((MaterialButton) rootView);
  }
}
