/*
 * Binds the item_agenda_time layout, a LinearLayout split into ampm, hour and minutes text views.
 * bind looks the three up in that order and returns a binding only when all of them exist;
 * otherwise it names the first one that is absent. The inflate overloads only create the view and
 * delegate to bind.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.family.R;

public final class ItemAgendaTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ampm;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minutes;

  private ItemAgendaTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView ampm,
      @NonNull TextView hour, @NonNull TextView minutes) {
    this.rootView = rootView;
    this.ampm = ampm;
    this.hour = hour;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView applies attachToParent instead of the inflater, so bind always receives this
    // layout's own root; true with a null parent throws.
    View root = inflater.inflate(R.layout.item_agenda_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ampm;
      TextView ampm = ViewBindings.findChildViewById(rootView, id);
      if (ampm == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      return new ItemAgendaTimeBinding((LinearLayout) rootView, ampm, hour, minutes);
    }
    // Example: if ampm is absent, id is still R.id.ampm when the block breaks, so the message ends
    // in id/ampm even if hour and minutes are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
