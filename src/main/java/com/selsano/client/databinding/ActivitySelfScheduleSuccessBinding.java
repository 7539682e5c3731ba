/*
 * Wraps the activity_self_schedule_success layout, exposing two image views and two text views
 * under a ConstraintLayout root. inflate creates the tree and calls bind; bind finds the four
 * children in a fixed order, stops at the first missing one and throws with its resource name, and
 * otherwise builds the binding. The fields are final, so a binding always refers to the views of
 * the one tree it was built from.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_self_schedule_success.
public final class ActivitySelfScheduleSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView selfScheduleSuccessImage;

  @NonNull
  public final ImageView selfScheduleSuccessSparkles;

  @NonNull
  public final TextView selfScheduleSuccessText;

  @NonNull
  public final TextView selfScheduleSuccessTitleText;

  /**
   * Private; instances come only from bind, after each view has been checked non-null.
   */
  private ActivitySelfScheduleSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selfScheduleSuccessImage, @NonNull ImageView selfScheduleSuccessSparkles,
      @NonNull TextView selfScheduleSuccessText, @NonNull TextView selfScheduleSuccessTitleText) {
    this.rootView = rootView;
    this.selfScheduleSuccessImage = selfScheduleSuccessImage;
    this.selfScheduleSuccessSparkles = selfScheduleSuccessSparkles;
    this.selfScheduleSuccessText = selfScheduleSuccessText;
    this.selfScheduleSuccessTitleText = selfScheduleSuccessTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfScheduleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout parameters apply; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfScheduleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by the addView below, so parent here
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_self_schedule_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfScheduleSuccessBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, which is the one that failed when the block is left by a
    // break.
    int id;
    missingId: {
      id = R.id.self_schedule_success_image;
      ImageView selfScheduleSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleSuccessImage == null) {
        break missingId;
      }

      id = R.id.self_schedule_success_sparkles;
      ImageView selfScheduleSuccessSparkles = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleSuccessSparkles == null) {
        break missingId;
      }

      // Example: with both images present but self_schedule_success_text absent, this returns null
      // and the exception names that text view; the title text is not looked up.
      id = R.id.self_schedule_success_text;
      TextView selfScheduleSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleSuccessText == null) {
        break missingId;
      }

      id = R.id.self_schedule_success_title_text;
      TextView selfScheduleSuccessTitleText = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleSuccessTitleText == null) {
        break missingId;
      }

      return new ActivitySelfScheduleSuccessBinding((ConstraintLayout) rootView,
          selfScheduleSuccessImage, selfScheduleSuccessSparkles, selfScheduleSuccessText,
          selfScheduleSuccessTitleText);
    }
    // getResourceName gives the missing id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
