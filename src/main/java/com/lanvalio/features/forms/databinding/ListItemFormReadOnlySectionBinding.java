/*
 * Wraps the inflated list_item_form_read_only_section layout so callers reach its eight child
 * views through final fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind resolves each id in a fixed order and calls the
 * private constructor only after all of them are found, so an instance exists only when every view
 * is present. The root must be a ConstraintLayout, and getRoot returns that same object. Nothing
 * is reassigned after construction.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormReadOnlySectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormReadOnlySectionArrow;

  @NonNull
  public final ConstraintLayout listItemFormReadOnlySectionContent;

  @NonNull
  public final TextView listItemFormReadOnlySectionDescription;

  @NonNull
  public final View listItemFormReadOnlySectionDivider;

  @NonNull
  public final ConstraintLayout listItemFormReadOnlySectionHeader;

  /**
   * bind only locates this list, and nothing here sets its adapter or layout manager, so it shows
   * nothing until a caller does.
   */
  @NonNull
  public final RecyclerView listItemFormReadOnlySectionList;

  @NonNull
  public final TextView listItemFormReadOnlySectionNumberBadge;

  @NonNull
  public final TextView listItemFormReadOnlySectionTitle;

  private ListItemFormReadOnlySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormReadOnlySectionArrow,
      @NonNull ConstraintLayout listItemFormReadOnlySectionContent,
      @NonNull TextView listItemFormReadOnlySectionDescription,
      @NonNull View listItemFormReadOnlySectionDivider,
      @NonNull ConstraintLayout listItemFormReadOnlySectionHeader,
      @NonNull RecyclerView listItemFormReadOnlySectionList,
      @NonNull TextView listItemFormReadOnlySectionNumberBadge,
      @NonNull TextView listItemFormReadOnlySectionTitle) {
    this.rootView = rootView;
    this.listItemFormReadOnlySectionArrow = listItemFormReadOnlySectionArrow;
    this.listItemFormReadOnlySectionContent = listItemFormReadOnlySectionContent;
    this.listItemFormReadOnlySectionDescription = listItemFormReadOnlySectionDescription;
    this.listItemFormReadOnlySectionDivider = listItemFormReadOnlySectionDivider;
    this.listItemFormReadOnlySectionHeader = listItemFormReadOnlySectionHeader;
    this.listItemFormReadOnlySectionList = listItemFormReadOnlySectionList;
    this.listItemFormReadOnlySectionNumberBadge = listItemFormReadOnlySectionNumberBadge;
    this.listItemFormReadOnlySectionTitle = listItemFormReadOnlySectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormReadOnlySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so a container that adds
    // it later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormReadOnlySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. A given parent still supplies layout params
    // for the root, and the inflater returns the layout's own root rather than the parent, which
    // bind needs to cast and search.
    View root = inflater.inflate(R.layout.list_item_form_read_only_section, parent, false);
    if (attachToParent) {
      // Attaching after inflation appends the root as the parent's last child and keeps the
      // binding wrapped around the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormReadOnlySectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labeled block
    // with id still naming the failed view. For example, if both the divider and the title are
    // absent, the divider is checked first, so the message names the divider.
    missingId: {
      id = R.id.list_item_form_read_only_section_arrow;
      ImageView listItemFormReadOnlySectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionArrow == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_content;
      ConstraintLayout listItemFormReadOnlySectionContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionContent == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_description;
      TextView listItemFormReadOnlySectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_divider;
      View listItemFormReadOnlySectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionDivider == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_header;
      ConstraintLayout listItemFormReadOnlySectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionHeader == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_list;
      RecyclerView listItemFormReadOnlySectionList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionList == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_number_badge;
      TextView listItemFormReadOnlySectionNumberBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionNumberBadge == null) {
        break missingId;
      }

      id = R.id.list_item_form_read_only_section_title;
      TextView listItemFormReadOnlySectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormReadOnlySectionTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The unchecked cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout, even when every child was found.
      return new ListItemFormReadOnlySectionBinding((ConstraintLayout) rootView,
          listItemFormReadOnlySectionArrow, listItemFormReadOnlySectionContent,
          listItemFormReadOnlySectionDescription, listItemFormReadOnlySectionDivider,
          listItemFormReadOnlySectionHeader, listItemFormReadOnlySectionList,
          listItemFormReadOnlySectionNumberBadge, listItemFormReadOnlySectionTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name so the exception text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
