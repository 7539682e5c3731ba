/*
 * Holds typed references to the views of the fragment_self_schedule layout, so callers can reach
 * them without doing their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks
 * up all twenty-one child views by id and runs the private constructor only after every lookup has
 * succeeded, so each public view field is non-null. Every field is final and set once, and the
 * root is exposed only through getRoot.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentSelfScheduleBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to ConstraintLayout. It is private
   * and is returned only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is found by id and stored as-is. The binding places no fragment inside it.
   */
  @NonNull
  public final FragmentContainerView selfScheduleAuthFragmentContainer;

  @NonNull
  public final Spinner selfScheduleClient;

  @NonNull
  public final ConstraintLayout selfScheduleClientBox;

  @NonNull
  public final TextView selfScheduleClientTitle;

  /**
   * It is declared as Button, so the view at self_schedule_confirm_button must be a Button or a
   * subclass of it. Any other view type fails inside bind with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final Button selfScheduleConfirmButton;

  @NonNull
  public final TextView selfScheduleDate;

  @NonNull
  public final ConstraintLayout selfScheduleDateBox;

  @NonNull
  public final TextView selfScheduleDateTitle;

  @NonNull
  public final TextView selfScheduleEndTime;

  @NonNull
  public final ConstraintLayout selfScheduleEndTimeContainer;

  @NonNull
  public final TextView selfScheduleEndTitle;

  @NonNull
  public final ProgressBar selfScheduleProgressBar;

  @NonNull
  public final TextView selfScheduleStartTime;

  @NonNull
  public final ConstraintLayout selfScheduleStartTimeContainer;

  @NonNull
  public final TextView selfScheduleStartTitle;

  @NonNull
  public final TextView selfScheduleSubtitle;

  @NonNull
  public final TextView selfScheduleTitle;

  @NonNull
  public final Spinner selfScheduleType;

  @NonNull
  public final ConstraintLayout selfScheduleTypeBox;

  @NonNull
  public final TextView selfScheduleTypeTitle;

  /**
   * It is typed as TextView, so bind only requires the view found at this id to be assignable to
   * TextView.
   */
  @NonNull
  public final TextView selfScheduleViewAuthButton;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null.
   * Many parameters share the types TextView, ConstraintLayout and Spinner, so arguments must be
   * passed in declaration order. Swapping two of the same type would still compile but would bind
   * the wrong views.
   */
  private FragmentSelfScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView selfScheduleAuthFragmentContainer,
      @NonNull Spinner selfScheduleClient, @NonNull ConstraintLayout selfScheduleClientBox,
      @NonNull TextView selfScheduleClientTitle, @NonNull Button selfScheduleConfirmButton,
      @NonNull TextView selfScheduleDate, @NonNull ConstraintLayout selfScheduleDateBox,
      @NonNull TextView selfScheduleDateTitle, @NonNull TextView selfScheduleEndTime,
      @NonNull ConstraintLayout selfScheduleEndTimeContainer,
      @NonNull TextView selfScheduleEndTitle, @NonNull ProgressBar selfScheduleProgressBar,
      @NonNull TextView selfScheduleStartTime,
      @NonNull ConstraintLayout selfScheduleStartTimeContainer,
      @NonNull TextView selfScheduleStartTitle, @NonNull TextView selfScheduleSubtitle,
      @NonNull TextView selfScheduleTitle, @NonNull Spinner selfScheduleType,
      @NonNull ConstraintLayout selfScheduleTypeBox, @NonNull TextView selfScheduleTypeTitle,
      @NonNull TextView selfScheduleViewAuthButton) {
    this.rootView = rootView;
    this.selfScheduleAuthFragmentContainer = selfScheduleAuthFragmentContainer;
    this.selfScheduleClient = selfScheduleClient;
    this.selfScheduleClientBox = selfScheduleClientBox;
    this.selfScheduleClientTitle = selfScheduleClientTitle;
    this.selfScheduleConfirmButton = selfScheduleConfirmButton;
    this.selfScheduleDate = selfScheduleDate;
    this.selfScheduleDateBox = selfScheduleDateBox;
    this.selfScheduleDateTitle = selfScheduleDateTitle;
    this.selfScheduleEndTime = selfScheduleEndTime;
    this.selfScheduleEndTimeContainer = selfScheduleEndTimeContainer;
    this.selfScheduleEndTitle = selfScheduleEndTitle;
    this.selfScheduleProgressBar = selfScheduleProgressBar;
    this.selfScheduleStartTime = selfScheduleStartTime;
    this.selfScheduleStartTimeContainer = selfScheduleStartTimeContainer;
    this.selfScheduleStartTitle = selfScheduleStartTitle;
    this.selfScheduleSubtitle = selfScheduleSubtitle;
    this.selfScheduleTitle = selfScheduleTitle;
    this.selfScheduleType = selfScheduleType;
    this.selfScheduleTypeBox = selfScheduleTypeBox;
    this.selfScheduleTypeTitle = selfScheduleTypeTitle;
    this.selfScheduleViewAuthButton = selfScheduleViewAuthButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, so it can be handed to whatever hosts this
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentSelfScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's parent-dependent layout attributes therefore produce no
    // layout params until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to LayoutInflater only so that the root gets layout params from it, and
    // attachToRoot is always false. Attaching is done separately below because attaching during
    // inflation would make inflate return the parent instead of this layout's own root.
    View root = inflater.inflate(R.layout.fragment_self_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, and it searches only within root, so the parent's other
    // children are never matched.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every required id somewhere among its descendants. If
   * it is not, this method throws and never returns a partly filled binding.
   */
  @NonNull
  public static FragmentSelfScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the shared variable before searching. Breaking out of this
    // labeled block at the first null therefore leaves id naming exactly the view that was absent.
    // For example, if self_schedule_date_box is missing, the six lookups before it succeed and id
    // becomes R.id.self_schedule_date_box. The null check then fails, and the fourteen lookups
    // after it never run.
    missingId: {
      id = R.id.self_schedule_auth_fragment_container;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches. The result is assigned to the declared local type.
      FragmentContainerView selfScheduleAuthFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthFragmentContainer == null) {
        break missingId;
      }

      id = R.id.self_schedule_client;
      Spinner selfScheduleClient = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleClient == null) {
        break missingId;
      }

      id = R.id.self_schedule_client_box;
      ConstraintLayout selfScheduleClientBox = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleClientBox == null) {
        break missingId;
      }

      id = R.id.self_schedule_client_title;
      TextView selfScheduleClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleClientTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_confirm_button;
      Button selfScheduleConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleConfirmButton == null) {
        break missingId;
      }

      id = R.id.self_schedule_date;
      TextView selfScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleDate == null) {
        break missingId;
      }

      id = R.id.self_schedule_date_box;
      ConstraintLayout selfScheduleDateBox = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleDateBox == null) {
        break missingId;
      }

      id = R.id.self_schedule_date_title;
      TextView selfScheduleDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleDateTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_end_time;
      TextView selfScheduleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleEndTime == null) {
        break missingId;
      }

      id = R.id.self_schedule_end_time_container;
      ConstraintLayout selfScheduleEndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleEndTimeContainer == null) {
        break missingId;
      }

      id = R.id.self_schedule_end_title;
      TextView selfScheduleEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleEndTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_progress_bar;
      ProgressBar selfScheduleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleProgressBar == null) {
        break missingId;
      }

      id = R.id.self_schedule_start_time;
      TextView selfScheduleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleStartTime == null) {
        break missingId;
      }

      id = R.id.self_schedule_start_time_container;
      ConstraintLayout selfScheduleStartTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleStartTimeContainer == null) {
        break missingId;
      }

      id = R.id.self_schedule_start_title;
      TextView selfScheduleStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleStartTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_subtitle;
      TextView selfScheduleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleSubtitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_title;
      TextView selfScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_type;
      Spinner selfScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleType == null) {
        break missingId;
      }

      id = R.id.self_schedule_type_box;
      ConstraintLayout selfScheduleTypeBox = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleTypeBox == null) {
        break missingId;
      }

      id = R.id.self_schedule_type_title;
      TextView selfScheduleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleTypeTitle == null) {
        break missingId;
      }

      id = R.id.self_schedule_view_auth_button;
      TextView selfScheduleViewAuthButton = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleViewAuthButton == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups returned non-null. The cast still throws
      // a ClassCastException if rootView is not a ConstraintLayout, even though every child was
      // found.
      return new FragmentSelfScheduleBinding((ConstraintLayout) rootView,
          selfScheduleAuthFragmentContainer, selfScheduleClient, selfScheduleClientBox,
          selfScheduleClientTitle, selfScheduleConfirmButton, selfScheduleDate, selfScheduleDateBox,
          selfScheduleDateTitle, selfScheduleEndTime, selfScheduleEndTimeContainer,
          selfScheduleEndTitle, selfScheduleProgressBar, selfScheduleStartTime,
          selfScheduleStartTimeContainer, selfScheduleStartTitle, selfScheduleSubtitle,
          selfScheduleTitle, selfScheduleType, selfScheduleTypeBox, selfScheduleTypeTitle,
          selfScheduleViewAuthButton);
    }
    // Converts the numeric id left by the failed lookup into its full resource name for the
    // message. Only the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
