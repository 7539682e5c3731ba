/*
 * Holds typed references to the four child views of the item_agenda_action layout, whose root is a
 * LinearLayout. Either inflate overload creates that layout and passes its root to bind, which
 * looks up each child once so callers can read the fields without searching again. bind also works
 * on a view inflated elsewhere, such as a nested include.
 */
package com.lanvalio.features.family.databinding;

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

import com.lanvalio.features.family.R;

public final class ItemAgendaActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView time;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ItemAgendaActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ImageView labelIcon, @NonNull TextView time) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.labelIcon = labelIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params, and attaching happens in the addView
    // below. attachToParent true with a null parent therefore fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_agenda_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaActionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAgendaActionBinding((LinearLayout) rootView, icon, label, labelIcon, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
