/*
 * Binds the list_item_profile_tool layout by inflating it, finding its button and text view by id
 * under a ConstraintLayout root, and holding them in final fields. Both inflate overloads end in
 * bind, and bind is the one place views are looked up. A layout whose root or children change type
 * or id therefore fails there with an exception, not later when the fields are used.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

public final class ListItemProfileToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton profileToolButton;

  @NonNull
  public final TextView profileToolText;

  private ListItemProfileToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton profileToolButton, @NonNull TextView profileToolText) {
    this.rootView = rootView;
    this.profileToolButton = profileToolButton;
    this.profileToolText = profileToolText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater apply the parent's layout params to the root without adding
    // it to the parent. The add happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_profile_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileToolBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run in field order, so when both children are absent the exception names
    // profile_tool_button, the first id tried.
    missingId: {
      id = R.id.profile_tool_button;
      MaterialButton profileToolButton = ViewBindings.findChildViewById(rootView, id);
      if (profileToolButton == null) {
        break missingId;
      }

      id = R.id.profile_tool_text;
      TextView profileToolText = ViewBindings.findChildViewById(rootView, id);
      if (profileToolText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemProfileToolBinding((ConstraintLayout) rootView, profileToolButton,
          profileToolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
