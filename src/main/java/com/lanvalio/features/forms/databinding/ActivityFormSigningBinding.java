/*
 * Gives typed access to the signing layout's CoordinatorLayout root and its NonSwipeableViewPager,
 * which is found once at bind time. Both inflate overloads build the tree and pass it to bind.
 * bind returns the holder, or throws a NullPointerException naming the missing pager id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.NonSwipeableViewPager;
import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.activity_form_signing}.
 */
public final class ActivityFormSigningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NonSwipeableViewPager signaturePager;

  private ActivityFormSigningBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityFormSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root itself. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_form_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormSigningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.signature_pager;
      NonSwipeableViewPager signaturePager = ViewBindings.findChildViewById(rootView, id);
      if (signaturePager == null) {
        break missingId;
      }

      // Reached only when the pager was found. The root must be a CoordinatorLayout, or the cast
      // throws ClassCastException.
      return new ActivityFormSigningBinding((CoordinatorLayout) rootView, signaturePager);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
