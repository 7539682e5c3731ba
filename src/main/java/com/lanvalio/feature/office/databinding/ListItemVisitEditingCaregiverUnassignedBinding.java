/*
 * Binds the list_item_visit_editing_caregiver_unassigned layout: a LinearLayout root with name and
 * required_txt TextViews, a start_icon ImageView and an embedded sub-layout under user_field. bind
 * looks these up in that order and stops at the first missing id, throwing with its resource name.
 * When all are found, it wraps user_field in a ViewUserUnassignedBinding. The caregiver and client
 * field bindings look up the same user_field id but wrap it in ViewUserFieldBinding instead.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemVisitEditingCaregiverUnassignedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView requiredTxt;

  @NonNull
  public final ImageView startIcon;

  /**
   * Holds the embedded sub-layout's own binding, so its inner views are reached through this
   * field.
   */
  @NonNull
  public final ViewUserUnassignedBinding userField;

  private ListItemVisitEditingCaregiverUnassignedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView requiredTxt, @NonNull ImageView startIcon,
      @NonNull ViewUserUnassignedBinding userField) {
    this.rootView = rootView;
    this.name = name;
    this.requiredTxt = requiredTxt;
    this.startIcon = startIcon;
    this.userField = userField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingCaregiverUnassignedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingCaregiverUnassignedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, while false keeps the returned view the layout root.
    // Attaching is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_visit_editing_caregiver_unassigned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingCaregiverUnassignedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // id is set before each of the four lookups, so a break leaves it naming the failed one. With
    // required_txt and start_icon both missing, the message names required_txt.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.required_txt;
      TextView requiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (requiredTxt == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.user_field;
      View userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }
      // Runs only after all four lookups pass, and any exception from
      // ViewUserUnassignedBinding.bind propagates out of this method.
      ViewUserUnassignedBinding binding_userField = ViewUserUnassignedBinding.bind(userField);

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ListItemVisitEditingCaregiverUnassignedBinding((LinearLayout) rootView, name,
          requiredTxt, startIcon, binding_userField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
