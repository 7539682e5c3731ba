/*
 * Gives typed access to the MaterialCheckBox that makes up the whole category list item. The
 * inflate overloads build it from the layout resource and always end in bind, which checks the
 * view for null and casts it. The layout has no children to look up, so the root and
 * listItemCategoryName refer to the same object.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanvalio.feature.office.R;

public final class ListItemCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox listItemCategoryName;

  private ListItemCategoryBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox listItemCategoryName) {
    this.rootView = rootView;
    this.listItemCategoryName = listItemCategoryName;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater create layout params from it. The view is
    // then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialCheckBox listItemCategoryName = (MaterialCheckBox) rootView;

    return new ListItemCategoryBinding((MaterialCheckBox) rootView, listItemCategoryName);
  }
}
