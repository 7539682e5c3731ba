/*
 * Binds the seven views of the list_item_form_question_image layout to typed final fields, so
 * callers reach them directly. Both inflate overloads inflate the layout and then call bind. bind
 * searches below the root for each id in turn and builds the binding only when every view is
 * present. Otherwise it throws, naming the first absent id. The constructor is private, so every
 * instance comes through bind and holds views from one tree that never change afterwards.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemFormQuestionImageBinding implements ViewBinding {
  /**
   * Set from bind's root after a cast, so a root that is not a ConstraintLayout never yields a
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemFormQuestionImageDescription;

  @NonNull
  public final TextView listItemFormQuestionImageEmptyState;

  @NonNull
  public final TextView listItemFormQuestionImageRequiredAsterisk;

  /**
   * Held as a plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View listItemFormQuestionImageRequiredIndicator;

  /**
   * Typed as TextView, so the view found under this id must be a TextView or a subclass such as
   * Button. Any other class fails the assignment in bind.
   */
  @NonNull
  public final TextView listItemFormQuestionImageSelectImagesButton;

  /**
   * bind assigns the lookup result to a RecyclerView variable, so a view of another class under
   * this id throws ClassCastException there.
   */
  @NonNull
  public final RecyclerView listItemFormQuestionImageSelectedList;

  @NonNull
  public final TextView listItemFormQuestionImageTakePhotoButton;

  private ListItemFormQuestionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemFormQuestionImageDescription,
      @NonNull TextView listItemFormQuestionImageEmptyState,
      @NonNull TextView listItemFormQuestionImageRequiredAsterisk,
      @NonNull View listItemFormQuestionImageRequiredIndicator,
      @NonNull TextView listItemFormQuestionImageSelectImagesButton,
      @NonNull RecyclerView listItemFormQuestionImageSelectedList,
      @NonNull TextView listItemFormQuestionImageTakePhotoButton) {
    this.rootView = rootView;
    this.listItemFormQuestionImageDescription = listItemFormQuestionImageDescription;
    this.listItemFormQuestionImageEmptyState = listItemFormQuestionImageEmptyState;
    this.listItemFormQuestionImageRequiredAsterisk = listItemFormQuestionImageRequiredAsterisk;
    this.listItemFormQuestionImageRequiredIndicator = listItemFormQuestionImageRequiredIndicator;
    this.listItemFormQuestionImageSelectImagesButton = listItemFormQuestionImageSelectImagesButton;
    this.listItemFormQuestionImageSelectedList = listItemFormQuestionImageSelectedList;
    this.listItemFormQuestionImageTakePhotoButton = listItemFormQuestionImageTakePhotoButton;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing the View type the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
   * later added somewhere.
   */
  @NonNull
  public static ListItemFormQuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFormQuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the inflater returns the layout root rather than the parent,
    // which is what bind expects. Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_form_question_image, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the seven ids in the order below and stops at the first that is absent. Views
   * after it are not looked up, and the exception names only that one id.
   */
  @NonNull
  public static ListItemFormQuestionImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, with the description and empty-state views present but the required asterisk
    // missing, the third lookup breaks out with id set to the asterisk's id.
    missingId: {
      id = R.id.list_item_form_question_image_description;
      TextView listItemFormQuestionImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageDescription == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_empty_state;
      TextView listItemFormQuestionImageEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageEmptyState == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_required_asterisk;
      TextView listItemFormQuestionImageRequiredAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageRequiredAsterisk == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_required_indicator;
      View listItemFormQuestionImageRequiredIndicator = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageRequiredIndicator == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_select_images_button;
      TextView listItemFormQuestionImageSelectImagesButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageSelectImagesButton == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_selected_list;
      RecyclerView listItemFormQuestionImageSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageSelectedList == null) {
        break missingId;
      }

      id = R.id.list_item_form_question_image_take_photo_button;
      TextView listItemFormQuestionImageTakePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemFormQuestionImageTakePhotoButton == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeeded; the cast here is what rejects a
      // non-ConstraintLayout root.
      return new ListItemFormQuestionImageBinding((ConstraintLayout) rootView,
          listItemFormQuestionImageDescription, listItemFormQuestionImageEmptyState,
          listItemFormQuestionImageRequiredAsterisk, listItemFormQuestionImageRequiredIndicator,
          listItemFormQuestionImageSelectImagesButton, listItemFormQuestionImageSelectedList,
          listItemFormQuestionImageTakePhotoButton);
    }
    // Converts the failing int id to its full resource name for the message. An id these resources
    // do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
