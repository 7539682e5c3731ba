/*
 * Binds list_item_form_group_header, a header row with an arrow image and a title. The header
 * field is not looked up: bind reuses the root ConstraintLayout for it, so
 * listItemFormHeadingHeader and getRoot refer to the same view. Only the arrow and title ids are
 * searched, in that order, and a missing one raises an exception naming it.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

@SuppressWarnings("all")
public final class ListItemFormGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormHeadingArrow;

  /**
   * The same object as rootView, so listeners or state set through either reference affect the one
   * view.
   */
  @NonNull
  public final ConstraintLayout listItemFormHeadingHeader;

  @NonNull
  public final TextView listItemFormHeadingTitle;

  /**
   * Receives rootView twice, once as the root and once as the header, as bind passes it.
   */
  private ListItemFormGroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormHeadingArrow,
      @NonNull ConstraintLayout listItemFormHeadingHeader,
      @NonNull TextView listItemFormHeadingTitle) {
    this.rootView = rootView;
    this.listItemFormHeadingArrow = listItemFormHeadingArrow;
    this.listItemFormHeadingHeader = listItemFormHeadingHeader;
    this.listItemFormHeadingTitle = listItemFormHeadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent-dependent layout attributes on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header root unattached. attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.list_item_form_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormGroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path below.
    missingId: {
      id = R.id.list_item_form_heading_arrow;
      // Null when no descendant of rootView has the arrow id. The root itself is not searched.
      ImageView listItemFormHeadingArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormHeadingArrow == null) {
        break missingId;
      }

      // The header is the root view itself.
      ConstraintLayout listItemFormHeadingHeader = (ConstraintLayout) rootView;

      // id is not reassigned for the header because it needs no lookup, so only the arrow and
      // title ids can reach the error path.
      id = R.id.list_item_form_heading_title;
      TextView listItemFormHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormHeadingTitle == null) {
        break missingId;
      }

      // rootView was already cast for the header before the title lookup, so a root that is not a
      // ConstraintLayout has failed by then.
      return new ListItemFormGroupHeaderBinding((ConstraintLayout) rootView,
          listItemFormHeadingArrow, listItemFormHeadingHeader, listItemFormHeadingTitle);
    }
    // Holds either list_item_form_heading_arrow or list_item_form_heading_title, depending on
    // which lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
