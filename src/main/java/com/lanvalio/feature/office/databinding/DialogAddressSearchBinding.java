/*
 * Inflates the dialog_address_search layout and binds its LinearLayout root to an empty-state text
 * view, a list, an app bar container, a text input field and a nested header binding. inflate
 * passes the new root to bind. bind checks five children by ID in order and wraps the header view
 * in its own ViewBottomSheetHeaderBinding. The first missing child stops the process with an
 * exception naming its resource, so a returned binding always holds every view.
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

/**
 * A view binding class for the view layouts.
 */
public final class DialogAddressSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAddressEmptyView;

  /**
   * Holds a binding for the header layout rather than a plain view; the header view itself is
   * reached through its getRoot().
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding dialogAddressHeader;

  @NonNull
  public final RecyclerView dialogAddressList;

  @NonNull
  public final AppBarLayout dialogAddressSearchContainer;

  @NonNull
  public final TextInputLayout dialogAddressSearchField;

  private DialogAddressSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAddressEmptyView,
      @NonNull ViewBottomSheetHeaderBinding dialogAddressHeader,
      @NonNull RecyclerView dialogAddressList,
      @NonNull AppBarLayout dialogAddressSearchContainer,
      @NonNull TextInputLayout dialogAddressSearchField) {
    this.rootView = rootView;
    this.dialogAddressEmptyView = dialogAddressEmptyView;
    this.dialogAddressHeader = dialogAddressHeader;
    this.dialogAddressList = dialogAddressList;
    this.dialogAddressSearchContainer = dialogAddressSearchContainer;
    this.dialogAddressSearchField = dialogAddressSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned even when a parent is given. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_address_search, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // After any break from this block, id holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.dialog_address_empty_view;
      TextView dialogAddressEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_address_header;
      // The header is first found as a plain View and only then handed to its own binding class.
      View dialogAddressHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressHeader == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here and leaves this method
      // directly. In that case the later lookups for the list, container and field never run.
      ViewBottomSheetHeaderBinding binding_dialogAddressHeader = ViewBottomSheetHeaderBinding.bind(dialogAddressHeader);

      id = R.id.dialog_address_list;
      RecyclerView dialogAddressList = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressList == null) {
        break missingId;
      }

      id = R.id.dialog_address_search_container;
      AppBarLayout dialogAddressSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressSearchContainer == null) {
        break missingId;
      }

      id = R.id.dialog_address_search_field;
      TextInputLayout dialogAddressSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogAddressSearchField == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException. The header
      // argument is the nested binding, not the raw header view.
      return new DialogAddressSearchBinding((LinearLayout) rootView, dialogAddressEmptyView,
          binding_dialogAddressHeader, dialogAddressList, dialogAddressSearchContainer,
          dialogAddressSearchField);
    }
    // Example: if dialog_address_empty_view and the header are found but dialog_address_list is
    // absent, id is R.id.dialog_address_list. The message then ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
