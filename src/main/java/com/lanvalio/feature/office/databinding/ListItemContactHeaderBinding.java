/*
 * Gives typed access to the list_item_contact_header layout, an icon and a title inside a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind, which looks up the
 * icon and then the title and throws on the first one absent, naming its resource. Only when both
 * are found does the private constructor store them.
 */
package com.lanvalio.feature.office.databinding;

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

import com.lanvalio.feature.office.R;

public final class ListItemContactHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactHeaderIcon;

  @NonNull
  public final TextView contactHeaderTitle;

  private ListItemContactHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactHeaderIcon, @NonNull TextView contactHeaderTitle) {
    this.rootView = rootView;
    this.contactHeaderIcon = contactHeaderIcon;
    this.contactHeaderTitle = contactHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind runs on the bare root. Passing
    // attachToParent as true then adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.list_item_contact_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource id.
    int id;
    missingId: {
      id = R.id.contact_header_icon;
      ImageView contactHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactHeaderIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the shared throw reports the right child. For
      // example, with the icon present but no title, the message names contact_header_title.
      id = R.id.contact_header_title;
      TextView contactHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactHeaderTitle == null) {
        break missingId;
      }

      return new ListItemContactHeaderBinding((ConstraintLayout) rootView, contactHeaderIcon,
          contactHeaderTitle);
    }
    // getResourceName gives the package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
