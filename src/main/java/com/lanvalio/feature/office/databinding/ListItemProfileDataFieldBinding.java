/*
 * Wraps one title and value row of a profile screen, whose root is a LinearLayout holding two text
 * views. Both inflate overloads build the row and then call bind. bind finds the title view and
 * then the value view by id and keeps them next to the root. The first one it cannot find ends the
 * lookup with an error that names its id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemProfileDataFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileDataTitle;

  @NonNull
  public final TextView profileDataValue;

  private ListItemProfileDataFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileDataTitle, @NonNull TextView profileDataValue) {
    this.rootView = rootView;
    this.profileDataTitle = profileDataTitle;
    this.profileDataValue = profileDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileDataFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileDataFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself and not the parent. Passing
    // the parent still gives the row layout params that fit it.
    View root = inflater.inflate(R.layout.list_item_profile_data_field, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileDataFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // The title is looked up before the value. If both are missing, id holds
    // R.id.profile_data_title when the break runs, so only the title is named and the value is
    // never searched for.
    missingId: {
      id = R.id.profile_data_title;
      TextView profileDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTitle == null) {
        break missingId;
      }

      id = R.id.profile_data_value;
      TextView profileDataValue = ViewBindings.findChildViewById(rootView, id);
      if (profileDataValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a LinearLayout, even after
      // both text views were found.
      return new ListItemProfileDataFieldBinding((LinearLayout) rootView, profileDataTitle,
          profileDataValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
