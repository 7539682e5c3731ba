/*
 * Exposes the views of a note list item: a header label, the note text, a bottom border, and two
 * containers with counts for phone calls and voice mails. inflate builds the layout and calls
 * bind, which looks up the seven children in field order and passes them to the private
 * constructor. The first child not found stops the lookup and is reported by its resource name.
 * Each container and its count view are separate fields, so a count's text and its enclosing row
 * can be changed separately.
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

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

public final class ListItemCaregiverSuggestionDetailsNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider bottomBorder;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout phoneCallsContainer;

  @NonNull
  public final TextView phoneCallsCount;

  @NonNull
  public final LinearLayout voiceMailsContainer;

  @NonNull
  public final TextView voiceMailsCount;

  private ListItemCaregiverSuggestionDetailsNoteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider bottomBorder, @NonNull TextView headerLabel, @NonNull TextView notes,
      @NonNull LinearLayout phoneCallsContainer, @NonNull TextView phoneCallsCount,
      @NonNull LinearLayout voiceMailsContainer, @NonNull TextView voiceMailsCount) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.headerLabel = headerLabel;
    this.notes = notes;
    this.phoneCallsContainer = phoneCallsContainer;
    this.phoneCallsCount = phoneCallsCount;
    this.voiceMailsContainer = voiceMailsContainer;
    this.voiceMailsCount = voiceMailsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsNoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Callers that place the row in a container
    // must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_caregiver_suggestion_details_note, parent, false);
    // The inflater never attaches the view here; this explicit addView does. That requires parent
    // to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCaregiverSuggestionDetailsNoteBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // On a failed lookup, the break skips the constructor call and id still holds the ID just
    // tried. For example, if phone_calls_container is present but phone_calls_count is not, the
    // message names phone_calls_count and the voice-mail views are never looked up.
    missingId: {
      id = R.id.bottom_border;
      MaterialDivider bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.phone_calls_container;
      LinearLayout phoneCallsContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallsContainer == null) {
        break missingId;
      }

      id = R.id.phone_calls_count;
      TextView phoneCallsCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallsCount == null) {
        break missingId;
      }

      id = R.id.voice_mails_container;
      LinearLayout voiceMailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceMailsContainer == null) {
        break missingId;
      }

      id = R.id.voice_mails_count;
      TextView voiceMailsCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceMailsCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ListItemCaregiverSuggestionDetailsNoteBinding((LinearLayout) rootView,
          bottomBorder, headerLabel, notes, phoneCallsContainer, phoneCallsCount,
          voiceMailsContainer, voiceMailsCount);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
