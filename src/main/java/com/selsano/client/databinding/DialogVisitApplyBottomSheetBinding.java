/*
 * Binds the visit application bottom sheet layout, giving typed access to its header, status,
 * notes, buttons and day list under a ConstraintLayout root. Three fields are nested bindings
 * rather than plain views: two use ViewVisitFieldDateBinding and one uses ItemVisitDateBinding,
 * each produced by calling that class's own bind on the located container view. The inflate
 * overloads feed the new root to bind, which checks twenty ids in a fixed order and throws on the
 * first absent one. A constructed instance therefore holds every field non-null.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

public final class DialogVisitApplyBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, so it and every field below belong to one
   * view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by ViewVisitFieldDateBinding.bind from the view found under
   * application_help_container.
   */
  @NonNull
  public final ViewVisitFieldDateBinding applicationHelpContainer;

  @NonNull
  public final LinearLayout applicationNotesContainer;

  @NonNull
  public final EditText applicationNotesField;

  /**
   * Same binding type as applicationHelpContainer, but built from the view found under
   * application_notes_label.
   */
  @NonNull
  public final ViewVisitFieldDateBinding applicationNotesLabel;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton collapse;

  @NonNull
  public final AppBarLayout informationBar;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final LinearLayout mainDetailsContainer;

  /**
   * Nested ItemVisitDateBinding built from the view found under onetime_shift_times.
   */
  @NonNull
  public final ItemVisitDateBinding onetimeShiftTimes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView successIndicator;

  @NonNull
  public final TextView visitSubtitle;

  @NonNull
  public final TextView visitTitle;

  @NonNull
  public final LinearLayout visitTitleContainer;

  @NonNull
  public final ImageView visitTitleWarningIcon;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogVisitApplyBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewVisitFieldDateBinding applicationHelpContainer,
      @NonNull LinearLayout applicationNotesContainer, @NonNull EditText applicationNotesField,
      @NonNull ViewVisitFieldDateBinding applicationNotesLabel,
      @NonNull LinearLayout buttonContainer, @NonNull ImageButton close,
      @NonNull ImageButton collapse, @NonNull AppBarLayout informationBar,
      @NonNull MaterialButton leftButton, @NonNull LinearLayout mainDetailsContainer,
      @NonNull ItemVisitDateBinding onetimeShiftTimes, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton rightButton, @NonNull RecyclerView rvDays,
      @NonNull LinearLayout statusContainer, @NonNull ImageView successIndicator,
      @NonNull TextView visitSubtitle, @NonNull TextView visitTitle,
      @NonNull LinearLayout visitTitleContainer, @NonNull ImageView visitTitleWarningIcon) {
    this.rootView = rootView;
    this.applicationHelpContainer = applicationHelpContainer;
    this.applicationNotesContainer = applicationNotesContainer;
    this.applicationNotesField = applicationNotesField;
    this.applicationNotesLabel = applicationNotesLabel;
    this.buttonContainer = buttonContainer;
    this.close = close;
    this.collapse = collapse;
    this.informationBar = informationBar;
    this.leftButton = leftButton;
    this.mainDetailsContainer = mainDetailsContainer;
    this.onetimeShiftTimes = onetimeShiftTimes;
    this.progressBar = progressBar;
    this.rightButton = rightButton;
    this.rvDays = rvDays;
    this.statusContainer = statusContainer;
    this.successIndicator = successIndicator;
    this.visitSubtitle = visitSubtitle;
    this.visitTitle = visitTitle;
    this.visitTitleContainer = visitTitleContainer;
    this.visitTitleWarningIcon = visitTitleWarningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVisitApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVisitApplyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is added afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_visit_apply_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVisitApplyBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom in alphabetical id order. Each assigns id before searching, so a
    // break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.application_help_container;
      // Looked up as a plain View, because the typed binding is made from it on the following line
      // rather than by the lookup itself.
      View applicationHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationHelpContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method directly, not through the
      // missingId break.
      ViewVisitFieldDateBinding binding_applicationHelpContainer = ViewVisitFieldDateBinding.bind(applicationHelpContainer);

      id = R.id.application_notes_container;
      LinearLayout applicationNotesContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationNotesContainer == null) {
        break missingId;
      }

      id = R.id.application_notes_field;
      EditText applicationNotesField = ViewBindings.findChildViewById(rootView, id);
      if (applicationNotesField == null) {
        break missingId;
      }

      id = R.id.application_notes_label;
      // As with application_help_container, the view is found first and then handed to a nested
      // bind.
      View applicationNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationNotesLabel == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_applicationNotesLabel = ViewVisitFieldDateBinding.bind(applicationNotesLabel);

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collapse;
      ImageButton collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.information_bar;
      AppBarLayout informationBar = ViewBindings.findChildViewById(rootView, id);
      if (informationBar == null) {
        break missingId;
      }

      id = R.id.left_button;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.main_details_container;
      LinearLayout mainDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailsContainer == null) {
        break missingId;
      }

      id = R.id.onetime_shift_times;
      // Typed as View, then wrapped by ItemVisitDateBinding.bind, whose exceptions propagate
      // uncaught.
      View onetimeShiftTimes = ViewBindings.findChildViewById(rootView, id);
      if (onetimeShiftTimes == null) {
        break missingId;
      }
      ItemVisitDateBinding binding_onetimeShiftTimes = ItemVisitDateBinding.bind(onetimeShiftTimes);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_button;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Only the RecyclerView is located; no adapter or layout manager is assigned here.
      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.success_indicator;
      ImageView successIndicator = ViewBindings.findChildViewById(rootView, id);
      if (successIndicator == null) {
        break missingId;
      }

      id = R.id.visit_subtitle;
      TextView visitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (visitSubtitle == null) {
        break missingId;
      }

      id = R.id.visit_title;
      TextView visitTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitTitle == null) {
        break missingId;
      }

      id = R.id.visit_title_container;
      LinearLayout visitTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleContainer == null) {
        break missingId;
      }

      id = R.id.visit_title_warning_icon;
      ImageView visitTitleWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (visitTitleWarningIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the three nested bindings passed
      // in place of their raw views. The cast requires the layout root to be a ConstraintLayout.
      return new DialogVisitApplyBottomSheetBinding((ConstraintLayout) rootView,
          binding_applicationHelpContainer, applicationNotesContainer, applicationNotesField,
          binding_applicationNotesLabel, buttonContainer, close, collapse, informationBar,
          leftButton, mainDetailsContainer, binding_onetimeShiftTimes, progressBar, rightButton,
          rvDays, statusContainer, successIndicator, visitSubtitle, visitTitle, visitTitleContainer,
          visitTitleWarningIcon);
    }
    // Reached only via a break, when one of the twenty direct lookups returned null. For example,
    // if close is absent, id still holds R.id.close and the lookups after it are skipped, so
    // collapse onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
