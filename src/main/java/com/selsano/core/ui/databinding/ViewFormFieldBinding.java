/*
 * Binds the label and value of view_form_field once its children sit inside an existing container.
 * inflate adds them to parent and then binds parent itself. bind can also be called on a container
 * that already holds both ids. The stored root is that container, typed only as View.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selsano.core.ui.R;
import com.selsano.core.ui.components.IconTextView;

/**
 * Holds the views of view_form_field, a merge layout added to a FormFieldView.
 */
public final class ViewFormFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconTextView label;

  @NonNull
  public final EditText value;

  private ViewFormFieldBinding(@NonNull View rootView, @NonNull IconTextView label, @NonNull EditText value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, which becomes
   * the root.
   */
  @NonNull
  public static ViewFormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException named parent, since merged children
    // have no other place to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_form_field, parent);
    // parent is bound instead of the inflater's return value, so getRoot() returns the container
    // that the label and value were added to.
    return bind(parent);
  }

  @NonNull
  public static ViewFormFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      IconTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewFormFieldBinding(rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
