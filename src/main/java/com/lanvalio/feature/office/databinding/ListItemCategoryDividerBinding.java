/*
 * Wraps the MaterialDivider that forms the category divider list item. inflate reads the layout
 * resource and hands the view to bind, which only rejects null and casts it. With no child views
 * to find, the binding holds just the root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCategoryDividerBinding implements ViewBinding {
  @NonNull
  private final MaterialDivider rootView;

  private ListItemCategoryDividerBinding(@NonNull MaterialDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the parent supply layout params. The
    // view is added by hand afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemCategoryDividerBinding((MaterialDivider) rootView);
  }
}
