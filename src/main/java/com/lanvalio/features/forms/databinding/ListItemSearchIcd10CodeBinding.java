/*
 * Binds the list_item_search_icd10_code layout, exposing six child views: an arrow ImageView, two
 * ConstraintLayout containers, and TextViews for the billable tag, description and title. bind
 * walks them in a fixed order, leaves the labeled block at the first absent id and reports that id
 * through a NullPointerException. Only when all six are found does it call the private
 * constructor. Both inflate overloads only build the view tree from the layout and delegate to
 * bind.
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

public final class ListItemSearchIcd10CodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemSearchIcd10CodeArrow;

  /**
   * Typed as ConstraintLayout like the root, so a view with this id of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout listItemSearchIcd10CodeArrowContainer;

  @NonNull
  public final TextView listItemSearchIcd10CodeBillableTag;

  @NonNull
  public final TextView listItemSearchIcd10CodeDescription;

  @NonNull
  public final ConstraintLayout listItemSearchIcd10CodeInfoContainer;

  @NonNull
  public final TextView listItemSearchIcd10CodeTitle;

  /**
   * Fields are assigned in parameter order, so adding or removing a view means changing this list,
   * the fields and the constructor call in bind together.
   */
  private ListItemSearchIcd10CodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemSearchIcd10CodeArrow,
      @NonNull ConstraintLayout listItemSearchIcd10CodeArrowContainer,
      @NonNull TextView listItemSearchIcd10CodeBillableTag,
      @NonNull TextView listItemSearchIcd10CodeDescription,
      @NonNull ConstraintLayout listItemSearchIcd10CodeInfoContainer,
      @NonNull TextView listItemSearchIcd10CodeTitle) {
    this.rootView = rootView;
    this.listItemSearchIcd10CodeArrow = listItemSearchIcd10CodeArrow;
    this.listItemSearchIcd10CodeArrowContainer = listItemSearchIcd10CodeArrowContainer;
    this.listItemSearchIcd10CodeBillableTag = listItemSearchIcd10CodeBillableTag;
    this.listItemSearchIcd10CodeDescription = listItemSearchIcd10CodeDescription;
    this.listItemSearchIcd10CodeInfoContainer = listItemSearchIcd10CodeInfoContainer;
    this.listItemSearchIcd10CodeTitle = listItemSearchIcd10CodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchIcd10CodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root; the inflater is always told not to
   * attach, and addView attaches only when asked, which needs parent to be non-null.
   */
  @NonNull
  public static ListItemSearchIcd10CodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_icd10_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchIcd10CodeBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so that its last assigned value survives a break and can be
    // named in the exception.
    missingId: {
      id = R.id.list_item_search_icd10_code_arrow;
      ImageView listItemSearchIcd10CodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeArrow == null) {
        break missingId;
      }

      // If the arrow is found but this container is missing, id holds the container's id when the
      // break runs, and the billable tag, description, info container and title are never looked
      // up.
      id = R.id.list_item_search_icd10_code_arrow_container;
      ConstraintLayout listItemSearchIcd10CodeArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeArrowContainer == null) {
        break missingId;
      }

      id = R.id.list_item_search_icd10_code_billable_tag;
      TextView listItemSearchIcd10CodeBillableTag = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeBillableTag == null) {
        break missingId;
      }

      id = R.id.list_item_search_icd10_code_description;
      TextView listItemSearchIcd10CodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeDescription == null) {
        break missingId;
      }

      id = R.id.list_item_search_icd10_code_info_container;
      ConstraintLayout listItemSearchIcd10CodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeInfoContainer == null) {
        break missingId;
      }

      id = R.id.list_item_search_icd10_code_title;
      TextView listItemSearchIcd10CodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSearchIcd10CodeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemSearchIcd10CodeBinding((ConstraintLayout) rootView,
          listItemSearchIcd10CodeArrow, listItemSearchIcd10CodeArrowContainer,
          listItemSearchIcd10CodeBillableTag, listItemSearchIcd10CodeDescription,
          listItemSearchIcd10CodeInfoContainer, listItemSearchIcd10CodeTitle);
    }
    // For example, a missing title yields "Missing required view with ID: " followed by a name
    // ending in ":id/list_item_search_icd10_code_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
