/*
 * Binds the item_agenda_header layout, a FrameLayout holding one date text view. With only one
 * child to check, bind skips the labelled block the other bindings use and throws at once if date
 * is absent.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.family.R;

public final class ItemAgendaHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final FrameLayout agendaTextContainer;

  @NonNull
  public final TextView date;

  private ItemAgendaHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout agendaTextContainer, @NonNull TextView date) {
    this.rootView = rootView;
    this.agendaTextContainer = agendaTextContainer;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred: the parent supplies layout params, and attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_agenda_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when date is present.
    FrameLayout agendaTextContainer = (FrameLayout) rootView;

    int id = R.id.date;
    TextView date = ViewBindings.findChildViewById(rootView, id);
    if (date == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAgendaHeaderBinding((FrameLayout) rootView, agendaTextContainer, date);
  }
}
