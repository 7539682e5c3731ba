/*
 * Binds the visit details screen, a ConstraintLayout root holding visit data fields, date views, a
 * RecyclerView of days, buttons, a chip, a progress indicator and error views. inflate builds the
 * layout and hands the root to bind, which resolves twenty-six children by id in alphabetical
 * field order. Nine are included layouts, each wrapped at once in its own nested binding: five
 * ViewVisitFieldDetailsBinding, three ViewVisitFieldDateBinding and one ItemVisitDateBinding. The
 * rest are stored as plain views. The private constructor runs only after every lookup succeeds,
 * so an instance is always fully populated, and the first absent child ends bind with an exception
 * naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.selsano.client.R;

public final class FragmentVisitDetailsBinding implements ViewBinding {
  /**
   * Separate from dataContainer, which is a second ConstraintLayout found below it; getRoot
   * returns only this outer one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding like this one reaches the views of an included layout through its own fields
   * instead of a single View.
   */
  @NonNull
  public final ViewVisitFieldDetailsBinding additionalInfo;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ViewVisitFieldDetailsBinding clientAddress;

  @NonNull
  public final ViewVisitFieldDetailsBinding clientDistance;

  @NonNull
  public final ViewVisitFieldDetailsBinding clientInfo;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ConstraintLayout dataContainer;

  /**
   * dateEnd, dateStart and importance all use ViewVisitFieldDateBinding, so each reaches its
   * included layout's views through the same set of fields.
   */
  @NonNull
  public final ViewVisitFieldDateBinding dateEnd;

  @NonNull
  public final ViewVisitFieldDateBinding dateStart;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ViewVisitFieldDateBinding importance;

  @NonNull
  public final Chip jobFrequency;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final LinearLayout lowerDetailsContainer;

  @NonNull
  public final LinearLayout mainDetailsContainer;

  /**
   * The only field of type ItemVisitDateBinding; it wraps the onetime_shift_times include.
   */
  @NonNull
  public final ItemVisitDateBinding onetimeShiftTimes;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final LinearLayout subtitleLabel;

  @NonNull
  public final ImageView subtitleLabelIcon;

  @NonNull
  public final TextView subtitleLabelText;

  @NonNull
  public final ViewVisitFieldDetailsBinding timezoneInfo;

  @NonNull
  public final LinearLayout visitDateRangeContainer;

  /**
   * Twenty-six arguments follow the field order, and up to five share a type. A swapped pair in
   * the call from bind still compiles but puts views in the wrong fields, so any addition must
   * keep both lists aligned.
   */
  private FragmentVisitDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewVisitFieldDetailsBinding additionalInfo,
      @NonNull LinearLayout buttonContainer, @NonNull ViewVisitFieldDetailsBinding clientAddress,
      @NonNull ViewVisitFieldDetailsBinding clientDistance,
      @NonNull ViewVisitFieldDetailsBinding clientInfo, @NonNull ImageView clockIcon,
      @NonNull ConstraintLayout dataContainer, @NonNull ViewVisitFieldDateBinding dateEnd,
      @NonNull ViewVisitFieldDateBinding dateStart, @NonNull LinearLayout errorContainer,
      @NonNull TextView errorMessage, @NonNull ViewVisitFieldDateBinding importance,
      @NonNull Chip jobFrequency, @NonNull MaterialButton leftButton,
      @NonNull LinearLayout lowerDetailsContainer, @NonNull LinearLayout mainDetailsContainer,
      @NonNull ItemVisitDateBinding onetimeShiftTimes,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialButton retryBtn,
      @NonNull MaterialButton rightButton, @NonNull RecyclerView rvDays,
      @NonNull LinearLayout subtitleLabel, @NonNull ImageView subtitleLabelIcon,
      @NonNull TextView subtitleLabelText, @NonNull ViewVisitFieldDetailsBinding timezoneInfo,
      @NonNull LinearLayout visitDateRangeContainer) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.buttonContainer = buttonContainer;
    this.clientAddress = clientAddress;
    this.clientDistance = clientDistance;
    this.clientInfo = clientInfo;
    this.clockIcon = clockIcon;
    this.dataContainer = dataContainer;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.importance = importance;
    this.jobFrequency = jobFrequency;
    this.leftButton = leftButton;
    this.lowerDetailsContainer = lowerDetailsContainer;
    this.mainDetailsContainer = mainDetailsContainer;
    this.onetimeShiftTimes = onetimeShiftTimes;
    this.progressIndicator = progressIndicator;
    this.retryBtn = retryBtn;
    this.rightButton = rightButton;
    this.rvDays = rvDays;
    this.subtitleLabel = subtitleLabel;
    this.subtitleLabelIcon = subtitleLabelIcon;
    this.subtitleLabelText = subtitleLabelText;
    this.timezoneInfo = timezoneInfo;
    this.visitDateRangeContainer = visitDateRangeContainer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the layout resource are dropped; the
    // three-argument form applies them against a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_visit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // still set, so no flag or separate error branch per view is needed.
    missingId: {
      // Each included layout is found as a plain View and bound right away, so its nested bind
      // runs before any later sibling is checked.
      id = R.id.additional_info;
      View additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }
      ViewVisitFieldDetailsBinding binding_additionalInfo
          = ViewVisitFieldDetailsBinding.bind(additionalInfo);

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.client_address;
      View clientAddress = ViewBindings.findChildViewById(rootView, id);
      if (clientAddress == null) {
        break missingId;
      }
      ViewVisitFieldDetailsBinding binding_clientAddress
          = ViewVisitFieldDetailsBinding.bind(clientAddress);

      id = R.id.client_distance;
      View clientDistance = ViewBindings.findChildViewById(rootView, id);
      if (clientDistance == null) {
        break missingId;
      }
      ViewVisitFieldDetailsBinding binding_clientDistance
          = ViewVisitFieldDetailsBinding.bind(clientDistance);

      id = R.id.client_info;
      View clientInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientInfo == null) {
        break missingId;
      }
      ViewVisitFieldDetailsBinding binding_clientInfo
          = ViewVisitFieldDetailsBinding.bind(clientInfo);

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.data_container;
      ConstraintLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      // Worked case: if date_end and error_message are both absent, the search stops at date_end
      // because it comes first. The exception names date_end, and error_message is never looked
      // up.
      id = R.id.date_end;
      View dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_dateEnd = ViewVisitFieldDateBinding.bind(dateEnd);

      id = R.id.date_start;
      View dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_dateStart = ViewVisitFieldDateBinding.bind(dateStart);

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.importance;
      View importance = ViewBindings.findChildViewById(rootView, id);
      if (importance == null) {
        break missingId;
      }
      ViewVisitFieldDateBinding binding_importance = ViewVisitFieldDateBinding.bind(importance);

      id = R.id.job_frequency;
      Chip jobFrequency = ViewBindings.findChildViewById(rootView, id);
      if (jobFrequency == null) {
        break missingId;
      }

      id = R.id.left_button;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.lower_details_container;
      LinearLayout lowerDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerDetailsContainer == null) {
        break missingId;
      }

      id = R.id.main_details_container;
      LinearLayout mainDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainDetailsContainer == null) {
        break missingId;
      }

      id = R.id.onetime_shift_times;
      View onetimeShiftTimes = ViewBindings.findChildViewById(rootView, id);
      if (onetimeShiftTimes == null) {
        break missingId;
      }
      ItemVisitDateBinding binding_onetimeShiftTimes = ItemVisitDateBinding.bind(onetimeShiftTimes);

      id = R.id.progress_indicator;
      // As with every lookup, the generic result is cast on assignment, so a view with this id but
      // of another class throws ClassCastException.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.right_button;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.subtitle_label;
      LinearLayout subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.subtitle_label_icon;
      ImageView subtitleLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabelIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_label_text;
      TextView subtitleLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabelText == null) {
        break missingId;
      }

      id = R.id.timezone_info;
      // timezone_info is the fifth include bound as ViewVisitFieldDetailsBinding, after
      // additional_info, client_address, client_distance and client_info.
      View timezoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (timezoneInfo == null) {
        break missingId;
      }
      ViewVisitFieldDetailsBinding binding_timezoneInfo
          = ViewVisitFieldDetailsBinding.bind(timezoneInfo);

      // This is the last lookup; reaching the constructor below means all twenty-six ids resolved.
      id = R.id.visit_date_range_container;
      LinearLayout visitDateRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitDateRangeContainer == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root cast to ConstraintLayout runs last, so a
      // root of another class fails with ClassCastException even after all lookups succeeded.
      return new FragmentVisitDetailsBinding((ConstraintLayout) rootView, binding_additionalInfo,
          buttonContainer, binding_clientAddress, binding_clientDistance, binding_clientInfo,
          clockIcon, dataContainer, binding_dateEnd, binding_dateStart, errorContainer, errorMessage,
          binding_importance, jobFrequency, leftButton, lowerDetailsContainer,
          mainDetailsContainer, binding_onetimeShiftTimes, progressIndicator, retryBtn, rightButton,
          rvDays, subtitleLabel, subtitleLabelIcon, subtitleLabelText, binding_timezoneInfo,
          visitDateRangeContainer);
    }
    // id holds the value set just before the failed lookup, so the message names exactly that
    // child in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
