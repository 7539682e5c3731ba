/*
 * Binds the four required views of the item_request_editing_location layout, two TextViews and two
 * LinearLayouts, under a LinearLayout root. inflate builds the layout and delegates to bind, which
 * looks up each id in order and either returns a complete binding or throws, naming the first
 * missing view.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.pto.R;

public final class ItemRequestEditingLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationAsterisk;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final LinearLayout paidTimePolicyContainer;

  @NonNull
  public final TextView value;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ItemRequestEditingLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationAsterisk, @NonNull LinearLayout locationContainer,
      @NonNull LinearLayout paidTimePolicyContainer, @NonNull TextView value) {
    this.rootView = rootView;
    this.locationAsterisk = locationAsterisk;
    this.locationContainer = locationContainer;
    this.paidTimePolicyContainer = paidTimePolicyContainer;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so inflate returns this layout's root rather than parent; parent,
    // when given, still provides layout params.
    View root = inflater.inflate(R.layout.item_request_editing_location, parent, false);
    // Requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With location_container and value both absent, the second check breaks and the message names
    // location_container, because id is overwritten before each lookup.
    missingId: {
      id = R.id.location_asterisk;
      TextView locationAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (locationAsterisk == null) {
        break missingId;
      }

      id = R.id.location_container;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.paid_time_policy_container;
      LinearLayout paidTimePolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidTimePolicyContainer == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, or it throws ClassCastException.
      return new ItemRequestEditingLocationBinding((LinearLayout) rootView, locationAsterisk,
          locationContainer, paidTimePolicyContainer, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than return a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
