/*
 * Inflates or wraps the dialog_referrer_organization_search layout and exposes an empty-state
 * TextView, a header binding, a RecyclerView, an AppBarLayout and a TextInputLayout under a
 * LinearLayout root. Both inflate overloads end in bind, which resolves each child in turn and
 * throws naming the first absent id. A returned instance therefore holds all five.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogReferrerOrganizationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOrganizationEmptyView;

  @NonNull
  public final ViewBottomSheetHeaderBinding dialogOrganizationHeader;

  @NonNull
  public final RecyclerView dialogOrganizationList;

  @NonNull
  public final AppBarLayout dialogOrganizationSearchContainer;

  @NonNull
  public final TextInputLayout dialogOrganizationSearchField;

  /**
   * This constructor is private, so the static methods below are the only way to get an instance,
   * and each goes through bind's checks.
   */
  private DialogReferrerOrganizationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogOrganizationEmptyView,
      @NonNull ViewBottomSheetHeaderBinding dialogOrganizationHeader,
      @NonNull RecyclerView dialogOrganizationList,
      @NonNull AppBarLayout dialogOrganizationSearchContainer,
      @NonNull TextInputLayout dialogOrganizationSearchField) {
    this.rootView = rootView;
    this.dialogOrganizationEmptyView = dialogOrganizationEmptyView;
    this.dialogOrganizationHeader = dialogOrganizationHeader;
    this.dialogOrganizationList = dialogOrganizationList;
    this.dialogOrganizationSearchContainer = dialogOrganizationSearchContainer;
    this.dialogOrganizationSearchField = dialogOrganizationSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferrerOrganizationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferrerOrganizationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_referrer_organization_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferrerOrganizationSearchBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Order is empty view, header, list, search container, search field. Whichever is missing
    // first is the id named in the exception.
    missingId: {
      id = R.id.dialog_organization_empty_view;
      TextView dialogOrganizationEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganizationEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_organization_header;
      View dialogOrganizationHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganizationHeader == null) {
        break missingId;
      }
      // The header binding is built before the remaining ids are checked. Its bind can run even
      // when a later lookup makes this method throw.
      ViewBottomSheetHeaderBinding binding_dialogOrganizationHeader = ViewBottomSheetHeaderBinding.bind(dialogOrganizationHeader);

      id = R.id.dialog_organization_list;
      RecyclerView dialogOrganizationList = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganizationList == null) {
        break missingId;
      }

      id = R.id.dialog_organization_search_container;
      AppBarLayout dialogOrganizationSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganizationSearchContainer == null) {
        break missingId;
      }

      id = R.id.dialog_organization_search_field;
      // The field is looked up from rootView, not from the container found just above. Nesting it
      // inside that container would not change this lookup, but its id must still be unique enough
      // for the first match to be the right view.
      TextInputLayout dialogOrganizationSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrganizationSearchField == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws a ClassCastException.
      return new DialogReferrerOrganizationSearchBinding((LinearLayout) rootView,
          dialogOrganizationEmptyView, binding_dialogOrganizationHeader, dialogOrganizationList,
          dialogOrganizationSearchContainer, dialogOrganizationSearchField);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
