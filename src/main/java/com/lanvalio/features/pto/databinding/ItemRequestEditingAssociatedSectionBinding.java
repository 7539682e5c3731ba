/*
 * Holds final references to the six required views of the item_request_editing_associated_section
 * layout, whose root is a LinearLayout. inflate creates the layout and hands its root to bind, and
 * bind can also be called on an existing view with that layout. bind checks each id in turn and
 * either builds the binding with all six views or throws, naming the first one it could not find.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.rv.ViewListHeader;
import com.lanvalio.features.pto.R;

public final class ItemRequestEditingAssociatedSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * payHeader and timeOffHeader share the type ViewListHeader but are found under distinct ids.
   */
  @NonNull
  public final ViewListHeader payHeader;

  @NonNull
  public final LinearLayout payRequestContainer;

  @NonNull
  public final LinearLayout paySectionContainer;

  @NonNull
  public final LinearLayout timeOffContainer;

  @NonNull
  public final ViewListHeader timeOffHeader;

  @NonNull
  public final LinearLayout timeOffSectionContainer;

  /**
   * Private; only bind constructs instances, and only after every lookup has returned a view.
   */
  private ItemRequestEditingAssociatedSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewListHeader payHeader, @NonNull LinearLayout payRequestContainer,
      @NonNull LinearLayout paySectionContainer, @NonNull LinearLayout timeOffContainer,
      @NonNull ViewListHeader timeOffHeader, @NonNull LinearLayout timeOffSectionContainer) {
    this.rootView = rootView;
    this.payHeader = payHeader;
    this.payRequestContainer = payRequestContainer;
    this.paySectionContainer = paySectionContainer;
    this.timeOffContainer = timeOffContainer;
    this.timeOffHeader = timeOffHeader;
    this.timeOffSectionContainer = timeOffSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingAssociatedSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params; adding the root to a hierarchy is
    // the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingAssociatedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_request_editing_associated_section, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, as addView is invoked on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingAssociatedSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Pay views are checked first, then time-off views. If pay_request_container and
    // time_off_header are both absent, the second check breaks and only pay_request_container is
    // named.
    missingId: {
      id = R.id.pay_header;
      ViewListHeader payHeader = ViewBindings.findChildViewById(rootView, id);
      if (payHeader == null) {
        break missingId;
      }

      id = R.id.pay_request_container;
      LinearLayout payRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (payRequestContainer == null) {
        break missingId;
      }

      id = R.id.pay_section_container;
      LinearLayout paySectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paySectionContainer == null) {
        break missingId;
      }

      id = R.id.time_off_container;
      LinearLayout timeOffContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffContainer == null) {
        break missingId;
      }

      id = R.id.time_off_header;
      ViewListHeader timeOffHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeOffHeader == null) {
        break missingId;
      }

      id = R.id.time_off_section_container;
      LinearLayout timeOffSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffSectionContainer == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new ItemRequestEditingAssociatedSectionBinding((LinearLayout) rootView, payHeader,
          payRequestContainer, paySectionContainer, timeOffContainer, timeOffHeader,
          timeOffSectionContainer);
    }
    // Reached only via a break, with id still set to the missing view's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
