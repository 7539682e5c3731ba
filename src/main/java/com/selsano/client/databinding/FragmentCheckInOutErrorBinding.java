/*
 * Binds the fragment_check_in_out_error layout, rooted at a ConstraintLayout, to typed fields for
 * an ImageButton, three TextViews and an ImageView. Both inflate overloads pass the new root to
 * bind. bind resolves the five ids in a fixed order. A miss leaves the labelled block with id
 * holding that view's id and ends in a NullPointerException that names its resource.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentCheckInOutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView headerImage;

  /**
   * Found under R.id.title; findChildViewById returns the first descendant with that id, so it has
   * to be unique within this layout for this field to point at the intended view.
   */
  @NonNull
  public final TextView title;

  private FragmentCheckInOutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull ImageView headerImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.headerImage = headerImage;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInOutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is left unattached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInOutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_in_out_error, parent, false);
    // parent must be non-null whenever attachToParent is true; attaching happens only after the
    // unattached inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInOutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // This is the last lookup; the order of the five checks decides which id the error reports
      // when several views are absent, for example close_btn ahead of title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; a root of another
      // type fails here with a ClassCastException instead of the missing-view message.
      return new FragmentCheckInOutErrorBinding((ConstraintLayout) rootView, closeBtn, errorMessage,
          errorTitle, headerImage, title);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // converts it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
