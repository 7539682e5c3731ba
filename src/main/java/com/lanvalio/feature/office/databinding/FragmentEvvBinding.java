/*
 * Binds the fragment_evv layout, a CoordinatorLayout root holding a toolbar, a details list,
 * loading views, action buttons, a warnings card and two included alert blocks. inflate creates
 * the tree and passes its root to bind. bind looks up the twelve required views in order, wrapping
 * the two included blocks in ViewAlertInlineBinding objects as it finds them, and builds the
 * object only if nothing is missing. Callers reach the inner alert views through those nested
 * bindings rather than directly.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanvalio.feature.office.R;

public final class FragmentEvvBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView details;

  /**
   * A nested binding, not a view: editableAlert.getRoot() gives the included view and its fields
   * give the inner views.
   */
  @NonNull
  public final ViewAlertInlineBinding editableAlert;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * A second nested binding over the same ViewAlertInlineBinding type, holding a separate included
   * block from editableAlert.
   */
  @NonNull
  public final ViewAlertInlineBinding timezoneIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton undoAllBtn;

  @NonNull
  public final MaterialButton warningBtn;

  @NonNull
  public final MaterialCardView warningsCard;

  @NonNull
  public final TextView warningsMessage;

  private FragmentEvvBinding(@NonNull CoordinatorLayout rootView, @NonNull View border,
      @NonNull RecyclerView details, @NonNull ViewAlertInlineBinding editableAlert,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout loadingIndicatorContainer, @NonNull MaterialButton saveBtn,
      @NonNull ViewAlertInlineBinding timezoneIndicator, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton undoAllBtn, @NonNull MaterialButton warningBtn,
      @NonNull MaterialCardView warningsCard, @NonNull TextView warningsMessage) {
    this.rootView = rootView;
    this.border = border;
    this.details = details;
    this.editableAlert = editableAlert;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.saveBtn = saveBtn;
    this.timezoneIndicator = timezoneIndicator;
    this.toolbar = toolbar;
    this.undoAllBtn = undoAllBtn;
    this.warningBtn = warningBtn;
    this.warningsCard = warningsCard;
    this.warningsMessage = warningsMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches the root, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_evv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the order below, so if warning_btn and warnings_card are both absent, the
    // error reports warning_btn.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.details;
      RecyclerView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.editable_alert;
      // Fetched as a plain View so its presence can be checked here; a missing include reports
      // editable_alert before any wrapping happens.
      View editableAlert = ViewBindings.findChildViewById(rootView, id);
      if (editableAlert == null) {
        break missingId;
      }
      // Wrapping happens mid-sequence, so if ViewAlertInlineBinding.bind throws, its exception
      // leaves this method before the views after editable_alert are checked.
      ViewAlertInlineBinding binding_editableAlert = ViewAlertInlineBinding.bind(editableAlert);

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_indicator_container;
      FrameLayout loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.timezone_indicator;
      View timezoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timezoneIndicator == null) {
        break missingId;
      }
      // As with editableAlert, the found view is wrapped immediately, and any exception from that
      // bind propagates before toolbar and later ids are looked up.
      ViewAlertInlineBinding binding_timezoneIndicator = ViewAlertInlineBinding.bind(timezoneIndicator);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.undo_all_btn;
      MaterialButton undoAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoAllBtn == null) {
        break missingId;
      }

      id = R.id.warning_btn;
      MaterialButton warningBtn = ViewBindings.findChildViewById(rootView, id);
      if (warningBtn == null) {
        break missingId;
      }

      id = R.id.warnings_card;
      MaterialCardView warningsCard = ViewBindings.findChildViewById(rootView, id);
      if (warningsCard == null) {
        break missingId;
      }

      id = R.id.warnings_message;
      TextView warningsMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningsMessage == null) {
        break missingId;
      }

      // The two nested bindings are passed instead of their raw views. The root cast is checked
      // only now and throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentEvvBinding((CoordinatorLayout) rootView, border, details,
          binding_editableAlert, loadingIndicator, loadingIndicatorContainer, saveBtn,
          binding_timezoneIndicator, toolbar, undoAllBtn, warningBtn, warningsCard,
          warningsMessage);
    }
    // The numeric id left by the break is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
