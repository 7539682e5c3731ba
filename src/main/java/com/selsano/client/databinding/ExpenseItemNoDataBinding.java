/*
 * Wraps the expense_item_no_data layout, a FrameLayout whose single required child is handed to
 * ViewNoDataStateBinding. inflate creates the tree and calls bind, which either returns both
 * bindings or throws naming the missing id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;
import com.selsano.core.ui.databinding.ViewNoDataStateBinding;

public final class ExpenseItemNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewNoDataStateBinding noDataView;

  private ExpenseItemNoDataBinding(@NonNull FrameLayout rootView,
      @NonNull ViewNoDataStateBinding noDataView) {
    this.rootView = rootView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching resolves the root's layout parameters.
    // Attachment then happens once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.expense_item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }
      // The child view is handed on whole. This method checks only that no_data_view exists and
      // leaves its inner views to ViewNoDataStateBinding.bind.
      ViewNoDataStateBinding binding_noDataView = ViewNoDataStateBinding.bind(noDataView);

      return new ExpenseItemNoDataBinding((FrameLayout) rootView, binding_noDataView);
    }
    // id is still no_data_view here, the only lookup, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
