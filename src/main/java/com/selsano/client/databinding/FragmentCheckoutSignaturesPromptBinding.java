/*
 * Binds the views of the fragment_checkout_signatures_prompt layout into typed fields. inflate
 * creates the tree from that layout resource and hands its root to bind. bind takes the root a
 * second time as the field ConstraintLayout, finds four child views by id, and returns one
 * immutable instance. A missing child ends bind with an exception that names its id.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentCheckoutSignaturesPromptBinding implements ViewBinding {
  /**
   * getRoot returns this view; the public ConstraintLayout field points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, passed in as layout. The field shares its name with the type, and
   * Java resolves each use of ConstraintLayout by context, so the type in declarations and casts
   * here still works.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final TextView signaturePromptInstructionsTxt;

  @NonNull
  public final TextView signaturePromptTitleTxt;

  @NonNull
  public final ImageButton signaturesCloseBtn;

  private FragmentCheckoutSignaturesPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Button acceptBtn,
      @NonNull TextView signaturePromptInstructionsTxt, @NonNull TextView signaturePromptTitleTxt,
      @NonNull ImageButton signaturesCloseBtn) {
    this.rootView = rootView;
    this.ConstraintLayout = layout;
    this.acceptBtn = acceptBtn;
    this.signaturePromptInstructionsTxt = signaturePromptInstructionsTxt;
    this.signaturePromptTitleTxt = signaturePromptTitleTxt;
    this.signaturesCloseBtn = signaturesCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSignaturesPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSignaturesPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching waits for the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_signatures_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSignaturesPromptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    missingId: {
      // The first step casts the root instead of looking it up, so it can never break out of the
      // block. A root that is not a ConstraintLayout throws ClassCastException before any lookup
      // runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.signature_prompt_instructions_txt;
      TextView signaturePromptInstructionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (signaturePromptInstructionsTxt == null) {
        break missingId;
      }

      id = R.id.signature_prompt_title_txt;
      TextView signaturePromptTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (signaturePromptTitleTxt == null) {
        break missingId;
      }

      id = R.id.signatures_close_btn;
      ImageButton signaturesCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (signaturesCloseBtn == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so layout and rootView end up as one object
      // held in two fields.
      return new FragmentCheckoutSignaturesPromptBinding((ConstraintLayout) rootView, layout,
          acceptBtn, signaturePromptInstructionsTxt, signaturePromptTitleTxt, signaturesCloseBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
