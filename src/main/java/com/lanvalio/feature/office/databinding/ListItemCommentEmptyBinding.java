/*
 * Wraps the empty-comments list item, a layout made of a single TextView that is its own root.
 * Both inflate overloads end in bind, which wraps the passed view without any child lookup.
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

public final class ListItemCommentEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView; the layout has no views below its root.
   */
  @NonNull
  public final TextView dialogNoteCategoriesEmptyView;

  private ListItemCommentEmptyBinding(@NonNull TextView rootView,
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
  public static ListItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and is attached by hand below, so attachToParent
    // set to true needs it non-null.
    View root = inflater.inflate(R.layout.list_item_comment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so a root of another type fails here with
    // ClassCastException.
    TextView dialogNoteCategoriesEmptyView = (TextView) rootView;

    return new ListItemCommentEmptyBinding((TextView) rootView, dialogNoteCategoriesEmptyView);
  }
}
