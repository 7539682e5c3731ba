/*
 * Gives typed, final references to the views of the fragment_note_edit layout, including five
 * sub-layouts wrapped in their own binding classes. Callers get an instance through inflate, which
 * builds the view tree and passes its root to bind, or by calling bind on a tree built elsewhere.
 * bind looks up each id beneath the root in a fixed order. It stops at the first id not found and
 * throws a NullPointerException naming it; otherwise it passes every found view to the private
 * constructor. Because the fields are set once, a binding stays tied to the tree it was bound to,
 * and a freshly inflated tree needs a new binding.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.feature.office.R;

/**
 * Each child is a public final field, and only the root is private behind getRoot, the one method
 * the ViewBinding interface asks for.
 */
public final class FragmentNoteEditBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to ConstraintLayout there, so the layout's top-level
   * view must be a ConstraintLayout or bind fails with a ClassCastException after all child
   * lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout editNoteCategoriesContainer;

  @NonNull
  public final TextView editNoteCategoriesField;

  @NonNull
  public final TextView editNoteCategoriesLabel;

  @NonNull
  public final LinearLayout editNoteDateContainer;

  @NonNull
  public final TextView editNoteDateField;

  @NonNull
  public final TextView editNoteDateLabel;

  @NonNull
  public final TextView editNoteDetailsField;

  @NonNull
  public final ConstraintLayout editNoteDetailsHeading;

  @NonNull
  public final TextView editNoteDetailsHeadingSubtitle;

  @NonNull
  public final TextView editNoteDetailsHeadingTitle;

  @NonNull
  public final LinearLayout editNoteFields;

  @NonNull
  public final LinearLayout editNoteMethodContainer;

  @NonNull
  public final TextView editNoteMethodField;

  @NonNull
  public final TextView editNoteMethodLabel;

  @NonNull
  public final MaterialButton editNoteNegativeButton;

  @NonNull
  public final ConstraintLayout editNotePersonHeading;

  @NonNull
  public final TextView editNotePersonHeadingSubtitle;

  @NonNull
  public final TextView editNotePersonHeadingTitle;

  @NonNull
  public final MaterialButton editNotePositiveButton;

  @NonNull
  public final ProgressBar editNoteProgressBar;

  @NonNull
  public final LinearLayout editNoteRelatedToContainer;

  @NonNull
  public final TextView editNoteRelatedToLabel;

  /**
   * Not a View but the binding of an included layout: its own fields give the views inside it, and
   * its root is the view found under edit_note_related_to_user_field.
   */
  @NonNull
  public final ViewUserFieldBinding editNoteRelatedToUserField;

  @NonNull
  public final LinearLayout editNoteReportedByContainer;

  /**
   * Binding of the sub-layout found under edit_note_reported_by_custom_user_field, whose children
   * are reached through the ViewUserCustomBinding type rather than ViewUserFieldBinding.
   */
  @NonNull
  public final ViewUserCustomBinding editNoteReportedByCustomUserField;

  @NonNull
  public final TextView editNoteReportedByHint;

  @NonNull
  public final TextView editNoteReportedByLabel;

  /**
   * A second ViewUserFieldBinding, separate from editNoteRelatedToUserField, so the two copies of
   * the same sub-layout are addressed independently.
   */
  @NonNull
  public final ViewUserFieldBinding editNoteReportedByUserField;

  @NonNull
  public final ConstraintLayout editNoteReporterHeading;

  @NonNull
  public final TextView editNoteReporterHeadingSubtitle;

  @NonNull
  public final TextView editNoteReporterHeadingTitle;

  @NonNull
  public final LinearLayout editNoteTimeContainer;

  /**
   * Binding of the sub-layout found under edit_note_time_field; the views inside it are reached
   * through this binding, not as direct fields here.
   */
  @NonNull
  public final ViewShiftTimeBinding editNoteTimeField;

  @NonNull
  public final TextView editNoteTimeLabel;

  /**
   * Binding of the sub-layout under inline_alert; its name lacks the edit_note prefix because the
   * id it was found under lacks it too.
   */
  @NonNull
  public final ViewAlertInlineBinding inlineAlert;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The parameter order matches the order bind passes them in and must be kept in step when
   * a view is added or removed.
   */
  private FragmentNoteEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editNoteCategoriesContainer,
      @NonNull TextView editNoteCategoriesField, @NonNull TextView editNoteCategoriesLabel,
      @NonNull LinearLayout editNoteDateContainer, @NonNull TextView editNoteDateField,
      @NonNull TextView editNoteDateLabel, @NonNull TextView editNoteDetailsField,
      @NonNull ConstraintLayout editNoteDetailsHeading,
      @NonNull TextView editNoteDetailsHeadingSubtitle, @NonNull TextView editNoteDetailsHeadingTitle,
      @NonNull LinearLayout editNoteFields, @NonNull LinearLayout editNoteMethodContainer,
      @NonNull TextView editNoteMethodField, @NonNull TextView editNoteMethodLabel,
      @NonNull MaterialButton editNoteNegativeButton,
      @NonNull ConstraintLayout editNotePersonHeading,
      @NonNull TextView editNotePersonHeadingSubtitle, @NonNull TextView editNotePersonHeadingTitle,
      @NonNull MaterialButton editNotePositiveButton, @NonNull ProgressBar editNoteProgressBar,
      @NonNull LinearLayout editNoteRelatedToContainer, @NonNull TextView editNoteRelatedToLabel,
      @NonNull ViewUserFieldBinding editNoteRelatedToUserField,
      @NonNull LinearLayout editNoteReportedByContainer,
      @NonNull ViewUserCustomBinding editNoteReportedByCustomUserField,
      @NonNull TextView editNoteReportedByHint, @NonNull TextView editNoteReportedByLabel,
      @NonNull ViewUserFieldBinding editNoteReportedByUserField,
      @NonNull ConstraintLayout editNoteReporterHeading,
      @NonNull TextView editNoteReporterHeadingSubtitle,
      @NonNull TextView editNoteReporterHeadingTitle,
      @NonNull LinearLayout editNoteTimeContainer, @NonNull ViewShiftTimeBinding editNoteTimeField,
      @NonNull TextView editNoteTimeLabel, @NonNull ViewAlertInlineBinding inlineAlert) {
    this.rootView = rootView;
    this.editNoteCategoriesContainer = editNoteCategoriesContainer;
    this.editNoteCategoriesField = editNoteCategoriesField;
    this.editNoteCategoriesLabel = editNoteCategoriesLabel;
    this.editNoteDateContainer = editNoteDateContainer;
    this.editNoteDateField = editNoteDateField;
    this.editNoteDateLabel = editNoteDateLabel;
    this.editNoteDetailsField = editNoteDetailsField;
    this.editNoteDetailsHeading = editNoteDetailsHeading;
    this.editNoteDetailsHeadingSubtitle = editNoteDetailsHeadingSubtitle;
    this.editNoteDetailsHeadingTitle = editNoteDetailsHeadingTitle;
    this.editNoteFields = editNoteFields;
    this.editNoteMethodContainer = editNoteMethodContainer;
    this.editNoteMethodField = editNoteMethodField;
    this.editNoteMethodLabel = editNoteMethodLabel;
    this.editNoteNegativeButton = editNoteNegativeButton;
    this.editNotePersonHeading = editNotePersonHeading;
    this.editNotePersonHeadingSubtitle = editNotePersonHeadingSubtitle;
    this.editNotePersonHeadingTitle = editNotePersonHeadingTitle;
    this.editNotePositiveButton = editNotePositiveButton;
    this.editNoteProgressBar = editNoteProgressBar;
    this.editNoteRelatedToContainer = editNoteRelatedToContainer;
    this.editNoteRelatedToLabel = editNoteRelatedToLabel;
    this.editNoteRelatedToUserField = editNoteRelatedToUserField;
    this.editNoteReportedByContainer = editNoteReportedByContainer;
    this.editNoteReportedByCustomUserField = editNoteReportedByCustomUserField;
    this.editNoteReportedByHint = editNoteReportedByHint;
    this.editNoteReportedByLabel = editNoteReportedByLabel;
    this.editNoteReportedByUserField = editNoteReportedByUserField;
    this.editNoteReporterHeading = editNoteReporterHeading;
    this.editNoteReporterHeadingSubtitle = editNoteReporterHeadingSubtitle;
    this.editNoteReporterHeadingTitle = editNoteReporterHeadingTitle;
    this.editNoteTimeContainer = editNoteTimeContainer;
    this.editNoteTimeField = editNoteTimeField;
    this.editNoteTimeLabel = editNoteTimeLabel;
    this.inlineAlert = inlineAlert;
  }

  /**
   * Returns the same view that was passed to bind. When the binding is built through inflate, this
   * is the layout's own top view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater cannot build layout
   * params for the root from its layout attributes, and the view is returned detached.
   */
  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, since true reaches parent.addView and throws
   * a NullPointerException. Attaching is done with addView rather than by the inflater, because
   * LayoutInflater.inflate with attach set to true returns the parent, and bind needs the layout's
   * own root.
   */
  @NonNull
  public static FragmentNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build matching LayoutParams for the root.
    // false keeps the root detached and makes the call return it.
    View root = inflater.inflate(R.layout.fragment_note_edit, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams set during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the root is already in the parent by
    // the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one from inflate.
   * ViewBindings.findChildViewById searches the descendants of rootView, and the roots of included
   * layouts are found by their id and then wrapped.
   */
  @NonNull
  public static FragmentNoteEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each null check breaks out of this block with id still holding the id just looked up,
    // skipping the return and landing on the throw below. For example, if
    // edit_note_categories_field is absent, the first lookup succeeds and id is reassigned to
    // R.id.edit_note_categories_field. The second lookup then returns null, and the exception
    // names that id.
    missingId: {
      id = R.id.edit_note_categories_container;
      // The lookups run in this order, so when several views are missing only the first in this
      // sequence is reported; the next one shows up only once that one is present.
      ConstraintLayout editNoteCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_categories_field;
      TextView editNoteCategoriesField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteCategoriesField == null) {
        break missingId;
      }

      id = R.id.edit_note_categories_label;
      TextView editNoteCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.edit_note_date_container;
      LinearLayout editNoteDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDateContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_date_field;
      TextView editNoteDateField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDateField == null) {
        break missingId;
      }

      id = R.id.edit_note_date_label;
      TextView editNoteDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDateLabel == null) {
        break missingId;
      }

      id = R.id.edit_note_details_field;
      TextView editNoteDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDetailsField == null) {
        break missingId;
      }

      id = R.id.edit_note_details_heading;
      ConstraintLayout editNoteDetailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDetailsHeading == null) {
        break missingId;
      }

      id = R.id.edit_note_details_heading_subtitle;
      TextView editNoteDetailsHeadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDetailsHeadingSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_note_details_heading_title;
      TextView editNoteDetailsHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNoteDetailsHeadingTitle == null) {
        break missingId;
      }

      id = R.id.edit_note_fields;
      LinearLayout editNoteFields = ViewBindings.findChildViewById(rootView, id);
      if (editNoteFields == null) {
        break missingId;
      }

      id = R.id.edit_note_method_container;
      LinearLayout editNoteMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteMethodContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_method_field;
      TextView editNoteMethodField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteMethodField == null) {
        break missingId;
      }

      id = R.id.edit_note_method_label;
      TextView editNoteMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteMethodLabel == null) {
        break missingId;
      }

      id = R.id.edit_note_negative_button;
      MaterialButton editNoteNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (editNoteNegativeButton == null) {
        break missingId;
      }

      id = R.id.edit_note_person_heading;
      ConstraintLayout editNotePersonHeading = ViewBindings.findChildViewById(rootView, id);
      if (editNotePersonHeading == null) {
        break missingId;
      }

      id = R.id.edit_note_person_heading_subtitle;
      TextView editNotePersonHeadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editNotePersonHeadingSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_note_person_heading_title;
      TextView editNotePersonHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNotePersonHeadingTitle == null) {
        break missingId;
      }

      id = R.id.edit_note_positive_button;
      MaterialButton editNotePositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (editNotePositiveButton == null) {
        break missingId;
      }

      id = R.id.edit_note_progress_bar;
      ProgressBar editNoteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (editNoteProgressBar == null) {
        break missingId;
      }

      id = R.id.edit_note_related_to_container;
      LinearLayout editNoteRelatedToContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteRelatedToContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_related_to_label;
      TextView editNoteRelatedToLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteRelatedToLabel == null) {
        break missingId;
      }

      id = R.id.edit_note_related_to_user_field;
      // Found as a plain View because it is the root of an included layout; it is then handed to
      // ViewUserFieldBinding.bind for typed access to its children.
      View editNoteRelatedToUserField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteRelatedToUserField == null) {
        break missingId;
      }
      // Called only after the null check, so a missing include is reported here by its outer id
      // instead of being passed on as null.
      ViewUserFieldBinding binding_editNoteRelatedToUserField = ViewUserFieldBinding.bind(editNoteRelatedToUserField);

      id = R.id.edit_note_reported_by_container;
      LinearLayout editNoteReportedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReportedByContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_reported_by_custom_user_field;
      // Wrapped below by ViewUserCustomBinding rather than the ViewUserFieldBinding used for the
      // user fields on either side of it.
      View editNoteReportedByCustomUserField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReportedByCustomUserField == null) {
        break missingId;
      }
      ViewUserCustomBinding binding_editNoteReportedByCustomUserField = ViewUserCustomBinding.bind(editNoteReportedByCustomUserField);

      id = R.id.edit_note_reported_by_hint;
      TextView editNoteReportedByHint = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReportedByHint == null) {
        break missingId;
      }

      id = R.id.edit_note_reported_by_label;
      TextView editNoteReportedByLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReportedByLabel == null) {
        break missingId;
      }

      id = R.id.edit_note_reported_by_user_field;
      View editNoteReportedByUserField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReportedByUserField == null) {
        break missingId;
      }
      // A separate ViewUserFieldBinding from binding_editNoteRelatedToUserField, each bound to its
      // own view.
      ViewUserFieldBinding binding_editNoteReportedByUserField = ViewUserFieldBinding.bind(editNoteReportedByUserField);

      id = R.id.edit_note_reporter_heading;
      ConstraintLayout editNoteReporterHeading = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReporterHeading == null) {
        break missingId;
      }

      id = R.id.edit_note_reporter_heading_subtitle;
      TextView editNoteReporterHeadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReporterHeadingSubtitle == null) {
        break missingId;
      }

      id = R.id.edit_note_reporter_heading_title;
      TextView editNoteReporterHeadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNoteReporterHeadingTitle == null) {
        break missingId;
      }

      id = R.id.edit_note_time_container;
      LinearLayout editNoteTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTimeContainer == null) {
        break missingId;
      }

      id = R.id.edit_note_time_field;
      View editNoteTimeField = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTimeField == null) {
        break missingId;
      }
      // Wraps the time field's view in the same way, this time in ViewShiftTimeBinding.
      ViewShiftTimeBinding binding_editNoteTimeField = ViewShiftTimeBinding.bind(editNoteTimeField);

      id = R.id.edit_note_time_label;
      TextView editNoteTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (editNoteTimeLabel == null) {
        break missingId;
      }

      id = R.id.inline_alert;
      View inlineAlert = ViewBindings.findChildViewById(rootView, id);
      if (inlineAlert == null) {
        break missingId;
      }
      // Last lookup: reaching the return below means all thirty-five ids were found.
      ViewAlertInlineBinding binding_inlineAlert = ViewAlertInlineBinding.bind(inlineAlert);

      // Every local here has passed its null check. The root is cast to ConstraintLayout without a
      // check, so a root of any other type throws ClassCastException at this point, after all
      // lookups.
      return new FragmentNoteEditBinding((ConstraintLayout) rootView, editNoteCategoriesContainer,
          editNoteCategoriesField, editNoteCategoriesLabel, editNoteDateContainer, editNoteDateField,
          editNoteDateLabel, editNoteDetailsField, editNoteDetailsHeading,
          editNoteDetailsHeadingSubtitle, editNoteDetailsHeadingTitle, editNoteFields,
          editNoteMethodContainer, editNoteMethodField, editNoteMethodLabel, editNoteNegativeButton,
          editNotePersonHeading, editNotePersonHeadingSubtitle, editNotePersonHeadingTitle,
          editNotePositiveButton, editNoteProgressBar, editNoteRelatedToContainer,
          editNoteRelatedToLabel, binding_editNoteRelatedToUserField, editNoteReportedByContainer,
          binding_editNoteReportedByCustomUserField, editNoteReportedByHint,
          editNoteReportedByLabel, binding_editNoteReportedByUserField, editNoteReporterHeading,
          editNoteReporterHeadingSubtitle, editNoteReporterHeadingTitle, editNoteTimeContainer,
          binding_editNoteTimeField, editNoteTimeLabel, binding_inlineAlert);
    }
    // Reached only by a break, with id set to the failing id. getResourceName returns the full
    // package:type/name form and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from inflate as well, which fails the whole binding rather than
    // returning one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
