/*
 * Binds the address-editing dialog layout to a LinearLayout root, a RecyclerView of addresses and
 * a nested bottom-sheet header binding. inflate creates the views and delegates to bind, which
 * looks up the addresses list before the header and throws an exception naming the first one it
 * cannot find.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogVisitEditAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  private DialogVisitEditAddressesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addresses, @NonNull ViewBottomSheetHeaderBinding header) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitEditAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitEditAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned; parent still supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_visit_edit_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitEditAddressesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If addresses is missing, id stays at the addresses id and the header is never looked up; if
    // only the header is missing, the message names header.
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      // The cast assumes the layout root is a LinearLayout.
      return new DialogVisitEditAddressesBinding((LinearLayout) rootView, addresses, headerBinding);
    }
    // Maps the id of the missing view to its resource name so the thrown message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
