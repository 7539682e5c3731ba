/*
 * Holds typed references to the request footer layout's views. inflate creates the view tree and
 * passes its root to bind. bind looks up each required child by id, stops at the first one
 * missing, and otherwise wraps the results in an instance whose fields are all final. The root
 * LinearLayout is also stored as the header field, so header and getRoot() return the same object.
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

import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.features.pto.R;

public final class ComponentRequestFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView adminNotes;

  @NonNull
  public final IconTextView caregiverReason;

  /**
   * This is not a separate child: bind assigns the root view itself here, so any change made
   * through header also changes the root.
   */
  @NonNull
  public final LinearLayout header;

  private ComponentRequestFooterBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView adminNotes, @NonNull IconTextView caregiverReason,
      @NonNull LinearLayout header) {
    this.rootView = rootView;
    this.adminNotes = adminNotes;
    this.caregiverReason = caregiverReason;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRequestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRequestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding the
    // root is done by hand below. When attachToParent is true, parent must be non-null, or addView
    // fails.
    View root = inflater.inflate(R.layout.component_request_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRequestFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.admin_notes;
      IconTextView adminNotes = ViewBindings.findChildViewById(rootView, id);
      if (adminNotes == null) {
        break missingId;
      }

      id = R.id.caregiver_reason;
      IconTextView caregiverReason = ViewBindings.findChildViewById(rootView, id);
      if (caregiverReason == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type throws ClassCastException here
      // instead of the missing-view error.
      LinearLayout header = (LinearLayout) rootView;

      return new ComponentRequestFooterBinding((LinearLayout) rootView, adminNotes,
          caregiverReason, header);
    }
    // For example, if both admin_notes and caregiver_reason are absent, only admin_notes is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
