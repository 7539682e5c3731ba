/*
 * Binds the note-categories dialog layout, giving typed access to its header include, category
 * list and search field. The inflate overloads inflate the layout and delegate to bind, and bind
 * can also wrap a root inflated elsewhere. It looks up the three ids in order, wraps the header in
 * its own binding, and throws naming the first missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogNoteCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header, not a view; reach the header's root through its
   * getRoot.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding dialogNoteCategoriesHeader;

  @NonNull
  public final RecyclerView dialogNoteCategoriesList;

  @NonNull
  public final TextInputLayout dialogNoteCategoriesSearchField;

  private DialogNoteCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding dialogNoteCategoriesHeader,
      @NonNull RecyclerView dialogNoteCategoriesList,
      @NonNull TextInputLayout dialogNoteCategoriesSearchField) {
    this.rootView = rootView;
    this.dialogNoteCategoriesHeader = dialogNoteCategoriesHeader;
    this.dialogNoteCategoriesList = dialogNoteCategoriesList;
    this.dialogNoteCategoriesSearchField = dialogNoteCategoriesSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below attaches on request and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports only the first absence. For example, if
    // both the list and the search field are missing, the message names
    // dialog_note_categories_list.
    missingId: {
      id = R.id.dialog_note_categories_header;
      View dialogNoteCategoriesHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteCategoriesHeader == null) {
        break missingId;
      }
      // Binding the include can throw for views missing inside the header layout, before the list
      // is looked up.
      ViewBottomSheetHeaderBinding binding_dialogNoteCategoriesHeader = ViewBottomSheetHeaderBinding.bind(dialogNoteCategoriesHeader);

      id = R.id.dialog_note_categories_list;
      RecyclerView dialogNoteCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteCategoriesList == null) {
        break missingId;
      }

      id = R.id.dialog_note_categories_search_field;
      TextInputLayout dialogNoteCategoriesSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoteCategoriesSearchField == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast assumes a LinearLayout root.
      return new DialogNoteCategoriesBinding((LinearLayout) rootView,
          binding_dialogNoteCategoriesHeader, dialogNoteCategoriesList,
          dialogNoteCategoriesSearchField);
    }
    // The message carries the full package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
