/*
 * Binds the layout R.layout.fragment_referrer_search to typed references for its prompt,
 * empty-state image and text, empty-state group, result list and text input. Calls to inflate
 * create the layout and delegate to bind. bind verifies six ids in a fixed order, then builds the
 * binding or throws naming the first missing id.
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

public final class FragmentReferrerSearchBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the passed view to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned, like each public field, only after bind found the view, so it is never null.
   */
  @NonNull
  public final TextView fragmentReferrerPrompt;

  @NonNull
  public final ImageView fragmentReferrerSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentReferrerSearchEmptyViewText;

  @NonNull
  public final ConstraintLayout referrerSearchEmptyView;

  @NonNull
  public final RecyclerView referrerSearchList;

  @NonNull
  public final TextInputLayout referrerSearchText;

  /**
   * Private: bind is the only creator, so all six references are verified before use.
   */
  private FragmentReferrerSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentReferrerPrompt,
      @NonNull ImageView fragmentReferrerSearchEmptyViewImage,
      @NonNull TextView fragmentReferrerSearchEmptyViewText,
      @NonNull ConstraintLayout referrerSearchEmptyView, @NonNull RecyclerView referrerSearchList,
      @NonNull TextInputLayout referrerSearchText) {
    this.rootView = rootView;
    this.fragmentReferrerPrompt = fragmentReferrerPrompt;
    this.fragmentReferrerSearchEmptyViewImage = fragmentReferrerSearchEmptyViewImage;
    this.fragmentReferrerSearchEmptyViewText = fragmentReferrerSearchEmptyViewText;
    this.referrerSearchEmptyView = referrerSearchEmptyView;
    this.referrerSearchList = referrerSearchList;
    this.referrerSearchText = referrerSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferrerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferrerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root itself, yet the parent still lets layout
    // params be built for it.
    View root = inflater.inflate(R.layout.fragment_referrer_search, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferrerSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Checks stop at the first miss, so if the prompt and the list are both absent only the
      // prompt's id is reported.
      id = R.id.fragment_referrer_prompt;
      TextView fragmentReferrerPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReferrerPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_referrer_search_empty_view_image;
      ImageView fragmentReferrerSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReferrerSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_referrer_search_empty_view_text;
      TextView fragmentReferrerSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReferrerSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.referrer_search_empty_view;
      ConstraintLayout referrerSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (referrerSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.referrer_search_list;
      RecyclerView referrerSearchList = ViewBindings.findChildViewById(rootView, id);
      if (referrerSearchList == null) {
        break missingId;
      }

      id = R.id.referrer_search_text;
      TextInputLayout referrerSearchText = ViewBindings.findChildViewById(rootView, id);
      if (referrerSearchText == null) {
        break missingId;
      }

      return new FragmentReferrerSearchBinding((ConstraintLayout) rootView, fragmentReferrerPrompt,
          fragmentReferrerSearchEmptyViewImage, fragmentReferrerSearchEmptyViewText,
          referrerSearchEmptyView, referrerSearchList, referrerSearchText);
    }
    // The message carries the id's full resource name, for instance one ending in
    // id/referrer_search_list when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
