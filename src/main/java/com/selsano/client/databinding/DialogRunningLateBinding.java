/*
 * Gives typed access to the running-late dialog layout: a FrameLayout root holding one text input,
 * reasonField. The inflate overloads create the layout and pass its root to bind, which looks up
 * the single child and fails if it is absent.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selsano.client.R;

public final class DialogRunningLateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText reasonField;

  private DialogRunningLateBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText reasonField) {
    this.rootView = rootView;
    this.reasonField = reasonField;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunningLateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunningLateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done below, so the returned view
    // is the layout root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_running_late, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunningLateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If reason_field is not among rootView's descendants, the break skips construction and the id
    // is reported in the NullPointerException below.
    missingId: {
      id = R.id.reason_field;
      TextInputEditText reasonField = ViewBindings.findChildViewById(rootView, id);
      if (reasonField == null) {
        break missingId;
      }

      return new DialogRunningLateBinding((FrameLayout) rootView, reasonField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
