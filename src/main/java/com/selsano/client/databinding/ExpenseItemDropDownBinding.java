/*
 * Binds the expense_item_drop_down layout: a FrameLayout root containing a LinearLayout container,
 * an ImageView icon and a TextView label. bind finds these three by ID, in that order, and builds
 * the binding only when all three are present; otherwise it throws a NullPointerException naming
 * the first missing ID. The inflate overloads only create the view tree and pass its root to bind.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ExpenseItemDropDownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The LinearLayout found under R.id.container; the root is a separate FrameLayout, so getRoot()
   * and container are different views.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  private ExpenseItemDropDownBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the FrameLayout itself. With attachToParent true, the root
    // is added to parent before bind runs, and a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.expense_item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemDropDownBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run container, icon, label; if icon and label are both missing, the message names
    // icon.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups succeed; any other root type throws
      // ClassCastException here.
      return new ExpenseItemDropDownBinding((FrameLayout) rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
