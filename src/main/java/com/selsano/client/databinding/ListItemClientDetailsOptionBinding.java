/*
 * Binds the list_item_client_details_option layout, a ConstraintLayout row with an arrow image, a
 * plain View divider and three TextViews. The inflate overloads create the tree and hand it to
 * bind, which finds the five children in a fixed order and builds the instance only when none is
 * absent. The first absent child aborts the call with a NullPointerException carrying its resource
 * name. The fields are final and public, set once by the private constructor.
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
 * 该类文件关联的是res/layout/list_item_client_details_option.xml布局文件。
 */

public final class ListItemClientDetailsOptionBinding implements ViewBinding {
  /**
   * Comes from casting the view passed to bind, so the layout root has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemClientDetailsOptionBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up; because lookups stop at the first null, it names the
    // earliest absent child in the order arrow, divider, new badge, number badge, title.
    int id;
    missingId: {
      id = R.id.list_item_client_details_option_arrow;
      ImageView listItemClientDetailsOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientDetailsOptionArrow == null) {
        break missingId;
      }
      id = R.id.list_item_client_details_option_divider;
      // The divider is typed only as View, so any view class carrying this ID satisfies the
      // lookup.
      View listItemClientDetailsOptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientDetailsOptionDivider == null) {
        break missingId;
      }
      id = R.id.list_item_client_details_option_new_badge;
      // The new badge and number badge are separate views, and each must be present even if a row
      // shows neither.
      TextView listItemClientDetailsOptionNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientDetailsOptionNewBadge == null) {
        break missingId;
      }
      id = R.id.list_item_client_details_option_number_badge;
      TextView listItemClientDetailsOptionNumberBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientDetailsOptionNumberBadge == null) {
        break missingId;
      }
      id = R.id.list_item_client_details_option_title;
      TextView listItemClientDetailsOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientDetailsOptionTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded, which guarantees the NonNull fields.
      return new ListItemClientDetailsOptionBinding((ConstraintLayout) rootView,
          listItemClientDetailsOptionArrow, listItemClientDetailsOptionDivider,
          listItemClientDetailsOptionNewBadge, listItemClientDetailsOptionNumberBadge,
          listItemClientDetailsOptionTitle);
    }
    // The numeric ID is resolved to its resource name so the exception identifies which child view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemClientDetailsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClientDetailsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which bind expects;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.list_item_client_details_option, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemClientDetailsOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemClientDetailsOptionArrow,
      @NonNull View listItemClientDetailsOptionDivider,
      @NonNull TextView listItemClientDetailsOptionNewBadge,
      @NonNull TextView listItemClientDetailsOptionNumberBadge,
      @NonNull TextView listItemClientDetailsOptionTitle) {
    this.rootView = rootView;
    this.listItemClientDetailsOptionArrow = listItemClientDetailsOptionArrow;
    this.listItemClientDetailsOptionDivider = listItemClientDetailsOptionDivider;
    this.listItemClientDetailsOptionNewBadge = listItemClientDetailsOptionNewBadge;
    this.listItemClientDetailsOptionNumberBadge = listItemClientDetailsOptionNumberBadge;
    this.listItemClientDetailsOptionTitle = listItemClientDetailsOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView listItemClientDetailsOptionArrow;

  /**
   * Declared as View rather than a subclass, matching the type used in its lookup.
   */
  @NonNull
  public final View listItemClientDetailsOptionDivider;

  @NonNull
  public final TextView listItemClientDetailsOptionNewBadge;

  @NonNull
  public final TextView listItemClientDetailsOptionNumberBadge;

  @NonNull
  public final TextView listItemClientDetailsOptionTitle;
}
