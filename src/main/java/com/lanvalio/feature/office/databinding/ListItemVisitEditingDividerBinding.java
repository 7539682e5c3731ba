/*
 * Wraps the list_item_visit_editing_divider layout, whose only view is a MaterialDivider root, so
 * there are no child lookups. Both inflate overloads end in bind, which rejects null and casts the
 * root.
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

public final class ListItemVisitEditingDividerBinding implements ViewBinding {
  @NonNull
  private final MaterialDivider rootView;

  private ListItemVisitEditingDividerBinding(@NonNull MaterialDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while false keeps the returned view the divider itself
    // rather than parent.
    View root = inflater.inflate(R.layout.list_item_visit_editing_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialDivider fails this cast with ClassCastException.
    return new ListItemVisitEditingDividerBinding((MaterialDivider) rootView);
  }
}
