/*
 * Inflates the button_primary_contact layout and binds its LinearLayout root and the single
 * contacts_primary_button child. inflate always passes the new root to bind. bind fails with an
 * exception naming the button's ID when the button is not found under the root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

/**
 * A view binding class for the view layouts.
 */
public final class ButtonPrimaryContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton contactsPrimaryButton;

  private ButtonPrimaryContactBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton contactsPrimaryButton) {
    this.rootView = rootView;
    this.contactsPrimaryButton = contactsPrimaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPrimaryContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPrimaryContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the result is this layout's root. Attaching happens on the next
    // lines only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.button_primary_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPrimaryContactBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup failed, so the code after the labeled block can report it. This
    // layout has only one required child.
    missingId: {
      id = R.id.contacts_primary_button;
      MaterialButton contactsPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsPrimaryButton == null) {
        break missingId;
      }

      // Expects the given view to be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ButtonPrimaryContactBinding((LinearLayout) rootView, contactsPrimaryButton);
    }
    // Reached only when contacts_primary_button is absent. The message appends its full resource
    // name, in the form package:id/contacts_primary_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
