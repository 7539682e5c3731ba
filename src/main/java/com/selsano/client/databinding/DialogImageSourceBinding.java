/*
 * Binds the dialog_image_source layout, a LinearLayout root holding three MaterialButtons, to a
 * binding with one field per button. inflate builds the tree and hands it to bind. bind looks up
 * each button by ID and throws a NullPointerException that names the first one missing.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

public final class DialogImageSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton camera;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final MaterialButton gallery;

  private DialogImageSourceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton camera, @NonNull MaterialButton cancelAction,
      @NonNull MaterialButton gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancelAction = cancelAction;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and addView below does the attaching, so
    // bind receives the layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSourceBinding bind(@NonNull View rootView) {
    // The lookups run in the order camera, cancel_action, gallery, and id keeps the last one
    // tried; so on a break it names the missing button, for example gallery when only the first
    // two are found.
    int id;
    missingId: {
      id = R.id.camera;
      MaterialButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      MaterialButton cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.gallery;
      MaterialButton gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three buttons are found; a root of another type
      // then throws ClassCastException.
      return new DialogImageSourceBinding((LinearLayout) rootView, camera, cancelAction, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
