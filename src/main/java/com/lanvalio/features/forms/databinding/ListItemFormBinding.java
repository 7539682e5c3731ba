/*
 * Keeps typed references to the views of one list_item_form row. An instance comes from inflate,
 * which creates the layout and passes its root to bind, or from calling bind on a root inflated
 * elsewhere. bind looks up eight child ids in turn and returns an instance only when all of them
 * are present. The first missing id aborts the lookup and produces an exception naming it.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lanvalio.features.forms.R;

/**
 * Represents the view for a form summary list item.
 */
@SuppressWarnings("all")
public final class ListItemFormBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. It is not looked up by id, since bind receives it
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormBookingButton;

  @NonNull
  public final ImageView listItemFormIcon;

  @NonNull
  public final ConstraintLayout listItemFormMainContent;

  @NonNull
  public final LinearProgressIndicator listItemFormProgressBar;

  @NonNull
  public final TextView listItemFormProgressValue;

  @NonNull
  public final TextView listItemFormSendDate;

  @NonNull
  public final TextView listItemFormSubtitle;

  @NonNull
  public final TextView listItemFormTitle;

  /**
   * Reachable only through bind, which has confirmed that every argument is non-null before
   * calling it.
   */
  private ListItemFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormBookingButton, @NonNull ImageView listItemFormIcon,
      @NonNull ConstraintLayout listItemFormMainContent,
      @NonNull LinearProgressIndicator listItemFormProgressBar,
      @NonNull TextView listItemFormProgressValue, @NonNull TextView listItemFormSendDate,
      @NonNull TextView listItemFormSubtitle, @NonNull TextView listItemFormTitle) {
    this.rootView = rootView;
    this.listItemFormBookingButton = listItemFormBookingButton;
    this.listItemFormIcon = listItemFormIcon;
    this.listItemFormMainContent = listItemFormMainContent;
    this.listItemFormProgressBar = listItemFormProgressBar;
    this.listItemFormProgressValue = listItemFormProgressValue;
    this.listItemFormSendDate = listItemFormSendDate;
    this.listItemFormSubtitle = listItemFormSubtitle;
    this.listItemFormTitle = listItemFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates without a parent, so the root's parent-dependent layout
   * attributes are not applied. Pass the list as parent to have them honoured.
   */
  @NonNull
  public static ListItemFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the row itself. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_item_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFormBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block and falls through to the error path after it. The only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.list_item_form_booking_button;
      // Returns null when no descendant of rootView carries the id. id is set first so that the
      // error path can report it.
      TextView listItemFormBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormBookingButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_icon;
      ImageView listItemFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormIcon == null) {
        break missingId;
      }

      id = R.id.list_item_form_main_content;
      ConstraintLayout listItemFormMainContent = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormMainContent == null) {
        break missingId;
      }

      id = R.id.list_item_form_progress_bar;
      // The progress indicator comes from the Material library. A view of a different class under
      // this id raises ClassCastException when it is assigned.
      LinearProgressIndicator listItemFormProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormProgressBar == null) {
        break missingId;
      }

      id = R.id.list_item_form_progress_value;
      TextView listItemFormProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormProgressValue == null) {
        break missingId;
      }

      id = R.id.list_item_form_send_date;
      TextView listItemFormSendDate = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSendDate == null) {
        break missingId;
      }

      id = R.id.list_item_form_subtitle;
      TextView listItemFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormSubtitle == null) {
        break missingId;
      }

      id = R.id.list_item_form_title;
      TextView listItemFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a ConstraintLayout. Any other root
      // type throws here, after all eight lookups have passed.
      return new ListItemFormBinding((ConstraintLayout) rootView, listItemFormBookingButton,
          listItemFormIcon, listItemFormMainContent, listItemFormProgressBar,
          listItemFormProgressValue, listItemFormSendDate, listItemFormSubtitle, listItemFormTitle);
    }
    // For example, a layout lacking the subtitle stops at that lookup, so id equals
    // list_item_form_subtitle and its full resource name is appended to the message. The failure
    // is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
