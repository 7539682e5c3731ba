/*
 * Binds list_item_form_diff_section, a row that pairs a title with an included read-only section
 * that has its own binding class. bind first finds the included view and wraps it by delegating to
 * ListItemFormReadOnlySectionBinding.bind. It then finds the title and builds the binding only
 * when both views exist. A missing id throws with that id's resource name.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

@SuppressWarnings("all")
public final class ListItemFormDiffSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the included view, rather than the view itself.
   */
  @NonNull
  public final ListItemFormReadOnlySectionBinding listItemFormDiffSectionView;

  @NonNull
  public final TextView listItemFormDiffTitle;

  private ListItemFormDiffSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListItemFormReadOnlySectionBinding listItemFormDiffSectionView,
      @NonNull TextView listItemFormDiffTitle) {
    this.rootView = rootView;
    this.listItemFormDiffSectionView = listItemFormDiffSectionView;
    this.listItemFormDiffTitle = listItemFormDiffTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormDiffSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormDiffSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the section root is returned. Adding it to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_form_diff_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormDiffSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item_form_diff_section_view;
      // Looked up as a plain View, so no cast can fail here; the typed wrapping happens on the
      // next line.
      View listItemFormDiffSectionView = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormDiffSectionView == null) {
        break missingId;
      }
      // Runs before the title lookup, so the nested bind executes even when the title later proves
      // missing. If that call throws, the exception comes from it, not from the error path here.
      ListItemFormReadOnlySectionBinding binding_listItemFormDiffSectionView = ListItemFormReadOnlySectionBinding.bind(listItemFormDiffSectionView);

      id = R.id.list_item_form_diff_title;
      TextView listItemFormDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormDiffTitle == null) {
        break missingId;
      }

      // Requires the section's root element to be a ConstraintLayout, or this cast throws.
      return new ListItemFormDiffSectionBinding((ConstraintLayout) rootView,
          binding_listItemFormDiffSectionView, listItemFormDiffTitle);
    }
    // id is list_item_form_diff_section_view or list_item_form_diff_title, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
