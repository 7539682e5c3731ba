/*
 * Binds the fragment_biometrics layout to typed references: two buttons (enable and skip), an
 * image and two text views under a ConstraintLayout root. inflate creates the tree without
 * attaching it, adds it to a parent on request and hands the root to bind. bind resolves each
 * child by ID in a fixed order and builds the binding only when all five are present.
 */
package com.lanvalio.core.security.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.lanvalio.core.security.R;

public final class FragmentBiometricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enable;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialButton skip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private FragmentBiometricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enable, @NonNull ImageView imageView2, @NonNull MaterialButton skip,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.enable = enable;
    this.imageView2 = imageView2;
    this.skip = skip;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBiometricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBiometricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBiometricsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // set to the first view that was missing. For example, if enable exists but imageView2 does
    // not, the message names imageView2 and skip, textView and textView2 are never checked.
    missingId: {
      id = R.id.enable;
      MaterialButton enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.skip;
      MaterialButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all five children are found.
      return new FragmentBiometricsBinding((ConstraintLayout) rootView, enable, imageView2, skip,
          textView, textView2);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
