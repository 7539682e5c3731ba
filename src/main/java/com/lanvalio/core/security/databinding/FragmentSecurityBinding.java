/*
 * Binds the fragment_security layout to typed final fields: buttons named biometrics, delete and
 * forgotPin, ten number buttons, a title, an indicators row, a nested buttons container and two
 * guidelines. inflate creates the view tree unattached, adds it to parent on request and passes
 * the root to bind. bind resolves the eighteen children by ID in declaration order and constructs
 * the binding only when every one is found. Callers then read the fields directly and use getRoot
 * as the view to show.
 */
package com.lanvalio.core.security.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.core.security.R;

public final class FragmentSecurityBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; unlike the child fields it is private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton biometrics;

  /**
   * A ConstraintLayout bound as a child even though the root is also a ConstraintLayout; the two
   * are separate views.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton forgotPin;

  /**
   * Guidelines are bound like any other child because they carry IDs in the layout, even though a
   * Guideline only positions the views constrained to it.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final LinearLayout indicators;

  /**
   * number0 through number9 match the IDs number_0 through number_9; the field names drop the
   * underscore.
   */
  @NonNull
  public final MaterialButton number0;

  @NonNull
  public final MaterialButton number1;

  @NonNull
  public final MaterialButton number2;

  @NonNull
  public final MaterialButton number3;

  @NonNull
  public final MaterialButton number4;

  @NonNull
  public final MaterialButton number5;

  @NonNull
  public final MaterialButton number6;

  @NonNull
  public final MaterialButton number7;

  @NonNull
  public final MaterialButton number8;

  @NonNull
  public final MaterialButton number9;

  @NonNull
  public final TextView title;

  private FragmentSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton biometrics, @NonNull ConstraintLayout buttonsContainer,
      @NonNull MaterialButton delete, @NonNull MaterialButton forgotPin,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LinearLayout indicators, @NonNull MaterialButton number0,
      @NonNull MaterialButton number1, @NonNull MaterialButton number2,
      @NonNull MaterialButton number3, @NonNull MaterialButton number4,
      @NonNull MaterialButton number5, @NonNull MaterialButton number6,
      @NonNull MaterialButton number7, @NonNull MaterialButton number8,
      @NonNull MaterialButton number9, @NonNull TextView title) {
    this.rootView = rootView;
    this.biometrics = biometrics;
    this.buttonsContainer = buttonsContainer;
    this.delete = delete;
    this.forgotPin = forgotPin;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.indicators = indicators;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root, which bind needs, instead of
    // parent; parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first missing ID. With
    // 18 lookups in order, a layout lacking only title fails after the other 17 are found and
    // reports title.
    missingId: {
      id = R.id.biometrics;
      MaterialButton biometrics = ViewBindings.findChildViewById(rootView, id);
      if (biometrics == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.forgot_pin;
      MaterialButton forgotPin = ViewBindings.findChildViewById(rootView, id);
      if (forgotPin == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.number_0;
      MaterialButton number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      MaterialButton number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      MaterialButton number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      MaterialButton number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      MaterialButton number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      MaterialButton number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      MaterialButton number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      MaterialButton number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      MaterialButton number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      MaterialButton number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentSecurityBinding((ConstraintLayout) rootView, biometrics, buttonsContainer,
          delete, forgotPin, guideline4, guideline5, indicators, number0, number1, number2, number3,
          number4, number5, number6, number7, number8, number9, title);
    }
    // Resolves the numeric ID to its resource name so the NullPointerException message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
