/*
 * Wraps one profile tag, whose root is a single Chip. bind checks the view for null, casts it to
 * Chip and stores that one chip as both the root and the public tag field.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ListItemProfileTagBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Always the same object as rootView, because the chip at the layout's root is itself the tag
   * view.
   */
  @NonNull
  public final Chip profileTagText;

  private ListItemProfileTagBinding(@NonNull Chip rootView, @NonNull Chip profileTagText) {
    this.rootView = rootView;
    this.profileTagText = profileTagText;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the chip itself and not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_profile_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileTagBinding bind(@NonNull View rootView) {
    // A null view throws with the message rootView, before the cast to Chip is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip chip = (Chip) rootView;
    // Any view that is not a Chip fails the cast with ClassCastException. Otherwise both fields
    // point to the same chip.
    return new ListItemProfileTagBinding(chip, chip);
  }
}
