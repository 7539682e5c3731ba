/*
 * Binds the list_item_user_search_result layout, rooted at a MaterialCardView, to nine typed
 * fields, one of which is itself a binding for an embedded sub-layout. inflate hands the new view
 * to bind. bind looks up each child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. The user_field child is not stored as a plain view; it is
 * wrapped by ViewUserFieldBinding.bind, so callers reach its inner views through userField.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemUserSearchResultBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView searchResultAdditionalInfo;

  @NonNull
  public final ConstraintLayout searchResultContent;

  @NonNull
  public final TextView searchResultExtraInfo;

  @NonNull
  public final ConstraintLayout searchResultExtraInfoContainer;

  @NonNull
  public final ImageView searchResultIcon;

  @NonNull
  public final MaterialDivider searchResultLowerDivider;

  @NonNull
  public final TextView searchResultNumber;

  /**
   * A nested binding rather than a view: this field gives access to the typed references of the
   * layout embedded under user_field.
   */
  @NonNull
  public final ViewUserFieldBinding userField;

  private ListItemUserSearchResultBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout infoContainer, @NonNull TextView searchResultAdditionalInfo,
      @NonNull ConstraintLayout searchResultContent, @NonNull TextView searchResultExtraInfo,
      @NonNull ConstraintLayout searchResultExtraInfoContainer, @NonNull ImageView searchResultIcon,
      @NonNull MaterialDivider searchResultLowerDivider, @NonNull TextView searchResultNumber,
      @NonNull ViewUserFieldBinding userField) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.searchResultAdditionalInfo = searchResultAdditionalInfo;
    this.searchResultContent = searchResultContent;
    this.searchResultExtraInfo = searchResultExtraInfo;
    this.searchResultExtraInfoContainer = searchResultExtraInfoContainer;
    this.searchResultIcon = searchResultIcon;
    this.searchResultLowerDivider = searchResultLowerDivider;
    this.searchResultNumber = searchResultNumber;
    this.userField = userField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_user_search_result, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserSearchResultBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each search, so a break leaves it naming the failed lookup. With both
    // search_result_icon and search_result_number missing, the message names search_result_icon
    // because it is checked first.
    missingId: {
      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.search_result_additional_info;
      TextView searchResultAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.search_result_content;
      ConstraintLayout searchResultContent = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContent == null) {
        break missingId;
      }

      id = R.id.search_result_extra_info;
      TextView searchResultExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultExtraInfo == null) {
        break missingId;
      }

      id = R.id.search_result_extra_info_container;
      ConstraintLayout searchResultExtraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultExtraInfoContainer == null) {
        break missingId;
      }

      id = R.id.search_result_icon;
      ImageView searchResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchResultIcon == null) {
        break missingId;
      }

      id = R.id.search_result_lower_divider;
      MaterialDivider searchResultLowerDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLowerDivider == null) {
        break missingId;
      }

      id = R.id.search_result_number;
      TextView searchResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNumber == null) {
        break missingId;
      }

      id = R.id.user_field;
      // Fetched as a plain View, because its contents are resolved by the sub-binding rather than
      // by this class.
      View userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }
      // Runs only after every sibling lookup has passed. Any exception thrown inside
      // ViewUserFieldBinding.bind propagates out of this method, since nothing here catches it.
      ViewUserFieldBinding binding_userField = ViewUserFieldBinding.bind(userField);

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ListItemUserSearchResultBinding((MaterialCardView) rootView, infoContainer,
          searchResultAdditionalInfo, searchResultContent, searchResultExtraInfo,
          searchResultExtraInfoContainer, searchResultIcon, searchResultLowerDivider,
          searchResultNumber, binding_userField);
    }
    // Converts the failed int id into its resource name, so the error message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
