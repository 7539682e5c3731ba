/*
 * Binds the expense_item_image layout, a LinearLayout holding a delete button and a shaped image,
 * into typed fields. inflate builds the tree and calls bind, which requires both children and
 * throws naming the first one it cannot find.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.selsano.client.R;

public final class ExpenseItemImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final ShapeableImageView imageView;

  private ExpenseItemImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteBtn, @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root its layout parameters while attaching it at most
    // once. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.expense_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when both children are absent the error names delete_btn.
      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast, not searched, because the child lookup never matches rootView itself. A
      // root that is not a LinearLayout throws ClassCastException.
      return new ExpenseItemImageBinding((LinearLayout) rootView, deleteBtn, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
