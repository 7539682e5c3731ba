/*
 * Binds the list_item_search_dialog_result_custom layout: a LinearLayout root holding an included
 * header, wrapped as ViewUserCustomBinding, and a RadioButton. bind resolves header first and
 * radio second. The inflate overloads build the tree and then call bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemSearchDialogResultCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewUserCustomBinding header;

  @NonNull
  public final RadioButton radio;

  private ListItemSearchDialogResultCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ViewUserCustomBinding header, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.header = header;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchDialogResultCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchDialogResultCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply. addView below runs only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_search_dialog_result_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchDialogResultCustomBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created before radio is searched, so any exception from
      // ViewUserCustomBinding.bind comes ahead of a missing-radio error.
      ViewUserCustomBinding binding_header = ViewUserCustomBinding.bind(header);

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new ListItemSearchDialogResultCustomBinding((LinearLayout) rootView, binding_header,
          radio);
    }
    // Example: if header is found but radio is absent, id is left at R.id.radio, so the message
    // names radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
