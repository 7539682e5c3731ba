/*
 * Inflates or wraps the dialog_note_related_to layout and exposes its LinearLayout root with two
 * nested bindings, one for the header and one for a search-result list item. Both inflate
 * overloads end in bind, which resolves every child once and throws if any child is absent, so a
 * returned instance never holds a null reference.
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

import com.lanvalio.feature.office.R;

public final class DialogNoteRelatedToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding dialogNoteRelatedToHeader;

  @NonNull
  public final ListItemSearchDialogResultBinding dialogNoteRelatedToUser;

  private DialogNoteRelatedToBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding dialogNoteRelatedToHeader,
      @NonNull ListItemSearchDialogResultBinding dialogNoteRelatedToUser) {
    this.rootView = rootView;
    this.dialogNoteRelatedToHeader = dialogNoteRelatedToHeader;
    this.dialogNoteRelatedToUser = dialogNoteRelatedToUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteRelatedToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteRelatedToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by the addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_related_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteRelatedToBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Any missing child breaks out of this block to the throw below. The header is checked first,
    // so if both children are missing, the header's id is the one reported.
    missingId: {
      id = R.id.dialog_note_related_to_header;
      View dialogNoteRelatedToHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteRelatedToHeader == null) {
        break missingId;
      }
      // Wrapping the found view in its own binding lets callers reach the header's inner views
      // through dialogNoteRelatedToHeader.
      ViewBottomSheetHeaderBinding binding_dialogNoteRelatedToHeader = ViewBottomSheetHeaderBinding.bind(dialogNoteRelatedToHeader);

      id = R.id.dialog_note_related_to_user;
      View dialogNoteRelatedToUser = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteRelatedToUser == null) {
        break missingId;
      }
      ListItemSearchDialogResultBinding binding_dialogNoteRelatedToUser = ListItemSearchDialogResultBinding.bind(dialogNoteRelatedToUser);

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new DialogNoteRelatedToBinding((LinearLayout) rootView, binding_dialogNoteRelatedToHeader,
          binding_dialogNoteRelatedToUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
