/*
 * Binds the dialog_warnings_authorization_limit layout, a header plus a RecyclerView, to typed
 * fields. inflate builds the tree and delegates to bind. bind resolves both children and throws,
 * naming the id, if either is absent.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogWarningsAuthorizationLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  /**
   * Only the list container is bound here; its adapter and items must be supplied by the caller.
   */
  @NonNull
  public final RecyclerView warnings;

  /**
   * Private, so instances exist only after bind has found both children.
   */
  private DialogWarningsAuthorizationLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding header, @NonNull RecyclerView warnings) {
    this.rootView = rootView;
    this.header = header;
    this.warnings = warnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningsAuthorizationLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningsAuthorizationLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_warnings_authorization_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningsAuthorizationLimitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // header is checked before warnings. If both are missing, the exception names header.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested header binding is built only after its included root has been found.
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.warnings;
      RecyclerView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogWarningsAuthorizationLimitBinding((LinearLayout) rootView, binding_header,
          warnings);
    }
    // id still holds the id of the lookup that failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
