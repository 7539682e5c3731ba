/*
 * Binds list_item_form_simple_search_result, a ConstraintLayout root with one required text view.
 * inflate builds the tree and passes the root to bind, which finds the text view by id or throws
 * with its resource name. The binding keeps both views and returns the root through getRoot.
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

public final class ListItemFormSimpleSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormSimpleSearchResultText;

  private ListItemFormSimpleSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormSimpleSearchResultText) {
    this.rootView = rootView;
    this.listItemFormSimpleSearchResultText = listItemFormSimpleSearchResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormSimpleSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormSimpleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of the parent. The parent, if any,
    // only lends its layout params.
    View root = inflater.inflate(R.layout.list_item_form_simple_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormSimpleSearchResultBinding bind(@NonNull View rootView) {
    // A single lookup, so there is no labeled block. On failure, the NullPointerException below
    // reports this exact id.
    int id = R.id.list_item_form_simple_search_result_text;
    TextView listItemFormSimpleSearchResultText = ViewBindings.findChildViewById(rootView, id);
    if (listItemFormSimpleSearchResultText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though the
    // text view was found.
    return new ListItemFormSimpleSearchResultBinding((ConstraintLayout) rootView,
        listItemFormSimpleSearchResultText);
  }
}
