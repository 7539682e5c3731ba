/*
 * Binds the fragment_visit_editing layout to typed fields, so callers reach each view without
 * looking it up again. A caller either inflates the layout through inflate, which then calls bind,
 * or passes an existing root straight to bind. bind finds all eighteen child ids in a fixed order
 * and wraps the views with ids inline_alert and timezone_indicator in ViewAlertInlineBinding. It
 * builds an instance only once every lookup succeeds; otherwise it throws, naming the first id
 * that was not found.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class FragmentVisitEditingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot with its CoordinatorLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionRestoreVisit;

  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RecyclerView details;

  /**
   * Holds a ViewAlertInlineBinding for the view with id inline_alert rather than the view itself,
   * so that view is reached through the binding's getRoot.
   */
  @NonNull
  public final ViewAlertInlineBinding inlineAlert;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final FrameLayout loadingIndicatorContainer;

  @NonNull
  public final MaterialCardView restoreCancelledVisitCard;

  @NonNull
  public final IconTextView restoreCancelledVisitMessage;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * A second ViewAlertInlineBinding in this layout, built from the timezone_indicator view; it and
   * inlineAlert are separate instances made from different views.
   */
  @NonNull
  public final ViewAlertInlineBinding timezoneIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton undoAllBtn;

  @NonNull
  public final MaterialCardView visitNotAdvertisedCard;

  @NonNull
  public final TextView visitNotAdvertisedMessage;

  @NonNull
  public final MaterialButton warningBtn;

  @NonNull
  public final MaterialCardView warningsCard;

  @NonNull
  public final TextView warningsMessage;

  /**
   * Reached only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private FragmentVisitEditingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionRestoreVisit, @NonNull View border,
      @NonNull LinearLayout buttonsContainer, @NonNull RecyclerView details,
      @NonNull ViewAlertInlineBinding inlineAlert,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull FrameLayout loadingIndicatorContainer,
      @NonNull MaterialCardView restoreCancelledVisitCard,
      @NonNull IconTextView restoreCancelledVisitMessage, @NonNull MaterialButton saveBtn,
      @NonNull ViewAlertInlineBinding timezoneIndicator, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton undoAllBtn, @NonNull MaterialCardView visitNotAdvertisedCard,
      @NonNull TextView visitNotAdvertisedMessage, @NonNull MaterialButton warningBtn,
      @NonNull MaterialCardView warningsCard, @NonNull TextView warningsMessage) {
    this.rootView = rootView;
    this.actionRestoreVisit = actionRestoreVisit;
    this.border = border;
    this.buttonsContainer = buttonsContainer;
    this.details = details;
    this.inlineAlert = inlineAlert;
    this.loadingIndicator = loadingIndicator;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.restoreCancelledVisitCard = restoreCancelledVisitCard;
    this.restoreCancelledVisitMessage = restoreCancelledVisitMessage;
    this.saveBtn = saveBtn;
    this.timezoneIndicator = timezoneIndicator;
    this.toolbar = toolbar;
    this.undoAllBtn = undoAllBtn;
    this.visitNotAdvertisedCard = visitNotAdvertisedCard;
    this.visitNotAdvertisedMessage = visitNotAdvertisedMessage;
    this.warningBtn = warningBtn;
    this.warningsCard = warningsCard;
    this.warningsMessage = warningsMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance that was passed to bind, already cast to CoordinatorLayout.
    return rootView;
  }

  @NonNull
  public static FragmentVisitEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent,
    // and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, which bind needs
    // for its cast; with true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_visit_editing, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitEditingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; the block only
    // ends normally through its return.
    missingId: {
      id = R.id.action_restore_visit;
      MaterialButton actionRestoreVisit = ViewBindings.findChildViewById(rootView, id);
      if (actionRestoreVisit == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.details;
      RecyclerView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.inline_alert;
      // Found as a plain View, then wrapped by ViewAlertInlineBinding.bind before the next lookup,
      // so an exception raised there propagates before any later id is checked.
      View inlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (inlineAlert == null) {
        break missingId;
      }
      ViewAlertInlineBinding binding_inlineAlert = ViewAlertInlineBinding.bind(inlineAlert);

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

      id = R.id.restore_cancelled_visit_card;
      MaterialCardView restoreCancelledVisitCard = ViewBindings.findChildViewById(rootView, id);
      if (restoreCancelledVisitCard == null) {
        break missingId;
      }

      id = R.id.restore_cancelled_visit_message;
      IconTextView restoreCancelledVisitMessage = ViewBindings.findChildViewById(rootView, id);
      if (restoreCancelledVisitMessage == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.timezone_indicator;
      // Same pattern as inline_alert: found as a View, then wrapped by
      // ViewAlertInlineBinding.bind.
      View timezoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timezoneIndicator == null) {
        break missingId;
      }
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

      id = R.id.visit_not_advertised_card;
      MaterialCardView visitNotAdvertisedCard = ViewBindings.findChildViewById(rootView, id);
      if (visitNotAdvertisedCard == null) {
        break missingId;
      }

      id = R.id.visit_not_advertised_message;
      TextView visitNotAdvertisedMessage = ViewBindings.findChildViewById(rootView, id);
      if (visitNotAdvertisedMessage == null) {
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

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, for example
      // when bind is given a child of this layout instead of its root.
      return new FragmentVisitEditingBinding((CoordinatorLayout) rootView, actionRestoreVisit,
          border, buttonsContainer, details, binding_inlineAlert, loadingIndicator,
          loadingIndicatorContainer, restoreCancelledVisitCard, restoreCancelledVisitMessage,
          saveBtn, binding_timezoneIndicator, toolbar, undoAllBtn, visitNotAdvertisedCard,
          visitNotAdvertisedMessage, warningBtn, warningsCard, warningsMessage);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // reads, say, Missing required view with ID: package:id/save_btn when save_btn is the first id
    // in the order above that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
