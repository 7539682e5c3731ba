/*
 * Holds typed references to the views of the address list item, so callers can fill in caregiver
 * and client address text, the distance header and the map entry without searching the view tree
 * again. inflate builds the layout from its resource and hands the root to bind. bind finds every
 * child by ID, wraps the distance header's subtree in its own section-header binding, and passes
 * everything to the private constructor. The fields are final and set once, so a binding always
 * matches the tree it was bound from. A layout that lacks any expected child makes bind throw
 * rather than return a partly filled binding.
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

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caregiverAddress;

  @NonNull
  public final TextView clientAddress;

  @NonNull
  public final TextView clientAddressType;

  /**
   * The header is exposed as a nested binding rather than a plain view, so its label and bottom
   * border are reached as distanceHeader.label and distanceHeader.bottomBorder.
   */
  @NonNull
  public final ListItemCaregiverSuggestionDetailsSectionHeaderBinding distanceHeader;

  @NonNull
  public final TextView distanceMatchField;

  @NonNull
  public final TextView viewInMap;

  @NonNull
  public final LinearLayout viewInMapContainer;

  @NonNull
  public final MaterialDivider viewInMapDivider;

  private ListItemCaregiverSuggestionDetailsAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caregiverAddress, @NonNull TextView clientAddress,
      @NonNull TextView clientAddressType,
      @NonNull ListItemCaregiverSuggestionDetailsSectionHeaderBinding distanceHeader,
      @NonNull TextView distanceMatchField, @NonNull TextView viewInMap,
      @NonNull LinearLayout viewInMapContainer, @NonNull MaterialDivider viewInMapDivider) {
    this.rootView = rootView;
    this.caregiverAddress = caregiverAddress;
    this.clientAddress = clientAddress;
    this.clientAddressType = clientAddressType;
    this.distanceHeader = distanceHeader;
    this.distanceMatchField = distanceMatchField;
    this.viewInMap = viewInMap;
    this.viewInMapContainer = viewInMapContainer;
    this.viewInMapDivider = viewInMapDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is created on its own and has no
    // container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that fit that container, and the explicit addView below
    // does the attaching. When attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsAddressBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. id is assigned
    // before each lookup, so after a break it still holds the ID that was not found. For example,
    // if caregiver_address resolves but client_address does not, id equals R.id.client_address
    // when control reaches getResourceName.
    missingId: {
      id = R.id.caregiver_address;
      TextView caregiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (caregiverAddress == null) {
        break missingId;
      }

      id = R.id.client_address;
      TextView clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }

      id = R.id.client_address_type;
      TextView clientAddressType = ViewBindings.findChildViewById(rootView, id);
      if (clientAddressType == null) {
        break missingId;
      }

      id = R.id.distance_header;
      View distanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeader == null) {
        break missingId;
      }
      // The header is bound here, so a header that lacks its own bottom_border or label throws
      // from the nested bind before the remaining children of this item are checked.
      ListItemCaregiverSuggestionDetailsSectionHeaderBinding binding_distanceHeader = ListItemCaregiverSuggestionDetailsSectionHeaderBinding.bind(distanceHeader);

      id = R.id.distance_match_field;
      TextView distanceMatchField = ViewBindings.findChildViewById(rootView, id);
      if (distanceMatchField == null) {
        break missingId;
      }

      id = R.id.view_in_map;
      TextView viewInMap = ViewBindings.findChildViewById(rootView, id);
      if (viewInMap == null) {
        break missingId;
      }

      id = R.id.view_in_map_container;
      LinearLayout viewInMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInMapContainer == null) {
        break missingId;
      }

      id = R.id.view_in_map_divider;
      MaterialDivider viewInMapDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewInMapDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ListItemCaregiverSuggestionDetailsAddressBinding((LinearLayout) rootView,
          caregiverAddress, clientAddress, clientAddressType, binding_distanceHeader,
          distanceMatchField, viewInMap, viewInMapContainer, viewInMapDivider);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
