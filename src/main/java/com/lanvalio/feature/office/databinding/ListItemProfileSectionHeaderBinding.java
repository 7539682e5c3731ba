/*
 * Wraps a profile section header whose root is a FrameLayout holding an icon and a title. Both
 * inflate overloads build the header and then call bind. bind finds the icon and then the title by
 * id and keeps them next to the root. The first one it cannot find stops the lookup with an error
 * that names its id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemProfileSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView profileSectionHeaderIcon;

  @NonNull
  public final TextView profileSectionHeaderTitle;

  private ListItemProfileSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView profileSectionHeaderIcon, @NonNull TextView profileSectionHeaderTitle) {
    this.rootView = rootView;
    this.profileSectionHeaderIcon = profileSectionHeaderIcon;
    this.profileSectionHeaderTitle = profileSectionHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProfileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProfileSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the header itself and not the parent. The
    // parent is still passed so the header's layout params fit it.
    View root = inflater.inflate(R.layout.list_item_profile_section_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProfileSectionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // The icon is looked up before the title. If the icon is missing, id holds
    // R.id.profile_section_header_icon when the break runs, so the error names the icon even if
    // the title is also missing.
    missingId: {
      id = R.id.profile_section_header_icon;
      ImageView profileSectionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.profile_section_header_title;
      TextView profileSectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a FrameLayout, even after
      // both children were found.
      return new ListItemProfileSectionHeaderBinding((FrameLayout) rootView,
          profileSectionHeaderIcon, profileSectionHeaderTitle);
    }
    // Resources.getResourceName throws Resources.NotFoundException when the id has no entry. In
    // that case that exception reaches the caller instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
