/*
 * Inflates or wraps the dialog_options_list layout and exposes eight children under a LinearLayout
 * root. These are a confirm button, data and loading containers, a radio group, a swipe-refresh
 * layout, a search field, and nested bindings for an error-state view and the header. bind
 * resolves them in a fixed order and throws on the first one missing, so a returned instance never
 * holds a null child.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.databinding.ViewErrorStateBinding;
import com.lanvalio.feature.office.R;

public final class DialogOptionsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * This field holds a binding rather than a view, so the error state's inner views are reached
   * through it. Its root is the view found under error_container.
   */
  @NonNull
  public final ViewErrorStateBinding errorContainer;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextInputLayout searchField;

  private DialogOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout dataContainer,
      @NonNull ViewErrorStateBinding errorContainer,
      @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull FrameLayout loadingIndicatorContainer, @NonNull RadioGroup radioGroup,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextInputLayout searchField) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dataContainer = dataContainer;
    this.errorContainer = errorContainer;
    this.header = header;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.radioGroup = radioGroup;
    this.refreshLayout = refreshLayout;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The addView below honours attachToParent, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionsListBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookup follows the constructor's order: confirm button, data container, error container,
    // header, loading container, radio group, refresh layout, search field. The first missing view
    // is the id reported.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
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
      // This nested bind runs as soon as the error container is found, before later ids are
      // checked. It can therefore run even when the method goes on to throw for a missing view.
      ViewErrorStateBinding binding_errorContainer = ViewErrorStateBinding.bind(errorContainer);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.loading_indicator_container;
      FrameLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // As with every lookup here, the result is cast to the declared type when assigned. A view
      // with this id but a different class throws a ClassCastException instead of reaching the
      // null check.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      TextInputLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new DialogOptionsListBinding((LinearLayout) rootView, confirmButton, dataContainer,
          binding_errorContainer, binding_header, loadingIndicatorContainer, radioGroup,
          refreshLayout, searchField);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
