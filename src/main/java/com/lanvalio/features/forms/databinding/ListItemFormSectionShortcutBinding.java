/*
 * Binds the list_item_form_section_shortcut layout, whose only required child is one text view.
 * inflate creates the tree and calls bind, which finds that child by id and pairs it with the
 * ConstraintLayout root. getRoot returns that root for the caller to place.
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

public final class ListItemFormSectionShortcutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormSectionShortcutText;

  private ListItemFormSectionShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormSectionShortcutText) {
    this.rootView = rootView;
    this.listItemFormSectionShortcutText = listItemFormSectionShortcutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormSectionShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormSectionShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. The optional parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.list_item_form_section_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormSectionShortcutBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block. A failed lookup throws at once, and the
    // message carries this id's resource name.
    int id = R.id.list_item_form_section_shortcut_text;
    TextView listItemFormSectionShortcutText = ViewBindings.findChildViewById(rootView, id);
    if (listItemFormSectionShortcutText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Assumes the layout's root is a ConstraintLayout and throws ClassCastException otherwise.
    return new ListItemFormSectionShortcutBinding((ConstraintLayout) rootView,
        listItemFormSectionShortcutText);
  }
}
