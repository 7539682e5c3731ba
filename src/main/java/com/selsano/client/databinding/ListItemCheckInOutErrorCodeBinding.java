/*
 * Binds the list_item_check_in_out_error_code layout to a ConstraintLayout root with two children,
 * an ImageView and a TextView. Both inflate overloads end in bind, and bind reaches the private
 * constructor only after both child IDs resolve. An absent child ends the call with an exception
 * that names it.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/list_item_check_in_out_error_code.xml布局文件。
 */

public final class ListItemCheckInOutErrorCodeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a ConstraintLayout or the cast throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemCheckInOutErrorCodeBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before the null check, so after a break it identifies the icon if
    // the icon is absent, or the message if the icon was found but the message was not.
    int id;
    missingId: {
      id = R.id.list_item_check_in_out_error_code_icon;
      ImageView listItemCheckInOutErrorCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckInOutErrorCodeIcon == null) {
        break missingId;
      }
      id = R.id.list_item_check_in_out_error_code_message;
      TextView listItemCheckInOutErrorCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (listItemCheckInOutErrorCodeMessage == null) {
        break missingId;
      }

      // The icon must be found before the message is looked up, so this line runs only when both
      // are present.
      return new ListItemCheckInOutErrorCodeBinding((ConstraintLayout) rootView,
          listItemCheckInOutErrorCodeIcon, listItemCheckInOutErrorCodeMessage);
    }
    // getResourceName converts the failed ID into its readable name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemCheckInOutErrorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckInOutErrorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here so that root is the inflated layout itself and not
    // the parent.
    View root = inflater.inflate(R.layout.list_item_check_in_out_error_code, parent, false);
    if (attachToParent) {
      // Manual attachment requires a non-null parent; the single-argument overload passes false,
      // so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemCheckInOutErrorCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemCheckInOutErrorCodeIcon,
      @NonNull TextView listItemCheckInOutErrorCodeMessage) {
    this.rootView = rootView;
    this.listItemCheckInOutErrorCodeIcon = listItemCheckInOutErrorCodeIcon;
    this.listItemCheckInOutErrorCodeMessage = listItemCheckInOutErrorCodeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView listItemCheckInOutErrorCodeIcon;

  @NonNull
  public final TextView listItemCheckInOutErrorCodeMessage;
}
