/*
 * Wraps a caregiver suggestion card whose root is a MaterialCardView. Inside it are text views for
 * notes and call counts, a notes section layout, seven Chip tags and an included user-field
 * layout. Both inflate overloads build the card and then call bind. bind looks up twelve children
 * by id in a fixed order, wraps the included layout in its own binding, and builds the holder. The
 * first id it cannot find stops the lookup and is named in the thrown error.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.lanvalio.feature.office.R;

public final class ListItemOvmCaregiverSuggestionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout ovmNotesSection;

  @NonNull
  public final TextView phoneCallsCount;

  @NonNull
  public final Chip tagApplicationStatus;

  @NonNull
  public final Chip tagAvailability;

  @NonNull
  public final Chip tagCareTeam;

  @NonNull
  public final Chip tagDistance;

  @NonNull
  public final Chip tagOvertime;

  @NonNull
  public final Chip tagSuggested;

  @NonNull
  public final Chip tagTopChoice;

  /**
   * Holds the nested binding of the included layout, not a raw view. Its children are reached
   * through this object.
   */
  @NonNull
  public final ViewUserFieldBinding userField;

  @NonNull
  public final TextView voiceMailsCount;

  private ListItemOvmCaregiverSuggestionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView notes, @NonNull LinearLayout ovmNotesSection,
      @NonNull TextView phoneCallsCount, @NonNull Chip tagApplicationStatus,
      @NonNull Chip tagAvailability, @NonNull Chip tagCareTeam, @NonNull Chip tagDistance,
      @NonNull Chip tagOvertime, @NonNull Chip tagSuggested, @NonNull Chip tagTopChoice,
      @NonNull ViewUserFieldBinding userField, @NonNull TextView voiceMailsCount) {
    this.rootView = rootView;
    this.notes = notes;
    this.ovmNotesSection = ovmNotesSection;
    this.phoneCallsCount = phoneCallsCount;
    this.tagApplicationStatus = tagApplicationStatus;
    this.tagAvailability = tagAvailability;
    this.tagCareTeam = tagCareTeam;
    this.tagDistance = tagDistance;
    this.tagOvertime = tagOvertime;
    this.tagSuggested = tagSuggested;
    this.tagTopChoice = tagTopChoice;
    this.userField = userField;
    this.voiceMailsCount = voiceMailsCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOvmCaregiverSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOvmCaregiverSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that this call returns the card itself and not the
    // parent. The parent is still passed so the card's layout params fit it.
    View root = inflater.inflate(R.layout.list_item_ovm_caregiver_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOvmCaregiverSuggestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    // Each lookup sets id before it searches, so a break always carries the id that failed. For
    // example, if notes is found but ovm_notes_section is missing, the error names
    // ovm_notes_section. phone_calls_count and every later id are then never checked. A missing
    // tag_top_choice is reported only after all nine ids before it were found.
    missingId: {
      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.ovm_notes_section;
      LinearLayout ovmNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (ovmNotesSection == null) {
        break missingId;
      }

      id = R.id.phone_calls_count;
      TextView phoneCallsCount = ViewBindings.findChildViewById(rootView, id);
      if (phoneCallsCount == null) {
        break missingId;
      }

      id = R.id.tag_application_status;
      Chip tagApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagApplicationStatus == null) {
        break missingId;
      }

      id = R.id.tag_availability;
      Chip tagAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tagAvailability == null) {
        break missingId;
      }

      id = R.id.tag_care_team;
      Chip tagCareTeam = ViewBindings.findChildViewById(rootView, id);
      if (tagCareTeam == null) {
        break missingId;
      }

      id = R.id.tag_distance;
      Chip tagDistance = ViewBindings.findChildViewById(rootView, id);
      if (tagDistance == null) {
        break missingId;
      }

      id = R.id.tag_overtime;
      Chip tagOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tagOvertime == null) {
        break missingId;
      }

      id = R.id.tag_suggested;
      Chip tagSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tagSuggested == null) {
        break missingId;
      }

      id = R.id.tag_top_choice;
      Chip tagTopChoice = ViewBindings.findChildViewById(rootView, id);
      if (tagTopChoice == null) {
        break missingId;
      }

      id = R.id.user_field;
      // The include's root is first found as a plain View. Only after it passes the null check is
      // it handed to the nested binding.
      View userField = ViewBindings.findChildViewById(rootView, id);
      if (userField == null) {
        break missingId;
      }
      // The nested binding is built before voice_mails_count is looked up. Any exception from this
      // call therefore comes out before a missing voice_mails_count could be reported.
      ViewUserFieldBinding binding_userField = ViewUserFieldBinding.bind(userField);

      id = R.id.voice_mails_count;
      TextView voiceMailsCount = ViewBindings.findChildViewById(rootView, id);
      if (voiceMailsCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The nested binding goes in where the
      // raw view was found. The cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new ListItemOvmCaregiverSuggestionBinding((MaterialCardView) rootView, notes,
          ovmNotesSection, phoneCallsCount, tagApplicationStatus, tagAvailability, tagCareTeam,
          tagDistance, tagOvertime, tagSuggested, tagTopChoice, binding_userField, voiceMailsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
