/*
 * Binds fragment_self_schedule_auth: a ConstraintLayout root with seven views, namely three
 * TextViews, a Button, a RecyclerView, a nested ConstraintLayout and a ProgressBar. inflate builds
 * the tree from the layout and hands the root to bind. bind resolves each view by id in
 * declaration order. It either returns a binding with all seven fields set or throws a
 * NullPointerException naming the first id it does not find.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class FragmentSelfScheduleAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView rather than Button, so the lookup accepts any TextView under this id,
   * including a Button, which extends TextView.
   */
  @NonNull
  public final TextView selfScheduleAuthBackButton;

  @NonNull
  public final TextView selfScheduleAuthBookingType;

  @NonNull
  public final Button selfScheduleAuthCallButton;

  @NonNull
  public final RecyclerView selfScheduleAuthConstraintList;

  /**
   * A ConstraintLayout separate from rootView, even though both share a type; it is found by its
   * own id lookup.
   */
  @NonNull
  public final ConstraintLayout selfScheduleAuthFooter;

  @NonNull
  public final TextView selfScheduleAuthMessage;

  @NonNull
  public final ProgressBar selfScheduleAuthProgressBar;

  /**
   * Private, so only bind creates instances, and only after all seven lookups have succeeded. As a
   * result, no field is ever null.
   */
  private FragmentSelfScheduleAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selfScheduleAuthBackButton,
      @NonNull TextView selfScheduleAuthBookingType, @NonNull Button selfScheduleAuthCallButton,
      @NonNull RecyclerView selfScheduleAuthConstraintList,
      @NonNull ConstraintLayout selfScheduleAuthFooter, @NonNull TextView selfScheduleAuthMessage,
      @NonNull ProgressBar selfScheduleAuthProgressBar) {
    this.rootView = rootView;
    this.selfScheduleAuthBackButton = selfScheduleAuthBackButton;
    this.selfScheduleAuthBookingType = selfScheduleAuthBookingType;
    this.selfScheduleAuthCallButton = selfScheduleAuthCallButton;
    this.selfScheduleAuthConstraintList = selfScheduleAuthConstraintList;
    this.selfScheduleAuthFooter = selfScheduleAuthFooter;
    this.selfScheduleAuthMessage = selfScheduleAuthMessage;
    this.selfScheduleAuthProgressBar = selfScheduleAuthProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfScheduleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfScheduleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and given to bind.
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_self_schedule_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfScheduleAuthBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    // For example, if the first three views resolve but self_schedule_auth_constraint_list does
    // not, the break leaves that id in id. The footer, message and progress bar lookups then never
    // run.
    missingId: {
      id = R.id.self_schedule_auth_back_button;
      TextView selfScheduleAuthBackButton = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthBackButton == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_booking_type;
      TextView selfScheduleAuthBookingType = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthBookingType == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_call_button;
      // This view must be a Button or a subclass of Button. A plain TextView under this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      Button selfScheduleAuthCallButton = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthCallButton == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_constraint_list;
      RecyclerView selfScheduleAuthConstraintList = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthConstraintList == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_footer;
      ConstraintLayout selfScheduleAuthFooter = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthFooter == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_message;
      TextView selfScheduleAuthMessage = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthMessage == null) {
        break missingId;
      }

      id = R.id.self_schedule_auth_progress_bar;
      ProgressBar selfScheduleAuthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selfScheduleAuthProgressBar == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. rootView is cast to
      // ConstraintLayout only here, so a root of another class fails after every lookup has
      // passed.
      return new FragmentSelfScheduleAuthBinding((ConstraintLayout) rootView,
          selfScheduleAuthBackButton, selfScheduleAuthBookingType, selfScheduleAuthCallButton,
          selfScheduleAuthConstraintList, selfScheduleAuthFooter, selfScheduleAuthMessage,
          selfScheduleAuthProgressBar);
    }
    // getResourceName gives the full resource name for the failing id, so the message shows the
    // entry name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
