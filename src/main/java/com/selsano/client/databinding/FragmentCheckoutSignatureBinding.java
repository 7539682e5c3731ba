/*
 * Binds the views of the fragment_checkout_signature layout, including a SignaturePadView, to
 * typed fields. inflate builds the tree from that layout resource and passes the root to bind.
 * bind looks up eleven child views by id, takes the root itself as bookingDatetimeLayout, and then
 * builds one immutable instance. If any lookup fails, bind throws before construction, so callers
 * get either every view or none.
 */
package com.selsano.client.databinding;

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

import com.selsano.client.R;
import com.selsano.core.ui.components.SignaturePadView;

public final class FragmentCheckoutSignatureBinding implements ViewBinding {
  /**
   * The tree's root; bookingDatetimeLayout below refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button backBtn;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this is the same
   * instance getRoot returns and it spans the whole layout.
   */
  @NonNull
  public final ConstraintLayout bookingDatetimeLayout;

  @NonNull
  public final Button clearSignatureBtn;

  @NonNull
  public final TextView signInstructionsSeeMore;

  @NonNull
  public final TextView signInstructionsTxt;

  @NonNull
  public final Button signLaterBtn;

  @NonNull
  public final FrameLayout signatureFrame;

  /**
   * bind assigns the found view to this type, so the layout must declare the view under this id as
   * a SignaturePadView or a subclass. Any other type causes a ClassCastException instead of a
   * break.
   */
  @NonNull
  public final SignaturePadView signaturePad;

  @NonNull
  public final TextView signaturePadDescription;

  @NonNull
  public final ProgressBar signaturePadProgressBar;

  @NonNull
  public final TextView signaturePageCountTxt;

  private FragmentCheckoutSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptBtn, @NonNull Button backBtn,
      @NonNull ConstraintLayout bookingDatetimeLayout, @NonNull Button clearSignatureBtn,
      @NonNull TextView signInstructionsSeeMore, @NonNull TextView signInstructionsTxt,
      @NonNull Button signLaterBtn, @NonNull FrameLayout signatureFrame,
      @NonNull SignaturePadView signaturePad, @NonNull TextView signaturePadDescription,
      @NonNull ProgressBar signaturePadProgressBar, @NonNull TextView signaturePageCountTxt) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.backBtn = backBtn;
    this.bookingDatetimeLayout = bookingDatetimeLayout;
    this.clearSignatureBtn = clearSignatureBtn;
    this.signInstructionsSeeMore = signInstructionsSeeMore;
    this.signInstructionsTxt = signInstructionsTxt;
    this.signLaterBtn = signLaterBtn;
    this.signatureFrame = signatureFrame;
    this.signaturePad = signaturePad;
    this.signaturePadDescription = signaturePadDescription;
    this.signaturePadProgressBar = signaturePadProgressBar;
    this.signaturePageCountTxt = signaturePageCountTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, the
    // root is added afterwards with addView, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_checkout_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSignatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // The order of lookups decides which id is reported. For example, if back_btn and
    // signature_pad were both missing, id would still hold back_btn's id at the break, and that
    // name would go into the message.
    missingId: {
      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no lookup and no change to id, so this step never
      // breaks out of the block. A root of another type throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout bookingDatetimeLayout = (ConstraintLayout) rootView;

      id = R.id.clear_signature_btn;
      Button clearSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSignatureBtn == null) {
        break missingId;
      }

      id = R.id.sign_instructions_see_more;
      TextView signInstructionsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (signInstructionsSeeMore == null) {
        break missingId;
      }

      id = R.id.sign_instructions_txt;
      TextView signInstructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (signInstructionsTxt == null) {
        break missingId;
      }

      id = R.id.sign_later_btn;
      Button signLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (signLaterBtn == null) {
        break missingId;
      }

      id = R.id.signature_frame;
      FrameLayout signatureFrame = ViewBindings.findChildViewById(rootView, id);
      if (signatureFrame == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePadView signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.signature_pad_description;
      TextView signaturePadDescription = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadDescription == null) {
        break missingId;
      }

      id = R.id.signature_pad_progress_bar;
      ProgressBar signaturePadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadProgressBar == null) {
        break missingId;
      }

      id = R.id.signature_page_count_txt;
      TextView signaturePageCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (signaturePageCountTxt == null) {
        break missingId;
      }

      // The first argument and bookingDatetimeLayout are the same view. The remaining arguments
      // must follow the constructor's parameter order, because several share the Button or
      // TextView type and a swap would still compile.
      return new FragmentCheckoutSignatureBinding((ConstraintLayout) rootView, acceptBtn, backBtn,
          bookingDatetimeLayout, clearSignatureBtn, signInstructionsSeeMore, signInstructionsTxt,
          signLaterBtn, signatureFrame, signaturePad, signaturePadDescription,
          signaturePadProgressBar, signaturePageCountTxt);
    }
    // Reached only through a break, with id holding the lookup that failed; the
    // NullPointerException carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
