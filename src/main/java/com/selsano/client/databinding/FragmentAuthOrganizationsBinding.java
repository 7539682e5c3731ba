/*
 * Wraps the fragment_auth_organizations layout so callers reach its button, text input, input
 * container and progress indicator through typed fields instead of repeated id lookups. A caller
 * either inflates the layout through one of the inflate overloads, which end in bind, or hands an
 * already inflated view to bind directly. bind resolves every child once, and the constructor
 * stores them in final fields that never change afterwards. The layout's root must be a
 * ConstraintLayout, and getRoot returns that same view.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class FragmentAuthOrganizationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextInputLayout organizationContainer;

  @NonNull
  public final TextInputEditText organizationText;

  @NonNull
  public final CircularProgressIndicator progress;

  private FragmentAuthOrganizationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull TextInputLayout organizationContainer,
      @NonNull TextInputEditText organizationText, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.organizationContainer = organizationContainer;
    this.organizationText = organizationText;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root from it, while false
    // keeps it detached; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_auth_organizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthOrganizationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // Searches the whole subtree under rootView by id; a null result sends control past the
      // block to the error below.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.organization_container;
      TextInputLayout organizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationContainer == null) {
        break missingId;
      }

      id = R.id.organization_text;
      TextInputEditText organizationText = ViewBindings.findChildViewById(rootView, id);
      if (organizationText == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, which can only
      // happen after all four children were found.
      return new FragmentAuthOrganizationsBinding((ConstraintLayout) rootView, confirmButton,
          organizationContainer, organizationText, progress);
    }
    // Example: if confirm_button and organization_container are found but organization_text is
    // not, id still holds R.id.organization_text here, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
