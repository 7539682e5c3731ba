/*
 * Binds the views of the signature form layout to typed fields so callers can reach them without
 * id lookups. Both inflate methods load the layout and hand its root to bind. bind resolves nine
 * child views by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Otherwise it passes every reference to the private constructor. The root
 * must be a ConstraintLayout; getRoot returns it, and it is also exposed as bookingDatetimeLayout,
 * since bind uses the root for that field.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.components.SignaturePadView;
import com.lanvalio.features.forms.R;

public final class FragmentFormSignatureBinding implements ViewBinding {
  /**
   * Same object as bookingDatetimeLayout; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookingDatetimeLayout;

  @NonNull
  public final Button formClearSignatureBtn;

  @NonNull
  public final TextView formSignInstructionsSeeMore;

  @NonNull
  public final TextView formSignInstructionsTxt;

  @NonNull
  public final Button formSignatureAcceptBtn;

  @NonNull
  public final Button formSignatureBackBtn;

  @NonNull
  public final FrameLayout formSignatureFrame;

  @NonNull
  public final SignaturePadView formSignaturePad;

  @NonNull
  public final TextView formSignaturePadDescription;

  @NonNull
  public final ProgressBar formSignaturePadProgressBar;

  private FragmentFormSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookingDatetimeLayout, @NonNull Button formClearSignatureBtn,
      @NonNull TextView formSignInstructionsSeeMore, @NonNull TextView formSignInstructionsTxt,
      @NonNull Button formSignatureAcceptBtn, @NonNull Button formSignatureBackBtn,
      @NonNull FrameLayout formSignatureFrame, @NonNull SignaturePadView formSignaturePad,
      @NonNull TextView formSignaturePadDescription,
      @NonNull ProgressBar formSignaturePadProgressBar) {
    // Only bind calls this private constructor, and only after each child reference was checked
    // non-null.
    this.rootView = rootView;
    this.bookingDatetimeLayout = bookingDatetimeLayout;
    this.formClearSignatureBtn = formClearSignatureBtn;
    this.formSignInstructionsSeeMore = formSignInstructionsSeeMore;
    this.formSignInstructionsTxt = formSignInstructionsTxt;
    this.formSignatureAcceptBtn = formSignatureAcceptBtn;
    this.formSignatureBackBtn = formSignatureBackBtn;
    this.formSignatureFrame = formSignatureFrame;
    this.formSignaturePad = formSignaturePad;
    this.formSignaturePadDescription = formSignaturePadDescription;
    this.formSignaturePadProgressBar = formSignaturePadProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params; attaching, when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_form_signature, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. If the accept
    // button is absent, id is R.id.form_signature_accept_btn and the five lookups after it never
    // run.
    missingId: {
      // There is no lookup for this one: the root itself fills the field, and a root of another
      // class throws ClassCastException here before any child is checked.
      ConstraintLayout bookingDatetimeLayout = (ConstraintLayout) rootView;

      id = R.id.form_clear_signature_btn;
      Button formClearSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (formClearSignatureBtn == null) {
        break missingId;
      }

      id = R.id.form_sign_instructions_see_more;
      TextView formSignInstructionsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (formSignInstructionsSeeMore == null) {
        break missingId;
      }

      id = R.id.form_sign_instructions_txt;
      TextView formSignInstructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (formSignInstructionsTxt == null) {
        break missingId;
      }

      id = R.id.form_signature_accept_btn;
      Button formSignatureAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (formSignatureAcceptBtn == null) {
        break missingId;
      }

      id = R.id.form_signature_back_btn;
      Button formSignatureBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (formSignatureBackBtn == null) {
        break missingId;
      }

      id = R.id.form_signature_frame;
      FrameLayout formSignatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (formSignatureFrame == null) {
        break missingId;
      }

      id = R.id.form_signature_pad;
      // Assigning to a typed local casts the found view, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      SignaturePadView formSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (formSignaturePad == null) {
        break missingId;
      }

      id = R.id.form_signature_pad_description;
      TextView formSignaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (formSignaturePadDescription == null) {
        break missingId;
      }

      id = R.id.form_signature_pad_progress_bar;
      ProgressBar formSignaturePadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (formSignaturePadProgressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new FragmentFormSignatureBinding((ConstraintLayout) rootView, bookingDatetimeLayout,
          formClearSignatureBtn, formSignInstructionsSeeMore, formSignInstructionsTxt,
          formSignatureAcceptBtn, formSignatureBackBtn, formSignatureFrame, formSignaturePad,
          formSignaturePadDescription, formSignaturePadProgressBar);
    }
    // Reached only through a break; the failure is reported as a NullPointerException carrying the
    // id's resource name instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
