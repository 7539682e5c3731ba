/*
 * Binds the user-search layout, rooted in a ConstraintLayout, to thirteen typed views: a card,
 * three mode buttons with their CustomToggleGroup, a progress bar, a text input and six results
 * views. inflate creates the layout and hands its root to bind. bind finds the views in field
 * order and either builds the binding through the private constructor or throws
 * NullPointerException for the first missing id. Every field is final and non-null, so holders of
 * a binding never need to re-check them.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.components.toggle.CustomToggleGroup;
import com.lanvalio.feature.office.R;

public final class FragmentUserSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id. bind does not check that the toggle group or the buttons lie inside this
   * card.
   */
  @NonNull
  public final MaterialCardView toggleCard;

  /**
   * The three mode buttons and userSearchModeToggle are bound independently. Nothing here links a
   * checked button to a mode; that is left to the code holding the binding.
   */
  @NonNull
  public final MaterialButton userSearchModeCaregiver;

  @NonNull
  public final MaterialButton userSearchModeClient;

  @NonNull
  public final MaterialButton userSearchModeLead;

  @NonNull
  public final CustomToggleGroup userSearchModeToggle;

  @NonNull
  public final ProgressBar userSearchProgressBar;

  @NonNull
  public final LinearLayout userSearchResultsContainer;

  /**
   * Typed as plain View, so any view class under user_search_results_divider satisfies the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View userSearchResultsDivider;

  @NonNull
  public final TextView userSearchResultsHeading;

  /**
   * userSearchResultsHint is the LinearLayout and userSearchResultsHintText is the TextView. These
   * are two separate ids, and both must exist.
   */
  @NonNull
  public final LinearLayout userSearchResultsHint;

  @NonNull
  public final TextView userSearchResultsHintText;

  @NonNull
  public final RecyclerView userSearchResultsList;

  @NonNull
  public final TextInputLayout userSearchText;

  /**
   * Takes the root plus all thirteen views in the same order as the fields; only bind calls it.
   */
  private FragmentUserSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView toggleCard, @NonNull MaterialButton userSearchModeCaregiver,
      @NonNull MaterialButton userSearchModeClient, @NonNull MaterialButton userSearchModeLead,
      @NonNull CustomToggleGroup userSearchModeToggle, @NonNull ProgressBar userSearchProgressBar,
      @NonNull LinearLayout userSearchResultsContainer, @NonNull View userSearchResultsDivider,
      @NonNull TextView userSearchResultsHeading, @NonNull LinearLayout userSearchResultsHint,
      @NonNull TextView userSearchResultsHintText, @NonNull RecyclerView userSearchResultsList,
      @NonNull TextInputLayout userSearchText) {
    this.rootView = rootView;
    this.toggleCard = toggleCard;
    this.userSearchModeCaregiver = userSearchModeCaregiver;
    this.userSearchModeClient = userSearchModeClient;
    this.userSearchModeLead = userSearchModeLead;
    this.userSearchModeToggle = userSearchModeToggle;
    this.userSearchProgressBar = userSearchProgressBar;
    this.userSearchResultsContainer = userSearchResultsContainer;
    this.userSearchResultsDivider = userSearchResultsDivider;
    this.userSearchResultsHeading = userSearchResultsHeading;
    this.userSearchResultsHint = userSearchResultsHint;
    this.userSearchResultsHintText = userSearchResultsHintText;
    this.userSearchResultsList = userSearchResultsList;
    this.userSearchText = userSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent build layout params while the inflater returns the
    // layout root. addView then attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Thirteen lookups run in a row, and the first null breaks out, so later ids are never
    // checked. For example, if user_search_mode_lead is missing, the card and the caregiver and
    // client buttons have been found, id equals R.id.user_search_mode_lead, and the nine lookups
    // from the toggle group on are skipped.
    missingId: {
      id = R.id.toggle_card;
      MaterialCardView toggleCard = ViewBindings.findChildViewById(rootView, id);
      if (toggleCard == null) {
        break missingId;
      }

      id = R.id.user_search_mode_caregiver;
      MaterialButton userSearchModeCaregiver = ViewBindings.findChildViewById(rootView, id);
      if (userSearchModeCaregiver == null) {
        break missingId;
      }

      id = R.id.user_search_mode_client;
      MaterialButton userSearchModeClient = ViewBindings.findChildViewById(rootView, id);
      if (userSearchModeClient == null) {
        break missingId;
      }

      id = R.id.user_search_mode_lead;
      MaterialButton userSearchModeLead = ViewBindings.findChildViewById(rootView, id);
      if (userSearchModeLead == null) {
        break missingId;
      }

      id = R.id.user_search_mode_toggle;
      CustomToggleGroup userSearchModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (userSearchModeToggle == null) {
        break missingId;
      }

      id = R.id.user_search_progress_bar;
      ProgressBar userSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (userSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.user_search_results_container;
      LinearLayout userSearchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsContainer == null) {
        break missingId;
      }

      id = R.id.user_search_results_divider;
      View userSearchResultsDivider = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsDivider == null) {
        break missingId;
      }

      id = R.id.user_search_results_heading;
      TextView userSearchResultsHeading = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsHeading == null) {
        break missingId;
      }

      id = R.id.user_search_results_hint;
      LinearLayout userSearchResultsHint = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsHint == null) {
        break missingId;
      }

      id = R.id.user_search_results_hint_text;
      TextView userSearchResultsHintText = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsHintText == null) {
        break missingId;
      }

      id = R.id.user_search_results_list;
      RecyclerView userSearchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (userSearchResultsList == null) {
        break missingId;
      }

      id = R.id.user_search_text;
      TextInputLayout userSearchText = ViewBindings.findChildViewById(rootView, id);
      if (userSearchText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout root is another
      // type, even after all lookups have passed.
      return new FragmentUserSearchBinding((ConstraintLayout) rootView, toggleCard,
          userSearchModeCaregiver, userSearchModeClient, userSearchModeLead, userSearchModeToggle,
          userSearchProgressBar, userSearchResultsContainer, userSearchResultsDivider,
          userSearchResultsHeading, userSearchResultsHint, userSearchResultsHintText,
          userSearchResultsList, userSearchText);
    }
    // The message is the fixed prefix plus the full resource name, ending in
    // id/user_search_mode_lead for the case above. getResourceName throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
