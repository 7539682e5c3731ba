/*
 * Wraps the profile row shown when a field has no value. Its root is a single TextView, and bind
 * stores that one view as both the root and the public value field after a null check and a cast.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemProfileNoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same instance as rootView, because the root TextView is itself the value view.
   */
  @NonNull
  public final TextView profileDataValue;

  private ListItemProfileNoneBinding(@NonNull TextView rootView,
      @NonNull TextView profileDataValue) {
    this.rootView = rootView;
    this.profileDataValue = profileDataValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the TextView itself and not
    // the parent.
    View root = inflater.inflate(R.layout.list_item_profile_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileNoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null view throws with the message rootView, before the cast to TextView is tried.
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    // Any view that is not a TextView fails the cast with ClassCastException. Otherwise the one
    // view fills both fields.
    return new ListItemProfileNoneBinding(textView, textView);
  }
}
