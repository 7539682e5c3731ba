/*
 * Binds the view_bottom_sheet_sticky_button layout, whose single view is a MaterialButton root.
 * inflate creates the button and bind checks it for null and casts it, with no id lookups
 * involved.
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
 * A view binding class for the {@code view_bottom_sheet_sticky_button.xml} layout file.
 */
public final class ViewBottomSheetStickyButtonBinding implements ViewBinding {
  /**
   * The root button is also the only view, reached through getRoot.
   */
  @NonNull
  private final MaterialButton rootView;

  private ViewBottomSheetStickyButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetStickyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The button is inflated unattached and added to parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_sheet_sticky_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetStickyButtonBinding bind(@NonNull View rootView) {
    // This rejects a null root at run time with a NullPointerException naming rootView, since the
    // annotation alone does not stop one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a MaterialButton; any other type fails at this cast.
    return new ViewBottomSheetStickyButtonBinding((MaterialButton) rootView);
  }
}
