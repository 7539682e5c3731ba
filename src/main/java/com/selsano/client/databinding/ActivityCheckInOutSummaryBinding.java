/*
 * Wraps the activity_check_in_out_summary layout so callers reach its sixteen named child views
 * through typed final fields instead of repeated lookups. Callers either use one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root to bind directly. bind
 * resolves each child by id under the root and throws at the first one that is absent, so a
 * returned binding has every field set. The fields are fixed at construction and the class holds
 * no other state.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_check_in_out_summary.
public final class ActivityCheckInOutSummaryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityCheckInOutSummaryErrorImage;

  @NonNull
  public final ImageView activityCheckInOutSummaryReasonImage;

  @NonNull
  public final ConstraintLayout activityCheckInOutSummaryReasonStateScrollableContent;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final Button errorDoneButton;

  @NonNull
  public final RecyclerView errorList;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final EditText locationContainerInput;

  @NonNull
  public final TextView locationContainerPrompt;

  @NonNull
  public final ConstraintLayout reasonContainer;

  @NonNull
  public final TextView reasonContainerTitle;

  @NonNull
  public final Button reasonSubmitButton;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final EditText timeContainerInput;

  @NonNull
  public final TextView timeContainerPrompt;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present; the constructor stores references and does no checking of its own.
   */
  private ActivityCheckInOutSummaryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView activityCheckInOutSummaryErrorImage,
      @NonNull ImageView activityCheckInOutSummaryReasonImage,
      @NonNull ConstraintLayout activityCheckInOutSummaryReasonStateScrollableContent,
      @NonNull ConstraintLayout errorContainer, @NonNull Button errorDoneButton,
      @NonNull RecyclerView errorList, @NonNull TextView errorTitle,
      @NonNull ConstraintLayout locationContainer, @NonNull EditText locationContainerInput,
      @NonNull TextView locationContainerPrompt, @NonNull ConstraintLayout reasonContainer,
      @NonNull TextView reasonContainerTitle, @NonNull Button reasonSubmitButton,
      @NonNull ConstraintLayout timeContainer, @NonNull EditText timeContainerInput,
      @NonNull TextView timeContainerPrompt) {
    this.rootView = rootView;
    this.activityCheckInOutSummaryErrorImage = activityCheckInOutSummaryErrorImage;
    this.activityCheckInOutSummaryReasonImage = activityCheckInOutSummaryReasonImage;
    this.activityCheckInOutSummaryReasonStateScrollableContent = activityCheckInOutSummaryReasonStateScrollableContent;
    this.errorContainer = errorContainer;
    this.errorDoneButton = errorDoneButton;
    this.errorList = errorList;
    this.errorTitle = errorTitle;
    this.locationContainer = locationContainer;
    this.locationContainerInput = locationContainerInput;
    this.locationContainerPrompt = locationContainerPrompt;
    this.reasonContainer = reasonContainer;
    this.reasonContainerTitle = reasonContainerTitle;
    this.reasonSubmitButton = reasonSubmitButton;
    this.timeContainer = timeContainer;
    this.timeContainerInput = timeContainerInput;
    this.timeContainerPrompt = timeContainerPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInOutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied and
    // the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInOutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent is
    // passed only so its layout parameters apply to the root, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_check_in_out_summary, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInOutSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up at each step, so after a break it still names the
    // view that was missing.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out to the error path below,
    // and falling through to the return is the only way to get a result.
    missingId: {
      id = R.id.activity_check_in_out_summary_error_image;
      // findChildViewById searches the views under rootView and returns null when none has the id;
      // lookups run in this fixed order and the first null stops the rest.
      ImageView activityCheckInOutSummaryErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckInOutSummaryErrorImage == null) {
        break missingId;
      }

      id = R.id.activity_check_in_out_summary_reason_image;
      ImageView activityCheckInOutSummaryReasonImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckInOutSummaryReasonImage == null) {
        break missingId;
      }

      id = R.id.activity_check_in_out_summary_reason_state_scrollable_content;
      ConstraintLayout activityCheckInOutSummaryReasonStateScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckInOutSummaryReasonStateScrollableContent == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_done_button;
      Button errorDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (errorDoneButton == null) {
        break missingId;
      }

      // Example: if the layout lacks error_list, the six lookups above succeed, this one returns
      // null, and the exception names error_list; the lookups below never run.
      id = R.id.error_list;
      RecyclerView errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_container_input;
      EditText locationContainerInput = ViewBindings.findChildViewById(rootView, id);
      if (locationContainerInput == null) {
        break missingId;
      }

      id = R.id.location_container_prompt;
      TextView locationContainerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (locationContainerPrompt == null) {
        break missingId;
      }

      id = R.id.reason_container;
      ConstraintLayout reasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainer == null) {
        break missingId;
      }

      id = R.id.reason_container_title;
      TextView reasonContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainerTitle == null) {
        break missingId;
      }

      id = R.id.reason_submit_button;
      Button reasonSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (reasonSubmitButton == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_container_input;
      EditText timeContainerInput = ViewBindings.findChildViewById(rootView, id);
      if (timeContainerInput == null) {
        break missingId;
      }

      id = R.id.time_container_prompt;
      TextView timeContainerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (timeContainerPrompt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast of rootView happens here,
      // so a wrong root type is reported only after every child has been found.
      return new ActivityCheckInOutSummaryBinding((ConstraintLayout) rootView,
          activityCheckInOutSummaryErrorImage, activityCheckInOutSummaryReasonImage,
          activityCheckInOutSummaryReasonStateScrollableContent, errorContainer, errorDoneButton,
          errorList, errorTitle, locationContainer, locationContainerInput, locationContainerPrompt,
          reasonContainer, reasonContainerTitle, reasonSubmitButton, timeContainer,
          timeContainerInput, timeContainerPrompt);
    }
    // getResourceName turns the integer id into a name of the form package:type/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
