/*
 * Binds the dialog_visit_editing_edit_reason layout to typed fields. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up each required child by id, wraps the two
 * included layouts in their own binding objects, and hands everything to the private constructor.
 * bind also accepts a tree inflated elsewhere, as long as its root is a LinearLayout. An instance
 * holds only final references fixed at construction.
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

public final class DialogVisitEditingEditReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout dataContainer;

  /**
   * This holds a binding object for the included error-state layout, not a View; the views inside
   * it are reached through its own fields.
   */
  @NonNull
  public final ViewErrorStateBinding errorContainer;

  /**
   * Binding for the included bottom sheet header, built in bind from the view found at
   * R.id.header.
   */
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

  /**
   * Private, so every instance comes from bind, which has already rejected any null lookup.
   */
  private DialogVisitEditingEditReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayout dataContainer,
      @NonNull ViewErrorStateBinding errorContainer, @NonNull ViewBottomSheetHeaderBinding header,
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

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static DialogVisitEditingEditReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitEditingEditReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_visit_editing_edit_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitEditingEditReasonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of the block with id still
    // holding that view's id. For example, if confirm_button is found but data_container is not,
    // the exception names data_container. Only a complete set of views reaches the return.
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
      // Only the included root is checked here; the nested bind call resolves and checks its
      // children.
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
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_field;
      TextInputLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a LinearLayout.
      return new DialogVisitEditingEditReasonBinding((LinearLayout) rootView, confirmButton,
          dataContainer, binding_errorContainer, binding_header, loadingIndicatorContainer,
          radioGroup, refreshLayout, searchField);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
