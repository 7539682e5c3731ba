/*
 * Holds typed references to the views of the item_task_header layout, so callers can reach the
 * title, status row, instructions, completion time, see-more button and divider without repeated
 * lookups. Both inflate methods build the layout and hand it to bind. bind resolves each child by
 * ID, checks that it exists and passes it to the private constructor. Callers that already have
 * the inflated view call bind directly.
 */
package com.selsano.client.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.selsano.client.R;

public final class ItemTaskHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type must match the layout's top element, because
   * bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomDivider;

  @NonNull
  public final TextView completedByTime;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final MaterialButton seeMore;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which has already rejected any null child.
   */
  private ItemTaskHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider bottomDivider, @NonNull TextView completedByTime,
      @NonNull TextView instructions, @NonNull MaterialButton seeMore, @NonNull TextView status,
      @NonNull LinearLayout statusContainer, @NonNull ImageView statusIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.completedByTime = completedByTime;
    this.instructions = instructions;
    this.seeMore = seeMore;
    this.status = status;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it, and
    // attaching is left to the next lines; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its ID in id, so a break carries the ID of the failed view to the
    // code after the block; lookups run in field order and the first absent one wins, so with both
    // status and title missing the message names status.
    missingId: {
      id = R.id.bottom_divider;
      MaterialDivider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.completed_by_time;
      TextView completedByTime = ViewBindings.findChildViewById(rootView, id);
      if (completedByTime == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.see_more;
      MaterialButton seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ItemTaskHeaderBinding((LinearLayout) rootView, bottomDivider, completedByTime,
          instructions, seeMore, status, statusContainer, statusIcon, title);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
