/*
 * Turns the empty-list item layout into typed view references. inflate builds the view tree from
 * the layout resource, and bind then finds its one text view by id. The result holds the root
 * ConstraintLayout and that text view in final fields; if the text view is absent, bind throws a
 * NullPointerException naming the id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView formEmptyView;

  private ListItemFormListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formEmptyView) {
    this.rootView = rootView;
    this.formEmptyView = formEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the returned view, and parent still supplies its
    // layout params; an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_form_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.form_empty_view;
      TextView formEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (formEmptyView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemFormListEmptyBinding((ConstraintLayout) rootView, formEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
