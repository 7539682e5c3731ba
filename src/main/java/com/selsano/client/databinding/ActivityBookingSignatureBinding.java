/*
 * Binds the activity_booking_signature layout, whose only required child is the signature pager.
 * inflate builds the views, and bind looks up the pager by id, throws if it is absent, and casts
 * the root to CoordinatorLayout.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;
import com.selsano.core.ui.components.NonSwipeableViewPager;

public final class ActivityBookingSignatureBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonSwipeableViewPager signaturePager;

  /**
   * Private: bind is the only place that creates a binding.
   */
  private ActivityBookingSignatureBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NonSwipeableViewPager signaturePager) {
    this.rootView = rootView;
    this.signaturePager = signaturePager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent only if asked, so the returned
   * binding always wraps the inflated root.
   */
  @NonNull
  public static ActivityBookingSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingSignatureBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean signature_pager was not found, and the
    // error message carries its resource name.
    missingId: {
      id = R.id.signature_pager;
      NonSwipeableViewPager signaturePager = ViewBindings.findChildViewById(rootView, id);
      if (signaturePager == null) {
        break missingId;
      }

      return new ActivityBookingSignatureBinding((CoordinatorLayout) rootView, signaturePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
