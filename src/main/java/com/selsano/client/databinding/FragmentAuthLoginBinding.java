/*
 * Gives typed access to the login screen's views, in a layout whose root is a LinearLayout: the
 * email and password inputs with their containers, the login, forgot-password and
 * change-organization buttons, a progress indicator, the organization logo and name, and two form
 * containers. Both inflate overloads go through bind, which resolves twelve ids in field order and
 * returns the binding only when all of them are present, otherwise throwing with the name of the
 * first missing one. The object holds nothing else and its fields never change after construction.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class FragmentAuthLoginBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, while loginForm below is a separate ScrollView found among its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton changeOrganizationButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final TextInputLayout emailFieldContainer;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final CircularProgressIndicator loginProgress;

  @NonNull
  public final ShapeableImageView organizationLogo;

  @NonNull
  public final TextView organizationName;

  @NonNull
  public final TextInputEditText passwordField;

  @NonNull
  public final TextInputLayout passwordFieldContainer;

  /**
   * Private, so instances come only from bind, and only after all twelve lookups have returned
   * non-null. Several neighbouring parameters share a type, for example three MaterialButtons, so
   * the argument order in bind must match this order exactly.
   */
  private FragmentAuthLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changeOrganizationButton, @NonNull TextInputEditText emailField,
      @NonNull TextInputLayout emailFieldContainer, @NonNull LinearLayout emailLoginForm,
      @NonNull MaterialButton forgotPasswordButton, @NonNull MaterialButton loginButton,
      @NonNull ScrollView loginForm, @NonNull CircularProgressIndicator loginProgress,
      @NonNull ShapeableImageView organizationLogo, @NonNull TextView organizationName,
      @NonNull TextInputEditText passwordField,
      @NonNull TextInputLayout passwordFieldContainer) {
    this.rootView = rootView;
    this.changeOrganizationButton = changeOrganizationButton;
    this.emailField = emailField;
    this.emailFieldContainer = emailFieldContainer;
    this.emailLoginForm = emailLoginForm;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.organizationLogo = organizationLogo;
    this.organizationName = organizationName;
    this.passwordField = passwordField;
    this.passwordFieldContainer = passwordFieldContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the returned root is always the inflated
    // view; when attachToParent is true, parent must be non-null or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the missing
    // view.
    missingId: {
      id = R.id.change_organization_button;
      MaterialButton changeOrganizationButton = ViewBindings.findChildViewById(rootView, id);
      if (changeOrganizationButton == null) {
        break missingId;
      }

      // The ids mix camelCase (emailField, passwordFieldContainer) and snake_case (login_button),
      // and the field names come out the same either way; renaming an id in the layout requires
      // changing the R.id reference here as well.
      id = R.id.emailField;
      TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailFieldContainer;
      TextInputLayout emailFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailFieldContainer == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // loginForm is typed as ScrollView, so if the view with this id is not a ScrollView or a
      // subclass of one, the assignment fails with ClassCastException instead of the missing-view
      // error.
      id = R.id.login_form;
      ScrollView loginForm = ViewBindings.findChildViewById(rootView, id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.login_progress;
      CircularProgressIndicator loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.organization_logo;
      ShapeableImageView organizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizationLogo == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextView organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.passwordField;
      TextInputEditText passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.passwordFieldContainer;
      TextInputLayout passwordFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldContainer == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after all lookups; a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentAuthLoginBinding((LinearLayout) rootView, changeOrganizationButton,
          emailField, emailFieldContainer, emailLoginForm, forgotPasswordButton, loginButton,
          loginForm, loginProgress, organizationLogo, organizationName, passwordField,
          passwordFieldContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named: if both login_button and login_form were
    // missing, the message names login_button, because it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
