/*
 * Binds the follow-up dialog layout: a ConstraintLayout root holding a text input field, a
 * progress bar and an included header that is exposed as its own
 * ViewBottomSheetDialogHeaderBinding rather than as a plain view. The inflate overloads inflate
 * the layout and pass the root to bind. bind looks up each child, wraps the header, and either
 * returns a fully populated instance or throws naming the first missing id.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.mar.R;

public final class FragmentFollowUpDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout dialogFollowUpField;

  /**
   * Holds the nested binding, not the header view; the header's own views are reached through it.
   */
  @NonNull
  public final ViewBottomSheetDialogHeaderBinding dialogFollowUpHeader;

  @NonNull
  public final ProgressBar followUpProgressBar;

  private FragmentFollowUpDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout dialogFollowUpField,
      @NonNull ViewBottomSheetDialogHeaderBinding dialogFollowUpHeader,
      @NonNull ProgressBar followUpProgressBar) {
    this.rootView = rootView;
    this.dialogFollowUpField = dialogFollowUpField;
    this.dialogFollowUpHeader = dialogFollowUpHeader;
    this.followUpProgressBar = followUpProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the container; the add happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_follow_up_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowUpDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_follow_up_field;
      TextInputLayout dialogFollowUpField = ViewBindings.findChildViewById(rootView, id);
      if (dialogFollowUpField == null) {
        break missingId;
      }

      id = R.id.dialog_follow_up_header;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from the nested bind on the next step.
      View dialogFollowUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogFollowUpHeader == null) {
        break missingId;
      }
      // The nested bind runs before the progress bar lookup, so anything it throws surfaces ahead
      // of a missing progress bar.
      ViewBottomSheetDialogHeaderBinding binding_dialogFollowUpHeader = ViewBottomSheetDialogHeaderBinding.bind(dialogFollowUpHeader);

      id = R.id.follow_up_progress_bar;
      ProgressBar followUpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (followUpProgressBar == null) {
        break missingId;
      }

      return new FragmentFollowUpDialogBinding((ConstraintLayout) rootView, dialogFollowUpField,
          binding_dialogFollowUpHeader, followUpProgressBar);
    }
    // id is the lookup that broke out; e.g. a missing header leaves it at
    // R.id.dialog_follow_up_header, and the progress bar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
