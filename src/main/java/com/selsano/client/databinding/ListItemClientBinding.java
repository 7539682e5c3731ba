/*
 * Binds the list_item_client layout, whose ConstraintLayout root holds three TextViews. inflate
 * produces the tree and bind resolves the three children in order: badge, initials, then name. It
 * builds the instance only when all three exist and throws a NullPointerException naming the first
 * absent ID.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/list_item_client.xml布局文件。
 */

public final class ListItemClientBinding implements ViewBinding {
  /**
   * Stored after bind casts the supplied view to ConstraintLayout; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @UiThread
  @NonNull
  public static ListItemClientBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so on a break it still holds the ID that came back null;
    // for example, a missing initials view yields list_item_client_initials in the message.
    int id;
    missingId: {
      id = R.id.list_item_client_badge;
      TextView listItemClientBadge = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientBadge == null) {
        break missingId;
      }
      id = R.id.list_item_client_initials;
      TextView listItemClientInitials = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientInitials == null) {
        break missingId;
      }
      id = R.id.list_item_client_name;
      TextView listItemClientName = ViewBindings.findChildViewById(rootView, id);
      if (listItemClientName == null) {
        break missingId;
      }

      // Only reachable after all three lookups succeeded, so every field the constructor fills is
      // non-null.
      return new ListItemClientBinding((ConstraintLayout) rootView, listItemClientBadge,
          listItemClientInitials, listItemClientName);
    }
    // getResourceName maps the numeric ID back to its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_client, parent, false);
    if (attachToParent) {
      // Attaches manually when requested; a null parent together with true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemClientBadge, @NonNull TextView listItemClientInitials,
      @NonNull TextView listItemClientName) {
    this.rootView = rootView;
    this.listItemClientBadge = listItemClientBadge;
    this.listItemClientInitials = listItemClientInitials;
    this.listItemClientName = listItemClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView listItemClientBadge;

  @NonNull
  public final TextView listItemClientInitials;

  @NonNull
  public final TextView listItemClientName;
}
