/*
 * Gives typed access to the views of the item_request_editing_status_section layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up nine child views by id in a fixed order and passes them, with the root, to the private
 * constructor. A binding can also be built for an already inflated view by calling bind directly,
 * and its final fields keep pointing at the views it was built with.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.pto.R;

public final class ItemRequestEditingStatusSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adminNote;

  @NonNull
  public final MaterialCardView approvedSection;

  @NonNull
  public final TextView approvedText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialCardView cancelledSection;

  @NonNull
  public final FrameLayout cancelledSectionBackground;

  @NonNull
  public final TextView cancelledText;

  @NonNull
  public final MaterialCardView rejectedSection;

  @NonNull
  public final TextView rejectedText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemRequestEditingStatusSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adminNote, @NonNull MaterialCardView approvedSection,
      @NonNull TextView approvedText, @NonNull MaterialButton cancelButton,
      @NonNull MaterialCardView cancelledSection, @NonNull FrameLayout cancelledSectionBackground,
      @NonNull TextView cancelledText, @NonNull MaterialCardView rejectedSection,
      @NonNull TextView rejectedText) {
    this.rootView = rootView;
    this.adminNote = adminNote;
    this.approvedSection = approvedSection;
    this.approvedText = approvedText;
    this.cancelButton = cancelButton;
    this.cancelledSection = cancelledSection;
    this.cancelledSectionBackground = cancelledSectionBackground;
    this.cancelledText = cancelledText;
    this.rejectedSection = rejectedSection;
    this.rejectedText = rejectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestEditingStatusSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into LayoutParams, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestEditingStatusSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's root rather than the
    // parent; parent only supplies LayoutParams, and any attaching is done below.
    View root = inflater.inflate(R.layout.item_request_editing_status_section, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestEditingStatusSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any break leaves this block and skips the return, landing on the throw below with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.admin_note;
      TextView adminNote = ViewBindings.findChildViewById(rootView, id);
      if (adminNote == null) {
        break missingId;
      }

      id = R.id.approved_section;
      MaterialCardView approvedSection = ViewBindings.findChildViewById(rootView, id);
      if (approvedSection == null) {
        break missingId;
      }

      id = R.id.approved_text;
      TextView approvedText = ViewBindings.findChildViewById(rootView, id);
      if (approvedText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelled_section;
      MaterialCardView cancelledSection = ViewBindings.findChildViewById(rootView, id);
      if (cancelledSection == null) {
        break missingId;
      }

      id = R.id.cancelled_section_background;
      FrameLayout cancelledSectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (cancelledSectionBackground == null) {
        break missingId;
      }

      id = R.id.cancelled_text;
      TextView cancelledText = ViewBindings.findChildViewById(rootView, id);
      if (cancelledText == null) {
        break missingId;
      }

      id = R.id.rejected_section;
      MaterialCardView rejectedSection = ViewBindings.findChildViewById(rootView, id);
      if (rejectedSection == null) {
        break missingId;
      }

      id = R.id.rejected_text;
      TextView rejectedText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even when every child was found.
      return new ItemRequestEditingStatusSectionBinding((LinearLayout) rootView, adminNote,
          approvedSection, approvedText, cancelButton, cancelledSection,
          cancelledSectionBackground, cancelledText, rejectedSection, rejectedText);
    }
    // getResourceName gives the full package:type/entry name, so a missing admin_note is reported
    // as "Missing required view with ID: <package>:id/admin_note"; lookups after the first missing
    // one never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
