/*
 * Gathers the nineteen child views of the fragment_client_details layout into typed public fields.
 * inflate builds the tree from that layout resource and passes its ConstraintLayout root to bind.
 * bind looks up each child by id, in the same order as the constructor's parameters, and builds an
 * immutable instance only after all nineteen are found. No view is optional: a missing one ends
 * bind with an exception that names it, and no partial binding exists.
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

import com.selsano.client.R;

public final class FragmentClientDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Unlike the two ConstraintLayout fields below,
   * it is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clientDetailsAdvancedDirectives;

  /**
   * A ConstraintLayout found below the root by id; it shares rootView's type but is a different
   * object.
   */
  @NonNull
  public final ConstraintLayout clientDetailsAdvancedDirectivesContainer;

  @NonNull
  public final ImageView clientDetailsAdvancedDirectivesIcon;

  @NonNull
  public final TextView clientDetailsAdvancedDirectivesTitle;

  @NonNull
  public final ImageView clientDetailsAllergiesIcon;

  @NonNull
  public final TextView clientDetailsAllergiesTitle;

  @NonNull
  public final TextView clientDetailsAllergyInfo;

  /**
   * Declared as ImageView, so the layout must place an ImageView or a subclass, such as
   * ImageButton, under this id.
   */
  @NonNull
  public final ImageView clientDetailsBackButton;

  @NonNull
  public final LinearLayout clientDetailsBasicInfoContainer;

  @NonNull
  public final TextView clientDetailsEmergencyContactInfo;

  @NonNull
  public final ImageView clientDetailsEmergencyContactsIcon;

  @NonNull
  public final TextView clientDetailsEmergencyContactsTitle;

  @NonNull
  public final ImageView clientDetailsEnvironmentIcon;

  @NonNull
  public final TextView clientDetailsEnvironmentInfo;

  @NonNull
  public final TextView clientDetailsEnvironmentTitle;

  @NonNull
  public final TextView clientDetailsName;

  @NonNull
  public final TextView clientDetailsNumber;

  /**
   * Only the RecyclerView itself is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView clientDetailsOptionList;

  @NonNull
  public final ConstraintLayout clientDetailsTopContainer;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so each field is set once and is never null.
   */
  private FragmentClientDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientDetailsAdvancedDirectives,
      @NonNull ConstraintLayout clientDetailsAdvancedDirectivesContainer,
      @NonNull ImageView clientDetailsAdvancedDirectivesIcon,
      @NonNull TextView clientDetailsAdvancedDirectivesTitle,
      @NonNull ImageView clientDetailsAllergiesIcon, @NonNull TextView clientDetailsAllergiesTitle,
      @NonNull TextView clientDetailsAllergyInfo, @NonNull ImageView clientDetailsBackButton,
      @NonNull LinearLayout clientDetailsBasicInfoContainer,
      @NonNull TextView clientDetailsEmergencyContactInfo,
      @NonNull ImageView clientDetailsEmergencyContactsIcon,
      @NonNull TextView clientDetailsEmergencyContactsTitle,
      @NonNull ImageView clientDetailsEnvironmentIcon,
      @NonNull TextView clientDetailsEnvironmentInfo,
      @NonNull TextView clientDetailsEnvironmentTitle, @NonNull TextView clientDetailsName,
      @NonNull TextView clientDetailsNumber, @NonNull RecyclerView clientDetailsOptionList,
      @NonNull ConstraintLayout clientDetailsTopContainer) {
    this.rootView = rootView;
    this.clientDetailsAdvancedDirectives = clientDetailsAdvancedDirectives;
    this.clientDetailsAdvancedDirectivesContainer = clientDetailsAdvancedDirectivesContainer;
    this.clientDetailsAdvancedDirectivesIcon = clientDetailsAdvancedDirectivesIcon;
    this.clientDetailsAdvancedDirectivesTitle = clientDetailsAdvancedDirectivesTitle;
    this.clientDetailsAllergiesIcon = clientDetailsAllergiesIcon;
    this.clientDetailsAllergiesTitle = clientDetailsAllergiesTitle;
    this.clientDetailsAllergyInfo = clientDetailsAllergyInfo;
    this.clientDetailsBackButton = clientDetailsBackButton;
    this.clientDetailsBasicInfoContainer = clientDetailsBasicInfoContainer;
    this.clientDetailsEmergencyContactInfo = clientDetailsEmergencyContactInfo;
    this.clientDetailsEmergencyContactsIcon = clientDetailsEmergencyContactsIcon;
    this.clientDetailsEmergencyContactsTitle = clientDetailsEmergencyContactsTitle;
    this.clientDetailsEnvironmentIcon = clientDetailsEnvironmentIcon;
    this.clientDetailsEnvironmentInfo = clientDetailsEnvironmentInfo;
    this.clientDetailsEnvironmentTitle = clientDetailsEnvironmentTitle;
    this.clientDetailsName = clientDetailsName;
    this.clientDetailsNumber = clientDetailsNumber;
    this.clientDetailsOptionList = clientDetailsOptionList;
    this.clientDetailsTopContainer = clientDetailsTopContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach. Attaching is done below
    // with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_client_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws even though the tree is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClientDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Nineteen lookups run in constructor order, and id always holds the id being tried. After a
    // break it names the first missing view: if the back button and the option list were both
    // absent, the message would name client_details_back_button.
    missingId: {
      id = R.id.client_details_advanced_directives;
      // findChildViewById returns null both when the id is absent and when the root is not a
      // ViewGroup, so a non-ViewGroup root fails here with this first id.
      TextView clientDetailsAdvancedDirectives = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAdvancedDirectives == null) {
        break missingId;
      }

      id = R.id.client_details_advanced_directives_container;
      // A second ConstraintLayout besides the root. The lookup skips the root itself, so a root
      // carrying this id would not match.
      ConstraintLayout clientDetailsAdvancedDirectivesContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAdvancedDirectivesContainer == null) {
        break missingId;
      }

      id = R.id.client_details_advanced_directives_icon;
      ImageView clientDetailsAdvancedDirectivesIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAdvancedDirectivesIcon == null) {
        break missingId;
      }

      id = R.id.client_details_advanced_directives_title;
      TextView clientDetailsAdvancedDirectivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAdvancedDirectivesTitle == null) {
        break missingId;
      }

      id = R.id.client_details_allergies_icon;
      ImageView clientDetailsAllergiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAllergiesIcon == null) {
        break missingId;
      }

      id = R.id.client_details_allergies_title;
      TextView clientDetailsAllergiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAllergiesTitle == null) {
        break missingId;
      }

      id = R.id.client_details_allergy_info;
      TextView clientDetailsAllergyInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsAllergyInfo == null) {
        break missingId;
      }

      id = R.id.client_details_back_button;
      ImageView clientDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.client_details_basic_info_container;
      // Typed as LinearLayout; a different container type under this id leads to a
      // ClassCastException on this assignment rather than a break.
      LinearLayout clientDetailsBasicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.client_details_emergency_contact_info;
      TextView clientDetailsEmergencyContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEmergencyContactInfo == null) {
        break missingId;
      }

      id = R.id.client_details_emergency_contacts_icon;
      ImageView clientDetailsEmergencyContactsIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEmergencyContactsIcon == null) {
        break missingId;
      }

      id = R.id.client_details_emergency_contacts_title;
      TextView clientDetailsEmergencyContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEmergencyContactsTitle == null) {
        break missingId;
      }

      id = R.id.client_details_environment_icon;
      ImageView clientDetailsEnvironmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEnvironmentIcon == null) {
        break missingId;
      }

      id = R.id.client_details_environment_info;
      TextView clientDetailsEnvironmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEnvironmentInfo == null) {
        break missingId;
      }

      id = R.id.client_details_environment_title;
      TextView clientDetailsEnvironmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsEnvironmentTitle == null) {
        break missingId;
      }

      id = R.id.client_details_name;
      TextView clientDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsName == null) {
        break missingId;
      }

      id = R.id.client_details_number;
      TextView clientDetailsNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsNumber == null) {
        break missingId;
      }

      id = R.id.client_details_option_list;
      RecyclerView clientDetailsOptionList = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsOptionList == null) {
        break missingId;
      }

      id = R.id.client_details_top_container;
      ConstraintLayout clientDetailsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientDetailsTopContainer == null) {
        break missingId;
      }

      // Arguments go in constructor order. Ten TextView and five ImageView arguments sit side by
      // side, so swapping two would compile and put text or images in the wrong places.
      return new FragmentClientDetailsBinding((ConstraintLayout) rootView,
          clientDetailsAdvancedDirectives, clientDetailsAdvancedDirectivesContainer,
          clientDetailsAdvancedDirectivesIcon, clientDetailsAdvancedDirectivesTitle,
          clientDetailsAllergiesIcon, clientDetailsAllergiesTitle, clientDetailsAllergyInfo,
          clientDetailsBackButton, clientDetailsBasicInfoContainer, clientDetailsEmergencyContactInfo,
          clientDetailsEmergencyContactsIcon, clientDetailsEmergencyContactsTitle,
          clientDetailsEnvironmentIcon, clientDetailsEnvironmentInfo,
          clientDetailsEnvironmentTitle, clientDetailsName, clientDetailsNumber,
          clientDetailsOptionList, clientDetailsTopContainer);
    }
    // Reached only by a break; the message uses the resource name of the failed id instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
