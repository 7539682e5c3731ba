/*
 * The layout holds a single view, so bind looks up no children and only casts the given view. The
 * inflate overloads build that view, optionally add it to parent, then bind it.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.selsano.core.ui.R;

/**
 * Holds view_bottom_sheet_dialog_sticky_button, whose root is the button itself.
 */
public final class ViewBottomSheetDialogStickyButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewBottomSheetDialogStickyButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetDialogStickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetDialogStickyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.view_bottom_sheet_dialog_sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetDialogStickyButtonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException named rootView. A
    // non-null view that is not a MaterialButton fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewBottomSheetDialogStickyButtonBinding((MaterialButton) rootView);
  }
}
