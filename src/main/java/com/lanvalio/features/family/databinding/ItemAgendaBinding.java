/*
 * Binds the item_agenda layout, a LinearLayout row built from three kinds of pieces: plain views
 * looked up directly, included sub-layouts wrapped in their own bindings, and the root itself. For
 * each include, bind finds the include's root view by id and passes it to
 * ItemAgendaActionBinding.bind or ItemAgendaEventBinding.bind. Those calls check the sub-layout's
 * own children, so one call to bind validates the whole tree. The inflate overloads only create
 * the view and defer to bind, and every field is final and set once.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.family.ui.custom.AgendaTimeView;
import com.lanvalio.features.family.R;

public final class ItemAgendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemAgendaActionBinding actionCheckIn;

  @NonNull
  public final ItemAgendaActionBinding actionPhotoUpdate;

  @NonNull
  public final ItemAgendaActionBinding actionTextUpdate;

  /**
   * The same object that getRoot() returns, exposed under its own name.
   */
  @NonNull
  public final LinearLayout agendaContainer;

  @NonNull
  public final ItemAgendaActionBinding agendaTimezoneIndicator;

  @NonNull
  public final ItemAgendaEventBinding booking;

  @NonNull
  public final ItemAgendaEventBinding cg;

  @NonNull
  public final ItemAgendaEventBinding client;

  @NonNull
  public final ImageView duration;

  @NonNull
  public final AgendaTimeView timeEnd;

  @NonNull
  public final AgendaTimeView timeStart;

  @NonNull
  public final View view;

  private ItemAgendaBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAgendaActionBinding actionCheckIn,
      @NonNull ItemAgendaActionBinding actionPhotoUpdate,
      @NonNull ItemAgendaActionBinding actionTextUpdate, @NonNull LinearLayout agendaContainer,
      @NonNull ItemAgendaActionBinding agendaTimezoneIndicator, @NonNull ItemAgendaEventBinding booking,
      @NonNull ItemAgendaEventBinding cg, @NonNull ItemAgendaEventBinding client,
      @NonNull ImageView duration, @NonNull AgendaTimeView timeEnd,
      @NonNull AgendaTimeView timeStart, @NonNull View view) {
    this.rootView = rootView;
    this.actionCheckIn = actionCheckIn;
    this.actionPhotoUpdate = actionPhotoUpdate;
    this.actionTextUpdate = actionTextUpdate;
    this.agendaContainer = agendaContainer;
    this.agendaTimezoneIndicator = agendaTimezoneIndicator;
    this.booking = booking;
    this.cg = cg;
    this.client = client;
    this.duration = duration;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is deferred here as in the other bindings: the parent only supplies layout
    // params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.action_check_in;
      // Looked up as a plain View because the included layout decides its real type; the nested
      // bind casts it to LinearLayout.
      View actionCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (actionCheckIn == null) {
        break missingId;
      }
      // A failure inside the include comes from ItemAgendaActionBinding.bind and names the nested
      // id, for example label_icon, not action_check_in. This block only catches a missing include
      // root.
      ItemAgendaActionBinding binding_actionCheckIn = ItemAgendaActionBinding.bind(actionCheckIn);

      id = R.id.action_photo_update;
      View actionPhotoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionPhotoUpdate == null) {
        break missingId;
      }
      ItemAgendaActionBinding binding_actionPhotoUpdate = ItemAgendaActionBinding.bind(actionPhotoUpdate);

      id = R.id.action_text_update;
      View actionTextUpdate = ViewBindings.findChildViewById(rootView, id);
      if (actionTextUpdate == null) {
        break missingId;
      }
      ItemAgendaActionBinding binding_actionTextUpdate = ItemAgendaActionBinding.bind(actionTextUpdate);

      // The container needs no lookup, so it never reaches the missing-id path. A root that is not
      // a LinearLayout throws ClassCastException here, after the three action includes were
      // already bound.
      LinearLayout agendaContainer = (LinearLayout) rootView;

      id = R.id.agenda_timezone_indicator;
      View agendaTimezoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (agendaTimezoneIndicator == null) {
        break missingId;
      }
      ItemAgendaActionBinding binding_agendaTimezoneIndicator = ItemAgendaActionBinding.bind(agendaTimezoneIndicator);

      id = R.id.booking;
      View booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }
      // Each of the three event includes goes through ItemAgendaEventBinding.bind, which expects a
      // ConstraintLayout root with icon, label and shift_person children.
      ItemAgendaEventBinding binding_booking = ItemAgendaEventBinding.bind(booking);

      id = R.id.cg;
      View cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }
      ItemAgendaEventBinding binding_cg = ItemAgendaEventBinding.bind(cg);

      id = R.id.client;
      View client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }
      ItemAgendaEventBinding binding_client = ItemAgendaEventBinding.bind(client);

      // Lookups run in a fixed order, so the message names only the first absent view. If both
      // duration and time_end were absent, id stops at R.id.duration.
      id = R.id.duration;
      ImageView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.time_end;
      AgendaTimeView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      AgendaTimeView timeStart = ViewBindings.findChildViewById(rootView, id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAgendaBinding((LinearLayout) rootView, binding_actionCheckIn,
          binding_actionPhotoUpdate, binding_actionTextUpdate, agendaContainer,
          binding_agendaTimezoneIndicator, binding_booking, binding_cg, binding_client, duration,
          timeEnd, timeStart, view);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry; for
    // example, the name ends in id/booking when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
