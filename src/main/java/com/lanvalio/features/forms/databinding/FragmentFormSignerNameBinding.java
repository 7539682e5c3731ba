/*
 * Gives typed access to the views of the signer-name layout: back and continue buttons, first- and
 * last-name entries, and two labels. inflate loads the layout and passes its root to bind, which
 * looks the six children up by id in a fixed order. The binding is built only when all six are
 * found; otherwise bind throws naming the first absent id. The root, which must be a
 * ConstraintLayout, is reachable only through getRoot.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormSignerNameBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button formSignerNameBackButton;

  @NonNull
  public final Button formSignerNameContinueButton;

  @NonNull
  public final EditText formSignerNameFirstNameEntry;

  @NonNull
  public final EditText formSignerNameLastNameEntry;

  @NonNull
  public final TextView fragmentFormSignerNameInstructionsLabel;

  @NonNull
  public final TextView fragmentFormSignerNamePrompt;

  private FragmentFormSignerNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button formSignerNameBackButton, @NonNull Button formSignerNameContinueButton,
      @NonNull EditText formSignerNameFirstNameEntry,
      @NonNull EditText formSignerNameLastNameEntry,
      @NonNull TextView fragmentFormSignerNameInstructionsLabel,
      @NonNull TextView fragmentFormSignerNamePrompt) {
    // Only bind reaches this private constructor, after every reference passed its null check.
    this.rootView = rootView;
    this.formSignerNameBackButton = formSignerNameBackButton;
    this.formSignerNameContinueButton = formSignerNameContinueButton;
    this.formSignerNameFirstNameEntry = formSignerNameFirstNameEntry;
    this.formSignerNameLastNameEntry = formSignerNameLastNameEntry;
    this.fragmentFormSignerNameInstructionsLabel = fragmentFormSignerNameInstructionsLabel;
    this.fragmentFormSignerNamePrompt = fragmentFormSignerNamePrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSignerNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSignerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches the root itself; a given parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_form_signer_name, parent, false);
    // When true, this needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormSignerNameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups stop at the first null, so a layout lacking several views reports only the earliest
    // in this order; with both name entries absent, the message names the first-name entry.
    missingId: {
      id = R.id.form_signer_name_back_button;
      Button formSignerNameBackButton = ViewBindings.findChildViewById(rootView, id);
      if (formSignerNameBackButton == null) {
        break missingId;
      }

      id = R.id.form_signer_name_continue_button;
      Button formSignerNameContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (formSignerNameContinueButton == null) {
        break missingId;
      }

      id = R.id.form_signer_name_first_name_entry;
      // Assigning to an EditText local casts the found view, so a plain TextView under this id
      // throws ClassCastException.
      EditText formSignerNameFirstNameEntry = ViewBindings.findChildViewById(rootView, id);
      if (formSignerNameFirstNameEntry == null) {
        break missingId;
      }

      id = R.id.form_signer_name_last_name_entry;
      EditText formSignerNameLastNameEntry = ViewBindings.findChildViewById(rootView, id);
      if (formSignerNameLastNameEntry == null) {
        break missingId;
      }

      id = R.id.fragment_form_signer_name_instructions_label;
      TextView fragmentFormSignerNameInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormSignerNameInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.fragment_form_signer_name_prompt;
      TextView fragmentFormSignerNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFormSignerNamePrompt == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a non-ConstraintLayout root throws
      // ClassCastException only when every child was found.
      return new FragmentFormSignerNameBinding((ConstraintLayout) rootView,
          formSignerNameBackButton, formSignerNameContinueButton, formSignerNameFirstNameEntry,
          formSignerNameLastNameEntry, fragmentFormSignerNameInstructionsLabel,
          fragmentFormSignerNamePrompt);
    }
    // id still holds the value assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
