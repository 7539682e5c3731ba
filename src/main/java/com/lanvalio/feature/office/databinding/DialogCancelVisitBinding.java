/*
 * Wraps the cancel-visit dialog layout so callers get typed references to its switch, containers,
 * progress indicator, radio group, refresh layout and search field instead of repeated id lookups.
 * Callers get an instance from either inflate overload, which both end in bind, or by passing an
 * already inflated root straight to bind. bind resolves every child by id, wraps the two included
 * layouts in their own bindings, and fails on the first absent id. Once built, the object only
 * holds final references and does no further work.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.databinding.ViewErrorStateBinding;
import com.lanvalio.feature.office.R;

public final class DialogCancelVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch createOpenVisitSwitch;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * Holds a nested binding for an included layout, not a plain view; its own fields and getRoot
   * reach the views inside that include.
   */
  @NonNull
  public final ViewErrorStateBinding errorContainer;

  /**
   * Also a nested binding, built by bind from the view found under the header id.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextInputLayout searchField;

  /**
   * Private, so instances come only from bind, which has found every argument before construction.
   */
  private DialogCancelVisitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSwitch createOpenVisitSwitch, @NonNull LinearLayout dataContainer,
      @NonNull ViewErrorStateBinding errorContainer, @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextInputLayout searchField) {
    this.rootView = rootView;
    this.createOpenVisitSwitch = createOpenVisitSwitch;
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.header = header;
    this.progressIndicator = progressIndicator;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so a caller can hand it to a dialog
    // or container as its content.
    return rootView;
  }

  @NonNull
  public static DialogCancelVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the root in the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters and
    // the returned view is the layout's own root. Attaching happens separately below; passing true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_cancel_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelVisitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block id still names the
    // view that was not found. Example: if progress_indicator and radio_group are both absent, the
    // break happens at progress_indicator and only that name is reported.
    missingId: {
      id = R.id.create_open_visit_switch;
      MaterialSwitch createOpenVisitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (createOpenVisitSwitch == null) {
        break missingId;
      }

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // Binding the include here can itself throw if a view required inside the error-state layout
      // is absent, before the later ids are checked.
      ViewErrorStateBinding binding_errorContainer = ViewErrorStateBinding.bind(errorContainer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      TextInputLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new DialogCancelVisitBinding((LinearLayout) rootView, createOpenVisitSwitch,
          dataContainer, binding_errorContainer, binding_header, progressIndicator, radioGroup,
          refreshLayout, searchField);
    }
    // getResourceName gives the full package:type/entry name of the id, which the exception
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
