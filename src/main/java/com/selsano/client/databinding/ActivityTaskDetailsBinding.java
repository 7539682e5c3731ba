/*
 * Wraps the activity_task_details layout, whose top view is a LinearLayout holding task text, a
 * header, details, an image and a completion container. Both inflate overloads end in bind, which
 * looks up the six children below the root in order and throws on the first missing one, so a
 * returned binding has every field non-null. getRoot gives back the LinearLayout itself.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_task_details.
public final class ActivityTaskDetailsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it, so a different top element fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskAdditionalDetails;

  @NonNull
  public final LinearLayout taskCompletionContainer;

  @NonNull
  public final TextView taskDetails;

  @NonNull
  public final TextView taskDetailsHeader;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskText;

  private ActivityTaskDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taskAdditionalDetails, @NonNull LinearLayout taskCompletionContainer,
      @NonNull TextView taskDetails, @NonNull TextView taskDetailsHeader,
      @NonNull ImageView taskImage, @NonNull TextView taskText) {
    this.rootView = rootView;
    this.taskAdditionalDetails = taskAdditionalDetails;
    this.taskCompletionContainer = taskCompletionContainer;
    this.taskDetails = taskDetails;
    this.taskDetailsHeader = taskDetailsHeader;
    this.taskImage = taskImage;
    this.taskText = taskText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the exception; each failed lookup
    // uses it.
    missingId: {
      id = R.id.task_additional_details;
      TextView taskAdditionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (taskAdditionalDetails == null) {
        break missingId;
      }

      id = R.id.task_completion_container;
      LinearLayout taskCompletionContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskCompletionContainer == null) {
        break missingId;
      }

      id = R.id.task_details;
      TextView taskDetails = ViewBindings.findChildViewById(rootView, id);
      if (taskDetails == null) {
        break missingId;
      }

      id = R.id.task_details_header;
      TextView taskDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsHeader == null) {
        break missingId;
      }

      // Example: if task_image is missing, the four lookups above succeed, this returns null, and
      // the message names task_image; task_text is not checked.
      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_text;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the LinearLayout cast is applied at this
      // point.
      return new ActivityTaskDetailsBinding((LinearLayout) rootView, taskAdditionalDetails,
          taskCompletionContainer, taskDetails, taskDetailsHeader, taskImage, taskText);
    }
    // Converts the integer id into package:type/entry form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
