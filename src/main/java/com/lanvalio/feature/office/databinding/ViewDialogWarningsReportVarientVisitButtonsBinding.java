/*
 * Binds a LinearLayout holding a keep button and a replace button, exposing both as final fields.
 * bind looks each one up by id beneath the root and builds the binding only when both are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ViewDialogWarningsReportVarientVisitButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton keepButton;

  @NonNull
  public final MaterialButton replaceButton;

  private ViewDialogWarningsReportVarientVisitButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton keepButton, @NonNull MaterialButton replaceButton) {
    this.rootView = rootView;
    this.keepButton = keepButton;
    this.replaceButton = replaceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogWarningsReportVarientVisitButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogWarningsReportVarientVisitButtonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; attachment is left to the explicit addView call.
    View root = inflater.inflate(R.layout.view_dialog_warnings_report_varient_visit_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogWarningsReportVarientVisitButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each found view lets the flow continue, and the first null breaks out with id still set to
    // that lookup, so the code after this block runs only on failure; if keep_button is missing,
    // replace_button is never searched for.
    missingId: {
      id = R.id.keep_button;
      MaterialButton keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.replace_button;
      MaterialButton replaceButton = ViewBindings.findChildViewById(rootView, id);
      if (replaceButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ViewDialogWarningsReportVarientVisitButtonsBinding((LinearLayout) rootView,
          keepButton, replaceButton);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names, for
    // example, the replace_button entry; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
