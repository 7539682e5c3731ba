/*
 * Gives typed access to the TextView that forms the empty-state row of the category list. inflate
 * builds it from the layout and passes it to bind. Because the root itself is the text view, bind
 * stores the one object both as the private root and as the public dialogNoteCategoriesEmptyView
 * field.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemCategoryEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogNoteCategoriesEmptyView;

  private ListItemCategoryEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView dialogNoteCategoriesEmptyView) {
    this.rootView = rootView;
    this.dialogNoteCategoriesEmptyView = dialogNoteCategoriesEmptyView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater apply the parent's layout params. The
    // view is added by hand next, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_category_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the inflated layout is not a TextView.
    TextView dialogNoteCategoriesEmptyView = (TextView) rootView;

    return new ListItemCategoryEmptyBinding((TextView) rootView, dialogNoteCategoriesEmptyView);
  }
}
