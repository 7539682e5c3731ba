/*
 * Binds list_item_form_section_shortcut_selected, a layout shaped like the shortcut item: a
 * ConstraintLayout root holding one required text view. Either inflate overload builds the tree
 * and delegates to bind, which looks up that text view and wraps both views in an immutable
 * binding. getRoot returns the same root for the caller to attach or recycle.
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

public final class ListItemFormSectionShortcutSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormSectionShortcutSelectedText;

  private ListItemFormSectionShortcutSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormSectionShortcutSelectedText) {
    this.rootView = rootView;
    this.listItemFormSectionShortcutSelectedText = listItemFormSectionShortcutSelectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormSectionShortcutSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so a container that adds
    // it later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormSectionShortcutSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_form_section_shortcut_selected, parent, false);
    if (attachToParent) {
      // Added after inflation so the binding still wraps the inflated root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormSectionShortcutSelectedBinding bind(@NonNull View rootView) {
    int id = R.id.list_item_form_section_shortcut_selected_text;
    // The lookup searches only below rootView. A null result ends binding with a
    // NullPointerException naming this id, and no binding is created.
    TextView listItemFormSectionShortcutSelectedText = ViewBindings.findChildViewById(rootView, id);
    if (listItemFormSectionShortcutSelectedText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ListItemFormSectionShortcutSelectedBinding((ConstraintLayout) rootView,
        listItemFormSectionShortcutSelectedText);
  }
}
