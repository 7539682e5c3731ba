/*
 * Binds the views of the careplan_detail_table layout to typed, final fields, so callers can reach
 * them without their own lookups. Callers get an instance only through inflate or bind. inflate
 * builds the view tree from the layout and hands its root to bind. bind finds each of the 32
 * required child views by ID, in a fixed order, and only then calls the private constructor. If
 * any ID is absent, bind throws a NullPointerException naming that ID, so a returned binding never
 * holds a null view; the root must be a ScrollView.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * Instances do not change: every field is final and set once by the private constructor, so a
 * binding stays tied to the one view tree that was passed to bind.
 */
public final class CareplanDetailTableBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with its concrete ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout careplanLayout;

  @NonNull
  public final TextView cpAddress;

  @NonNull
  public final LinearLayout cpAllergies;

  @NonNull
  public final TextView cpCats;

  @NonNull
  public final LinearLayout cpCatsLayout;

  @NonNull
  public final LinearLayout cpChart;

  @NonNull
  public final TextView cpDnr;

  @NonNull
  public final TextView cpDogs;

  @NonNull
  public final LinearLayout cpDogsLayout;

  @NonNull
  public final LinearLayout cpEmergencyContacts;

  @NonNull
  public final TextView cpEntrycode;

  @NonNull
  public final LinearLayout cpEntrycodeLayout;

  @NonNull
  public final LinearLayout cpGoals;

  @NonNull
  public final TextView cpHaveBeen;

  @NonNull
  public final LinearLayout cpHomeSummary;

  @NonNull
  public final TextView cpLastReviewed;

  @NonNull
  public final LinearLayout cpMedicalHist;

  @NonNull
  public final LinearLayout cpMedicationInfo;

  @NonNull
  public final TextView cpName;

  /**
   * Each field's declared type must match the class of the view the layout has under that ID,
   * because bind assigns the looked-up view straight into a variable of this type; cpNeedsReview,
   * cpReviewNow and cpThumb are the only fields that are not a LinearLayout or TextView.
   */
  @NonNull
  public final FrameLayout cpNeedsReview;

  @NonNull
  public final TextView cpOtherPets;

  @NonNull
  public final LinearLayout cpOtherPetsLayout;

  @NonNull
  public final LinearLayout cpPetsLayout;

  @NonNull
  public final TextView cpPleaseReview;

  @NonNull
  public final LinearLayout cpProfile;

  @NonNull
  public final Button cpReviewNow;

  @NonNull
  public final TextView cpSmokingDetails;

  @NonNull
  public final LinearLayout cpSummary;

  @NonNull
  public final ImageView cpThumb;

  @NonNull
  public final TextView cpUnit;

  @NonNull
  public final LinearLayout cpUnitLayout;

  @NonNull
  public final LinearLayout smokingLinearLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order matches both the field order and the one call in bind.
   */
  private CareplanDetailTableBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout careplanLayout, @NonNull TextView cpAddress,
      @NonNull LinearLayout cpAllergies, @NonNull TextView cpCats,
      @NonNull LinearLayout cpCatsLayout, @NonNull LinearLayout cpChart, @NonNull TextView cpDnr,
      @NonNull TextView cpDogs, @NonNull LinearLayout cpDogsLayout,
      @NonNull LinearLayout cpEmergencyContacts, @NonNull TextView cpEntrycode,
      @NonNull LinearLayout cpEntrycodeLayout, @NonNull LinearLayout cpGoals,
      @NonNull TextView cpHaveBeen, @NonNull LinearLayout cpHomeSummary,
      @NonNull TextView cpLastReviewed, @NonNull LinearLayout cpMedicalHist,
      @NonNull LinearLayout cpMedicationInfo, @NonNull TextView cpName,
      @NonNull FrameLayout cpNeedsReview, @NonNull TextView cpOtherPets,
      @NonNull LinearLayout cpOtherPetsLayout, @NonNull LinearLayout cpPetsLayout,
      @NonNull TextView cpPleaseReview, @NonNull LinearLayout cpProfile, @NonNull Button cpReviewNow,
      @NonNull TextView cpSmokingDetails, @NonNull LinearLayout cpSummary,
      @NonNull ImageView cpThumb, @NonNull TextView cpUnit, @NonNull LinearLayout cpUnitLayout,
      @NonNull LinearLayout smokingLinearLayout) {
    this.rootView = rootView;
    this.careplanLayout = careplanLayout;
    this.cpAddress = cpAddress;
    this.cpAllergies = cpAllergies;
    this.cpCats = cpCats;
    this.cpCatsLayout = cpCatsLayout;
    this.cpChart = cpChart;
    this.cpDnr = cpDnr;
    this.cpDogs = cpDogs;
    this.cpDogsLayout = cpDogsLayout;
    this.cpEmergencyContacts = cpEmergencyContacts;
    this.cpEntrycode = cpEntrycode;
    this.cpEntrycodeLayout = cpEntrycodeLayout;
    this.cpGoals = cpGoals;
    this.cpHaveBeen = cpHaveBeen;
    this.cpHomeSummary = cpHomeSummary;
    this.cpLastReviewed = cpLastReviewed;
    this.cpMedicalHist = cpMedicalHist;
    this.cpMedicationInfo = cpMedicationInfo;
    this.cpName = cpName;
    this.cpNeedsReview = cpNeedsReview;
    this.cpOtherPets = cpOtherPets;
    this.cpOtherPetsLayout = cpOtherPetsLayout;
    this.cpPetsLayout = cpPetsLayout;
    this.cpPleaseReview = cpPleaseReview;
    this.cpProfile = cpProfile;
    this.cpReviewNow = cpReviewNow;
    this.cpSmokingDetails = cpSmokingDetails;
    this.cpSummary = cpSummary;
    this.cpThumb = cpThumb;
    this.cpUnit = cpUnit;
    this.cpUnitLayout = cpUnitLayout;
    this.smokingLinearLayout = smokingLinearLayout;
  }

  /**
   * Returns the same ScrollView that was passed to bind on every call; it is also the view that
   * inflate attached to the parent, if it attached one.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies layout parameters for the
   * root; the caller must add the root to a container itself.
   */
  @NonNull
  public static CareplanDetailTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareplanDetailTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only to build layout parameters for the root, with
    // attachment turned off, so the inflater returns the new root rather than the parent;
    // attaching is done by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.careplan_detail_table, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child once, in field order, and wraps them in a new binding; each call
   * creates a new instance, even for a root that was bound before.
   */
  @NonNull
  public static CareplanDetailTableBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up and is set before each lookup, so after a break it still names
    // the view that was missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing at the
    // exception below; the first missing ID ends the search, so the views after it are never
    // looked up.
    missingId: {
      id = R.id.careplan_layout;
      // findChildViewById searches the root's children and their descendants; its result goes
      // straight into a typed variable, so a view that has this ID but another class throws
      // ClassCastException here instead of yielding null.
      LinearLayout careplanLayout = ViewBindings.findChildViewById(rootView, id);
      if (careplanLayout == null) {
        break missingId;
      }

      id = R.id.cp_address;
      TextView cpAddress = ViewBindings.findChildViewById(rootView, id);
      if (cpAddress == null) {
        break missingId;
      }

      id = R.id.cp_allergies;
      LinearLayout cpAllergies = ViewBindings.findChildViewById(rootView, id);
      if (cpAllergies == null) {
        break missingId;
      }

      id = R.id.cp_cats;
      TextView cpCats = ViewBindings.findChildViewById(rootView, id);
      if (cpCats == null) {
        break missingId;
      }

      id = R.id.cp_cats_layout;
      LinearLayout cpCatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpCatsLayout == null) {
        break missingId;
      }

      // For example, if the layout lacks cp_chart, the checks from careplan_layout through
      // cp_cats_layout pass, id is set to R.id.cp_chart, the lookup returns null, and control
      // leaves the block with id still holding that value.
      id = R.id.cp_chart;
      LinearLayout cpChart = ViewBindings.findChildViewById(rootView, id);
      if (cpChart == null) {
        break missingId;
      }

      id = R.id.cp_dnr;
      TextView cpDnr = ViewBindings.findChildViewById(rootView, id);
      if (cpDnr == null) {
        break missingId;
      }

      id = R.id.cp_dogs;
      TextView cpDogs = ViewBindings.findChildViewById(rootView, id);
      if (cpDogs == null) {
        break missingId;
      }

      id = R.id.cp_dogs_layout;
      LinearLayout cpDogsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpDogsLayout == null) {
        break missingId;
      }

      id = R.id.cp_emergency_contacts;
      LinearLayout cpEmergencyContacts = ViewBindings.findChildViewById(rootView, id);
      if (cpEmergencyContacts == null) {
        break missingId;
      }

      id = R.id.cp_entrycode;
      TextView cpEntrycode = ViewBindings.findChildViewById(rootView, id);
      if (cpEntrycode == null) {
        break missingId;
      }

      id = R.id.cp_entrycode_layout;
      LinearLayout cpEntrycodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpEntrycodeLayout == null) {
        break missingId;
      }

      id = R.id.cp_goals;
      LinearLayout cpGoals = ViewBindings.findChildViewById(rootView, id);
      if (cpGoals == null) {
        break missingId;
      }

      id = R.id.cp_have_been;
      TextView cpHaveBeen = ViewBindings.findChildViewById(rootView, id);
      if (cpHaveBeen == null) {
        break missingId;
      }

      id = R.id.cp_home_summary;
      LinearLayout cpHomeSummary = ViewBindings.findChildViewById(rootView, id);
      if (cpHomeSummary == null) {
        break missingId;
      }

      id = R.id.cp_last_reviewed;
      TextView cpLastReviewed = ViewBindings.findChildViewById(rootView, id);
      if (cpLastReviewed == null) {
        break missingId;
      }

      id = R.id.cp_medical_hist;
      LinearLayout cpMedicalHist = ViewBindings.findChildViewById(rootView, id);
      if (cpMedicalHist == null) {
        break missingId;
      }

      id = R.id.cp_medication_info;
      LinearLayout cpMedicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (cpMedicationInfo == null) {
        break missingId;
      }

      id = R.id.cp_name;
      TextView cpName = ViewBindings.findChildViewById(rootView, id);
      if (cpName == null) {
        break missingId;
      }

      id = R.id.cp_needs_review;
      FrameLayout cpNeedsReview = ViewBindings.findChildViewById(rootView, id);
      if (cpNeedsReview == null) {
        break missingId;
      }

      id = R.id.cp_other_pets;
      TextView cpOtherPets = ViewBindings.findChildViewById(rootView, id);
      if (cpOtherPets == null) {
        break missingId;
      }

      id = R.id.cp_other_pets_layout;
      LinearLayout cpOtherPetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpOtherPetsLayout == null) {
        break missingId;
      }

      id = R.id.cp_pets_layout;
      LinearLayout cpPetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpPetsLayout == null) {
        break missingId;
      }

      id = R.id.cp_please_review;
      TextView cpPleaseReview = ViewBindings.findChildViewById(rootView, id);
      if (cpPleaseReview == null) {
        break missingId;
      }

      id = R.id.cp_profile;
      LinearLayout cpProfile = ViewBindings.findChildViewById(rootView, id);
      if (cpProfile == null) {
        break missingId;
      }

      id = R.id.cp_review_now;
      Button cpReviewNow = ViewBindings.findChildViewById(rootView, id);
      if (cpReviewNow == null) {
        break missingId;
      }

      id = R.id.cp_smoking_details;
      TextView cpSmokingDetails = ViewBindings.findChildViewById(rootView, id);
      if (cpSmokingDetails == null) {
        break missingId;
      }

      id = R.id.cp_summary;
      LinearLayout cpSummary = ViewBindings.findChildViewById(rootView, id);
      if (cpSummary == null) {
        break missingId;
      }

      id = R.id.cp_thumb;
      ImageView cpThumb = ViewBindings.findChildViewById(rootView, id);
      if (cpThumb == null) {
        break missingId;
      }

      id = R.id.cp_unit;
      TextView cpUnit = ViewBindings.findChildViewById(rootView, id);
      if (cpUnit == null) {
        break missingId;
      }

      id = R.id.cp_unit_layout;
      LinearLayout cpUnitLayout = ViewBindings.findChildViewById(rootView, id);
      if (cpUnitLayout == null) {
        break missingId;
      }

      id = R.id.smoking_linear_layout;
      LinearLayout smokingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (smokingLinearLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException, but only after all 32 lookups have passed.
      return new CareplanDetailTableBinding((ScrollView) rootView, careplanLayout, cpAddress,
          cpAllergies, cpCats, cpCatsLayout, cpChart, cpDnr, cpDogs, cpDogsLayout,
          cpEmergencyContacts, cpEntrycode, cpEntrycodeLayout, cpGoals, cpHaveBeen, cpHomeSummary,
          cpLastReviewed, cpMedicalHist, cpMedicationInfo, cpName, cpNeedsReview, cpOtherPets,
          cpOtherPetsLayout, cpPetsLayout, cpPleaseReview, cpProfile, cpReviewNow, cpSmokingDetails,
          cpSummary, cpThumb, cpUnit, cpUnitLayout, smokingLinearLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name in
    // the package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // In the cp_chart example above, the message is "Missing required view with ID: " followed by
    // that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
