/*
 * Inflates or wraps the dialog_note_reporter layout and exposes a header binding, a RecyclerView,
 * a ProgressBar and a TextInputLayout under a LinearLayout root. Both inflate overloads end in
 * bind, which looks up each child in a fixed order and throws on the first one absent. Callers
 * therefore get either a fully filled binding or an exception.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

/**
 * Holds only the references found at bind time and keeps no other state. After the view tree is
 * inflated again, a new binding is needed.
 */
public final class DialogNoteReporterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding dialogNoteReporterHeader;

  @NonNull
  public final RecyclerView dialogNoteReporterList;

  @NonNull
  public final ProgressBar dialogNoteReporterProgressBar;

  @NonNull
  public final TextInputLayout dialogNoteReporterSearchField;

  private DialogNoteReporterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding dialogNoteReporterHeader,
      @NonNull RecyclerView dialogNoteReporterList,
      @NonNull ProgressBar dialogNoteReporterProgressBar,
      @NonNull TextInputLayout dialogNoteReporterSearchField) {
    this.rootView = rootView;
    this.dialogNoteReporterHeader = dialogNoteReporterHeader;
    this.dialogNoteReporterList = dialogNoteReporterList;
    this.dialogNoteReporterProgressBar = dialogNoteReporterProgressBar;
    this.dialogNoteReporterSearchField = dialogNoteReporterSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteReporterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteReporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below honours attachToParent instead, so
    // parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.dialog_note_reporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteReporterBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookup order is header, list, progress bar, search field. The first missing view ends the
    // block and is the only id named in the exception.
    missingId: {
      id = R.id.dialog_note_reporter_header;
      View dialogNoteReporterHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteReporterHeader == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding binding_dialogNoteReporterHeader = ViewBottomSheetHeaderBinding.bind(dialogNoteReporterHeader);

      id = R.id.dialog_note_reporter_list;
      // findChildViewById is generic, so the result takes its type from this assignment. A view
      // with this id but another class fails with a ClassCastException rather than reaching the
      // null check.
      RecyclerView dialogNoteReporterList = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteReporterList == null) {
        break missingId;
      }

      id = R.id.dialog_note_reporter_progress_bar;
      ProgressBar dialogNoteReporterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteReporterProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_note_reporter_search_field;
      TextInputLayout dialogNoteReporterSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteReporterSearchField == null) {
        break missingId;
      }

      return new DialogNoteReporterBinding((LinearLayout) rootView, binding_dialogNoteReporterHeader,
          dialogNoteReporterList, dialogNoteReporterProgressBar, dialogNoteReporterSearchField);
    }
    // getResourceName turns the id saved by the failing step into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
