/*
 * Gives typed access to the list_item_evv_address layout, a LinearLayout root with address type,
 * formatted address and view-in-map text views plus a LinearLayout named viewInMapContainer.
 * inflate loads the layout and hands its root to bind. bind looks up the four children in turn and
 * either builds the holder or throws, naming the first one missing.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemEvvAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressType;

  @NonNull
  public final TextView formattedAddress;

  @NonNull
  public final TextView viewInMap;

  @NonNull
  public final LinearLayout viewInMapContainer;

  private ListItemEvvAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView addressType,
      @NonNull TextView formattedAddress, @NonNull TextView viewInMap,
      @NonNull LinearLayout viewInMapContainer) {
    this.rootView = rootView;
    this.addressType = addressType;
    this.formattedAddress = formattedAddress;
    this.viewInMap = viewInMap;
    this.viewInMapContainer = viewInMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEvvAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEvvAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees the root itself. Attaching on request
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_evv_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEvvAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource id.
    int id;
    missingId: {
      id = R.id.address_type;
      TextView addressType = ViewBindings.findChildViewById(rootView, id);
      if (addressType == null) {
        break missingId;
      }

      id = R.id.formatted_address;
      TextView formattedAddress = ViewBindings.findChildViewById(rootView, id);
      if (formattedAddress == null) {
        break missingId;
      }

      // view_in_map and view_in_map_container are looked up independently under the root, so
      // either one missing is reported on its own.
      id = R.id.view_in_map;
      TextView viewInMap = ViewBindings.findChildViewById(rootView, id);
      if (viewInMap == null) {
        break missingId;
      }

      id = R.id.view_in_map_container;
      // The lookup is typed, so a container that is not a LinearLayout throws ClassCastException
      // rather than the missing-view error.
      LinearLayout viewInMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInMapContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the four children follow the
      // constructor's order.
      return new ListItemEvvAddressBinding((LinearLayout) rootView, addressType, formattedAddress,
          viewInMap, viewInMapContainer);
    }
    // id holds the last lookup tried. For example, with formatted_address absent, the later two
    // are never looked up and the message names formatted_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
