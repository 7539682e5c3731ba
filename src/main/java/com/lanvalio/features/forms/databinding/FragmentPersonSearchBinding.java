/*
 * Binds the layout R.layout.fragment_person_search to typed references for its prompt, empty-state
 * image and text, empty-state group, result list and text input. The inflate overloads inflate the
 * layout and hand its root to bind. bind checks six ids in turn, then builds the binding or throws
 * naming the first id it did not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.forms.R;

public final class FragmentPersonSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so another root type ends
   * in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by bind after a successful lookup, as is every public field, so none is ever null.
   */
  @NonNull
  public final TextView fragmentPersonPrompt;

  @NonNull
  public final ImageView fragmentPersonSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentPersonSearchEmptyViewText;

  @NonNull
  public final ConstraintLayout personSearchEmptyView;

  @NonNull
  public final RecyclerView personSearchList;

  @NonNull
  public final TextInputLayout personSearchText;

  /**
   * Private, leaving bind as the single entry point that guarantees all six views exist.
   */
  private FragmentPersonSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPersonPrompt,
      @NonNull ImageView fragmentPersonSearchEmptyViewImage,
      @NonNull TextView fragmentPersonSearchEmptyViewText,
      @NonNull ConstraintLayout personSearchEmptyView, @NonNull RecyclerView personSearchList,
      @NonNull TextInputLayout personSearchText) {
    this.rootView = rootView;
    this.fragmentPersonPrompt = fragmentPersonPrompt;
    this.fragmentPersonSearchEmptyViewImage = fragmentPersonSearchEmptyViewImage;
    this.fragmentPersonSearchEmptyViewText = fragmentPersonSearchEmptyViewText;
    this.personSearchEmptyView = personSearchEmptyView;
    this.personSearchList = personSearchList;
    this.personSearchText = personSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the root itself, while the parent still lets layout
    // params be created.
    View root = inflater.inflate(R.layout.fragment_person_search, parent, false);
    // Needs a non-null parent when true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error only: with the prompt and the list both missing, the prompt's
      // id is reported.
      id = R.id.fragment_person_prompt;
      TextView fragmentPersonPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_person_search_empty_view_image;
      ImageView fragmentPersonSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_person_search_empty_view_text;
      TextView fragmentPersonSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPersonSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.person_search_empty_view;
      ConstraintLayout personSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (personSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.person_search_list;
      RecyclerView personSearchList = ViewBindings.findChildViewById(rootView, id);
      if (personSearchList == null) {
        break missingId;
      }

      id = R.id.person_search_text;
      TextInputLayout personSearchText = ViewBindings.findChildViewById(rootView, id);
      if (personSearchText == null) {
        break missingId;
      }

      return new FragmentPersonSearchBinding((ConstraintLayout) rootView, fragmentPersonPrompt,
          fragmentPersonSearchEmptyViewImage, fragmentPersonSearchEmptyViewText,
          personSearchEmptyView, personSearchList, personSearchText);
    }
    // For a missing list the message ends with the full name ending in id/person_search_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
