/*
 * Wraps the empty-state row of a profile list, whose root is a single TextView. bind checks the
 * view for null, casts it once and stores that same view in both the root field and the public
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

public final class ListItemProfileEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, because the layout's root TextView is the one that carries
   * this id.
   */
  @NonNull
  public final TextView dialogNoteCategoriesEmptyView;

  private ListItemProfileEmptyBinding(@NonNull TextView rootView,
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
  public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the TextView itself and not
    // the parent.
    View root = inflater.inflate(R.layout.list_item_profile_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileEmptyBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    // Both constructor arguments are one instance. Text set through the public field is the text
    // the root shows.
    return new ListItemProfileEmptyBinding(textView, textView);
  }
}
