/*
 * Binds the list_item_form_template layout: an icon ImageView plus subtitle and title TextViews
 * inside a ConstraintLayout root. Callers inflate through one of two overloads, both ending in
 * bind, which finds each child by id, stops at the first one missing and throws, and otherwise
 * passes all views to the private constructor. A returned binding therefore has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemFormTemplateIcon;

  @NonNull
  public final TextView listItemFormTemplateSubtitle;

  @NonNull
  public final TextView listItemFormTemplateTitle;

  private ListItemFormTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listItemFormTemplateIcon,
      @NonNull TextView listItemFormTemplateSubtitle, @NonNull TextView listItemFormTemplateTitle) {
    this.rootView = rootView;
    this.listItemFormTemplateIcon = listItemFormTemplateIcon;
    this.listItemFormTemplateSubtitle = listItemFormTemplateSubtitle;
    this.listItemFormTemplateTitle = listItemFormTemplateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFormTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static ListItemFormTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_form_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, subtitle, title, and this order decides which id is reported when several
    // are missing; with both subtitle and title absent, the error names the subtitle.
    missingId: {
      id = R.id.list_item_form_template_icon;
      ImageView listItemFormTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTemplateIcon == null) {
        break missingId;
      }

      id = R.id.list_item_form_template_subtitle;
      TextView listItemFormTemplateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTemplateSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_form_template_title;
      // Each result is assigned to a variable of the field's type, so a view with this id but of
      // another class raises ClassCastException instead of the missing-view error.
      TextView listItemFormTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTemplateTitle == null) {
        break missingId;
      }

      return new ListItemFormTemplateBinding((ConstraintLayout) rootView, listItemFormTemplateIcon,
          listItemFormTemplateSubtitle, listItemFormTemplateTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
