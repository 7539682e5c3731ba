/*
 * Gives typed access to the views of the fragment_check_in_out_online layout, whose root is a
 * FrameLayout. inflate creates the tree from that layout resource and passes the root to bind.
 * bind finds six child views by id, among them a nested ConstraintLayout container, and builds one
 * immutable instance from them. A missing view aborts the whole bind with an exception naming its
 * id, so a partly filled binding is never returned.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentCheckInOutOnlineBinding implements ViewBinding {
  /**
   * Kept as FrameLayout to match the layout's root; getRoot exposes it with that type rather than
   * as a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView messageText;

  /**
   * A ConstraintLayout below the FrameLayout root, found by id like the other children; it is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout onlineModeContainer;

  @NonNull
  public final ImageView sparkles;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  private FragmentCheckInOutOnlineBinding(@NonNull FrameLayout rootView,
      @NonNull Button continueButton, @NonNull TextView messageText,
      @NonNull ConstraintLayout onlineModeContainer, @NonNull ImageView sparkles,
      @NonNull ImageView statusImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.messageText = messageText;
    this.onlineModeContainer = onlineModeContainer;
    this.sparkles = sparkles;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInOutOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a tree with no parent that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInOutOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether addView runs and is never given to the inflater, so the
    // root is added at most once. A true flag with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_check_in_out_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInOutOnlineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // ViewBindings.findChildViewById searches below the root and never matches the root itself, so
    // the root is taken directly by the cast at the end instead of being looked up.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.online_mode_container;
      ConstraintLayout onlineModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineModeContainer == null) {
        break missingId;
      }

      id = R.id.sparkles;
      ImageView sparkles = ViewBindings.findChildViewById(rootView, id);
      if (sparkles == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. messageText and titleText share a
      // type, as do sparkles and statusImage, so swapping two of them would still compile but bind
      // the wrong views.
      return new FragmentCheckInOutOnlineBinding((FrameLayout) rootView, continueButton,
          messageText, onlineModeContainer, sparkles, statusImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
