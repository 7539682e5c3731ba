/*
 * Binds list_item_form_task_option, giving callers a title text plus four plain views: a bar and
 * top, right and bottom borders. inflate builds the view tree and hands its root to bind. bind
 * looks up the five ids in a fixed order and constructs the binding only when every one is found.
 * A missing id stops binding with a NullPointerException naming that id. getRoot returns the
 * ConstraintLayout root.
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

public final class ListItemFormTaskOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for it, and callers get only View
   * methods such as visibility or background.
   */
  @NonNull
  public final View listItemFormTaskOptionBar;

  @NonNull
  public final View listItemFormTaskOptionBottomBorder;

  @NonNull
  public final View listItemFormTaskOptionRightBorder;

  @NonNull
  public final TextView listItemFormTaskOptionTitle;

  @NonNull
  public final View listItemFormTaskOptionTopBorder;

  private ListItemFormTaskOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View listItemFormTaskOptionBar, @NonNull View listItemFormTaskOptionBottomBorder,
      @NonNull View listItemFormTaskOptionRightBorder,
      @NonNull TextView listItemFormTaskOptionTitle,
      @NonNull View listItemFormTaskOptionTopBorder) {
    this.rootView = rootView;
    this.listItemFormTaskOptionBar = listItemFormTaskOptionBar;
    this.listItemFormTaskOptionBottomBorder = listItemFormTaskOptionBottomBorder;
    this.listItemFormTaskOptionRightBorder = listItemFormTaskOptionRightBorder;
    this.listItemFormTaskOptionTitle = listItemFormTaskOptionTitle;
    this.listItemFormTaskOptionTopBorder = listItemFormTaskOptionTopBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormTaskOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormTaskOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the inflated root. Attaching, when asked,
    // happens just below through addView.
    View root = inflater.inflate(R.layout.list_item_form_task_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormTaskOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run bar, bottom border, right border, title, top border, which is not the order
    // the borders sit on screen. A layout missing both the top and right borders reports the right
    // border, because it is checked first.
    missingId: {
      id = R.id.list_item_form_task_option_bar;
      View listItemFormTaskOptionBar = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskOptionBar == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_option_bottom_border;
      View listItemFormTaskOptionBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskOptionBottomBorder == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_option_right_border;
      View listItemFormTaskOptionRightBorder = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskOptionRightBorder == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_option_title;
      TextView listItemFormTaskOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskOptionTitle == null) {
        break missingId;
      }

      id = R.id.list_item_form_task_option_top_border;
      View listItemFormTaskOptionTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTaskOptionTopBorder == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ListItemFormTaskOptionBinding((ConstraintLayout) rootView,
          listItemFormTaskOptionBar, listItemFormTaskOptionBottomBorder,
          listItemFormTaskOptionRightBorder, listItemFormTaskOptionTitle,
          listItemFormTaskOptionTopBorder);
    }
    // Converts the failed id into its package:type/entry name for the message. The exception then
    // propagates out of bind and inflate to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
