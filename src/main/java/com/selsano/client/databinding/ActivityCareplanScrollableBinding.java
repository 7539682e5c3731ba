/*
 * Binds the activity_careplan_scrollable layout. inflate produces the views, and bind finds the
 * care plan layout and then the profile scroller by id. The first one missing stops the lookup
 * with a NullPointerException that names it. The root is cast to LinearLayout.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ActivityCareplanScrollableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout careplanLayout;

  @NonNull
  public final ScrollView careplanProfileScroller;

  /**
   * Private; instances exist only after bind has found both views.
   */
  private ActivityCareplanScrollableBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout careplanLayout, @NonNull ScrollView careplanProfileScroller) {
    this.rootView = rootView;
    this.careplanLayout = careplanLayout;
    this.careplanProfileScroller = careplanProfileScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCareplanScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating rather than by the inflater, so the root handed
   * to bind is the inflated view itself; a null parent with attachToParent true throws.
   */
  @NonNull
  public static ActivityCareplanScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_careplan_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCareplanScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.careplan_layout;
      LinearLayout careplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (careplanLayout == null) {
        break missingId;
      }

      id = R.id.careplan_profile_scroller;
      ScrollView careplanProfileScroller = ViewBindings.findChildViewById(rootView, id);
      if (careplanProfileScroller == null) {
        break missingId;
      }

      return new ActivityCareplanScrollableBinding((LinearLayout) rootView, careplanLayout,
          careplanProfileScroller);
    }
    // id still holds whichever lookup failed, for example careplan_profile_scroller when only the
    // scroller is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
