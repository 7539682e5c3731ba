/*
 * Binds an error row whose whole layout is a single TextView, so the root and the message field
 * are the same object. bind does no child lookup; it checks for null and casts the root.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.mar.R;

/**
 * Unlike the card bindings, the root here is the TextView itself, and getRoot is typed to match.
 */
public final class ListItemAdministrationErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView administrationErrorMessage;

  private ListItemAdministrationErrorBinding(@NonNull TextView rootView,
                                             @NonNull TextView administrationErrorMessage) {
    this.rootView = rootView;
    this.administrationErrorMessage = administrationErrorMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
    // Inflated unattached so bind gets the TextView and not the parent.
    View root = inflater.inflate(R.layout.list_item_administration_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationErrorBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message view is the root itself; a root of any other class throws ClassCastException
    // here.
    TextView administrationErrorMessage = (TextView) rootView;

    return new ListItemAdministrationErrorBinding((TextView) rootView, administrationErrorMessage);
  }
}
