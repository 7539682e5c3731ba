/*
 * Binds the fragment_two_factor_auth layout: a ConstraintLayout root with a MaterialButton, a
 * TextInputLayout and a CircularProgressIndicator below it. inflate builds the tree and passes it
 * to bind, or bind takes a tree inflated elsewhere. bind resolves the three ids in order, then
 * either constructs the binding or throws with the resource name of the first missing id.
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
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class FragmentTwoFactorAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton twoFactorAuthBackButton;

  /**
   * This is the TextInputLayout wrapper. The text field inside it is not a field of this binding
   * and has to be reached through the layout, for example with getEditText.
   */
  @NonNull
  public final TextInputLayout twoFactorAuthField;

  @NonNull
  public final CircularProgressIndicator twoFactorAuthProgress;

  private FragmentTwoFactorAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton twoFactorAuthBackButton,
      @NonNull TextInputLayout twoFactorAuthField,
      @NonNull CircularProgressIndicator twoFactorAuthProgress) {
    this.rootView = rootView;
    this.twoFactorAuthBackButton = twoFactorAuthBackButton;
    this.twoFactorAuthField = twoFactorAuthField;
    this.twoFactorAuthProgress = twoFactorAuthProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added
    // afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_two_factor_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoFactorAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If two_factor_auth_field is missing, the back button lookup succeeds and id becomes
    // R.id.two_factor_auth_field. The break then skips the progress indicator lookup entirely.
    missingId: {
      id = R.id.two_factor_auth_back_button;
      MaterialButton twoFactorAuthBackButton = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthBackButton == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_field;
      TextInputLayout twoFactorAuthField = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthField == null) {
        break missingId;
      }

      id = R.id.two_factor_auth_progress;
      CircularProgressIndicator twoFactorAuthProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoFactorAuthProgress == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentTwoFactorAuthBinding((ConstraintLayout) rootView,
          twoFactorAuthBackButton, twoFactorAuthField, twoFactorAuthProgress);
    }
    // The failing id is resolved to its resource name here, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
