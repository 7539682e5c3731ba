/*
 * Binds the call outcome list item: a MaterialCardView root with four outcome radio buttons, a
 * radio group, a radio container and a value label. The inflate overloads inflate the item and
 * pass it to bind, which resolves all seven views one by one and only then calls the private
 * constructor. Callers can therefore use every field without null checks. A layout lacking any of
 * the seven ids produces a NullPointerException that names the first missing one.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanvalio.features.mar.R;

public final class ListItemAdministrationCallOutcomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each of the four outcome buttons has its own field, so any of them can be read or changed
   * directly, apart from callOutcomeRadioGroup.
   */
  @NonNull
  public final MaterialRadioButton callOutcomeConnected;

  @NonNull
  public final MaterialRadioButton callOutcomeLeftVoicemail;

  @NonNull
  public final MaterialRadioButton callOutcomeNoAnswer;

  @NonNull
  public final LinearLayout callOutcomeRadioContainer;

  /**
   * Bound separately from the buttons; this binding records nothing about which buttons belong to
   * the group.
   */
  @NonNull
  public final RadioGroup callOutcomeRadioGroup;

  @NonNull
  public final TextView callOutcomeValueLabel;

  @NonNull
  public final MaterialRadioButton callOutcomeWrongNumber;

  /**
   * Parameter order is alphabetical by field name, matching the lookup order in bind, so the
   * wrong-number button comes last, after the container, group and label.
   */
  private ListItemAdministrationCallOutcomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton callOutcomeConnected,
      @NonNull MaterialRadioButton callOutcomeLeftVoicemail,
      @NonNull MaterialRadioButton callOutcomeNoAnswer,
      @NonNull LinearLayout callOutcomeRadioContainer, @NonNull RadioGroup callOutcomeRadioGroup,
      @NonNull TextView callOutcomeValueLabel,
      @NonNull MaterialRadioButton callOutcomeWrongNumber) {
    this.rootView = rootView;
    this.callOutcomeConnected = callOutcomeConnected;
    this.callOutcomeLeftVoicemail = callOutcomeLeftVoicemail;
    this.callOutcomeNoAnswer = callOutcomeNoAnswer;
    this.callOutcomeRadioContainer = callOutcomeRadioContainer;
    this.callOutcomeRadioGroup = callOutcomeRadioGroup;
    this.callOutcomeValueLabel = callOutcomeValueLabel;
    this.callOutcomeWrongNumber = callOutcomeWrongNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationCallOutcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationCallOutcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps parent only as the source of layout params; the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_administration_call_outcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationCallOutcomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null; later ids are never searched.
      id = R.id.call_outcome_connected;
      MaterialRadioButton callOutcomeConnected = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeConnected == null) {
        break missingId;
      }

      id = R.id.call_outcome_left_voicemail;
      MaterialRadioButton callOutcomeLeftVoicemail = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeLeftVoicemail == null) {
        break missingId;
      }

      id = R.id.call_outcome_no_answer;
      MaterialRadioButton callOutcomeNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeNoAnswer == null) {
        break missingId;
      }

      id = R.id.call_outcome_radio_container;
      LinearLayout callOutcomeRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeRadioContainer == null) {
        break missingId;
      }

      id = R.id.call_outcome_radio_group;
      RadioGroup callOutcomeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeRadioGroup == null) {
        break missingId;
      }

      id = R.id.call_outcome_value_label;
      TextView callOutcomeValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeValueLabel == null) {
        break missingId;
      }

      id = R.id.call_outcome_wrong_number;
      MaterialRadioButton callOutcomeWrongNumber = ViewBindings.findChildViewById(rootView, id);
      if (callOutcomeWrongNumber == null) {
        break missingId;
      }

      // Reached only when all seven were found; the MaterialCardView cast throws
      // ClassCastException on any other root type.
      return new ListItemAdministrationCallOutcomeBinding((MaterialCardView) rootView,
          callOutcomeConnected, callOutcomeLeftVoicemail, callOutcomeNoAnswer,
          callOutcomeRadioContainer, callOutcomeRadioGroup, callOutcomeValueLabel,
          callOutcomeWrongNumber);
    }
    // e.g. with no_answer and wrong_number both absent, the third lookup breaks, and the message
    // names R.id.call_outcome_no_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
