/*
 * Binds the view_bottom_sheet_sticky_button_action layout, whose root is itself a MaterialButton
 * with no child views to look up. inflate creates that button and bind wraps it, so getRoot is the
 * only access the holder offers.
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

/**
 * A view binding class for the {@code view_bottom_sheet_sticky_button_action.xml} layout file.
 */
public final class ViewBottomSheetStickyButtonActionBinding implements ViewBinding {
  /**
   * The button is both the root and the only view, so there are no public fields.
   */
  @NonNull
  private final MaterialButton rootView;

  private ViewBottomSheetStickyButtonActionBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetStickyButtonActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated detached and then attached on request; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_bottom_sheet_sticky_button_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonActionBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so an explicit check throws with the
    // name rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no ids to resolve, bind only casts the root, so a layout whose root is not a
    // MaterialButton throws a ClassCastException.
    return new ViewBottomSheetStickyButtonActionBinding((MaterialButton) rootView);
  }
}
