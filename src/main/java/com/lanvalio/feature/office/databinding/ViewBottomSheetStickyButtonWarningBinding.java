/*
 * Binds the warning sticky-button layout, whose root is one MaterialButton that getRoot returns as
 * is. Inflation without a parent, inflation with a parent, and binding an existing view all finish
 * in bind.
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

public final class ViewBottomSheetStickyButtonWarningBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewBottomSheetStickyButtonWarningBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetStickyButtonWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the inflater never attaches, and addView below
    // does that when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_bottom_sheet_sticky_button_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonWarningBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails this cast with ClassCastException.
    return new ViewBottomSheetStickyButtonWarningBinding((MaterialButton) rootView);
  }
}
