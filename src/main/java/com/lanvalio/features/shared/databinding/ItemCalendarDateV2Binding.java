/*
 * Gives typed access to the card, day number text and indicator image of the item_calendar_date_v2
 * layout. The inflate overloads inflate the layout and pass the root to bind. bind treats the root
 * card itself as the container, then looks up the two children by id, throwing and naming the
 * first id it could not find.
 */
package com.lanvalio.features.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.shared.R;

public final class ItemCalendarDateV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final ImageView indicators;

  private ItemCalendarDateV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull TextView dayNumber,
      @NonNull ImageView indicators) {
    this.rootView = rootView;
    this.container = container;
    this.dayNumber = dayNumber;
    this.indicators = indicators;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attaching happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_date_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDateV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The child-view lookup only searches below the root, so the container is taken from the
      // root itself; container and rootView end up as the same object. This cast runs before any
      // lookup, so a root of another type throws a ClassCastException before a missing id could be
      // reported.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      // Reached only when day_number was found, so the message names day_number if both ids are
      // absent.
      id = R.id.indicators;
      ImageView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      return new ItemCalendarDateV2Binding((MaterialCardView) rootView, container, dayNumber,
          indicators);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
