/*
 * Binds the layout R.layout.fragment_icd10_search to typed references for its back arrow,
 * empty-state group with image and text, result list, next button, prompt and text input. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up all eight ids in
 * a fixed order and either builds the binding or throws naming the first id it could not find. An
 * instance only holds references to the views.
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

public final class FragmentIcd10SearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is set only by bind after a non-null lookup, so callers can use them
   * without null checks.
   */
  @NonNull
  public final ImageView icd10CodeSearchBackArrow;

  @NonNull
  public final ConstraintLayout icd10CodeSearchEmptyView;

  @NonNull
  public final ImageView icd10CodeSearchEmptyViewImage;

  @NonNull
  public final TextView icd10CodeSearchEmptyViewText;

  @NonNull
  public final RecyclerView icd10CodeSearchList;

  @NonNull
  public final Button icd10CodeSearchNextButton;

  @NonNull
  public final TextView icd10CodeSearchPrompt;

  @NonNull
  public final TextInputLayout icd10CodeSearchText;

  /**
   * Private, so bind is the only way to build an instance, which keeps the non-null guarantee on
   * every field.
   */
  private FragmentIcd10SearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icd10CodeSearchBackArrow,
      @NonNull ConstraintLayout icd10CodeSearchEmptyView,
      @NonNull ImageView icd10CodeSearchEmptyViewImage,
      @NonNull TextView icd10CodeSearchEmptyViewText, @NonNull RecyclerView icd10CodeSearchList,
      @NonNull Button icd10CodeSearchNextButton, @NonNull TextView icd10CodeSearchPrompt,
      @NonNull TextInputLayout icd10CodeSearchText) {
    this.rootView = rootView;
    this.icd10CodeSearchBackArrow = icd10CodeSearchBackArrow;
    this.icd10CodeSearchEmptyView = icd10CodeSearchEmptyView;
    this.icd10CodeSearchEmptyViewImage = icd10CodeSearchEmptyViewImage;
    this.icd10CodeSearchEmptyViewText = icd10CodeSearchEmptyViewText;
    this.icd10CodeSearchList = icd10CodeSearchList;
    this.icd10CodeSearchNextButton = icd10CodeSearchNextButton;
    this.icd10CodeSearchPrompt = icd10CodeSearchPrompt;
    this.icd10CodeSearchText = icd10CodeSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIcd10SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIcd10SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build layout params from the
    // root's layout attributes, while the returned view stays the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_icd10_search, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIcd10SearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both the back arrow and the list are missing, the error
      // names only the back arrow id.
      id = R.id.icd10_code_search_back_arrow;
      ImageView icd10CodeSearchBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchBackArrow == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_empty_view;
      ConstraintLayout icd10CodeSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_empty_view_image;
      ImageView icd10CodeSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_empty_view_text;
      TextView icd10CodeSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_list;
      RecyclerView icd10CodeSearchList = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchList == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_next_button;
      Button icd10CodeSearchNextButton = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchNextButton == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_prompt;
      TextView icd10CodeSearchPrompt = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchPrompt == null) {
        break missingId;
      }

      id = R.id.icd10_code_search_text;
      TextInputLayout icd10CodeSearchText = ViewBindings.findChildViewById(rootView, id);
      if (icd10CodeSearchText == null) {
        break missingId;
      }

      return new FragmentIcd10SearchBinding((ConstraintLayout) rootView, icd10CodeSearchBackArrow,
          icd10CodeSearchEmptyView, icd10CodeSearchEmptyViewImage, icd10CodeSearchEmptyViewText,
          icd10CodeSearchList, icd10CodeSearchNextButton, icd10CodeSearchPrompt,
          icd10CodeSearchText);
    }
    // getResourceName gives the id's full package:type/entry name, so a missing list yields a
    // message ending in id/icd10_code_search_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
