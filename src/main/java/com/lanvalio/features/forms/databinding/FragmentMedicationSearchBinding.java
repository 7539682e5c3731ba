/*
 * Binds the layout R.layout.fragment_medication_search to typed references for its empty-state
 * image and text, prompt, add button, back arrow, empty-state group, result list, next button and
 * text input. Both inflate overloads end in bind, which can also be called on a root view that was
 * inflated elsewhere. bind checks nine ids one after another and returns a binding only when each
 * is found; otherwise it throws, naming the first missing id. The binding has two separate
 * buttons, medicationSearchAddButton and medicationSearchNextButton, each from its own id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.forms.R;

public final class FragmentMedicationSearchBinding implements ViewBinding {
  /**
   * getRoot hands back this view; bind's cast to ConstraintLayout throws ClassCastException for a
   * root of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, assigned only after its lookup returned non-null, so it needs no
   * null check.
   */
  @NonNull
  public final ImageView fragmentMedicationSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentMedicationSearchEmptyViewText;

  @NonNull
  public final TextView fragmentMedicationSearchPrompt;

  @NonNull
  public final Button medicationSearchAddButton;

  @NonNull
  public final ImageView medicationSearchBackArrow;

  @NonNull
  public final ConstraintLayout medicationSearchEmptyView;

  @NonNull
  public final RecyclerView medicationSearchList;

  @NonNull
  public final Button medicationSearchNextButton;

  @NonNull
  public final TextInputLayout medicationSearchText;

  /**
   * Private constructor: only bind creates instances, after verifying all nine views.
   */
  private FragmentMedicationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentMedicationSearchEmptyViewImage,
      @NonNull TextView fragmentMedicationSearchEmptyViewText,
      @NonNull TextView fragmentMedicationSearchPrompt,
      @NonNull Button medicationSearchAddButton, @NonNull ImageView medicationSearchBackArrow,
      @NonNull ConstraintLayout medicationSearchEmptyView,
      @NonNull RecyclerView medicationSearchList, @NonNull Button medicationSearchNextButton,
      @NonNull TextInputLayout medicationSearchText) {
    this.rootView = rootView;
    this.fragmentMedicationSearchEmptyViewImage = fragmentMedicationSearchEmptyViewImage;
    this.fragmentMedicationSearchEmptyViewText = fragmentMedicationSearchEmptyViewText;
    this.fragmentMedicationSearchPrompt = fragmentMedicationSearchPrompt;
    this.medicationSearchAddButton = medicationSearchAddButton;
    this.medicationSearchBackArrow = medicationSearchBackArrow;
    this.medicationSearchEmptyView = medicationSearchEmptyView;
    this.medicationSearchList = medicationSearchList;
    this.medicationSearchNextButton = medicationSearchNextButton;
    this.medicationSearchText = medicationSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout params from the layout file are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself, yet the parent is still given
    // so layout params can be built for it.
    View root = inflater.inflate(R.layout.fragment_medication_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The check order decides the error: with the prompt and the next button both absent, the
      // message names the prompt id, since it comes first.
      id = R.id.fragment_medication_search_empty_view_image;
      ImageView fragmentMedicationSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_medication_search_empty_view_text;
      TextView fragmentMedicationSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.fragment_medication_search_prompt;
      TextView fragmentMedicationSearchPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationSearchPrompt == null) {
        break missingId;
      }

      id = R.id.medication_search_add_button;
      Button medicationSearchAddButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchAddButton == null) {
        break missingId;
      }

      id = R.id.medication_search_back_arrow;
      ImageView medicationSearchBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchBackArrow == null) {
        break missingId;
      }

      id = R.id.medication_search_empty_view;
      ConstraintLayout medicationSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.medication_search_list;
      RecyclerView medicationSearchList = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchList == null) {
        break missingId;
      }

      id = R.id.medication_search_next_button;
      Button medicationSearchNextButton = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchNextButton == null) {
        break missingId;
      }

      id = R.id.medication_search_text;
      TextInputLayout medicationSearchText = ViewBindings.findChildViewById(rootView, id);
      if (medicationSearchText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new FragmentMedicationSearchBinding((ConstraintLayout) rootView,
          fragmentMedicationSearchEmptyViewImage, fragmentMedicationSearchEmptyViewText,
          fragmentMedicationSearchPrompt, medicationSearchAddButton, medicationSearchBackArrow,
          medicationSearchEmptyView, medicationSearchList, medicationSearchNextButton,
          medicationSearchText);
    }
    // The message ends with the id's full resource name, such as a name ending in
    // id/medication_search_add_button when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
