/*
 * Binds the layout R.layout.fragment_referrer_organization_search to typed references for its
 * prompt, empty-state image and text, empty-state group, result list and text input. Both inflate
 * overloads pass the inflated root to bind. bind looks up six ids in sequence and returns a
 * binding only when all are present; otherwise it throws with the first missing id's resource
 * name.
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

public final class FragmentReferrerOrganizationSearchBinding implements ViewBinding {
  /**
   * What getRoot returns; bind's cast to ConstraintLayout fails with ClassCastException if the
   * layout's root is a different type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns this and every other public field only after a non-null lookup, so callers never
   * see null here.
   */
  @NonNull
  public final TextView fragmentOrganizationPrompt;

  @NonNull
  public final ImageView fragmentOrganizationSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentOrganizationSearchEmptyViewText;

  @NonNull
  public final ConstraintLayout organizationSearchEmptyView;

  @NonNull
  public final RecyclerView organizationSearchList;

  @NonNull
  public final TextInputLayout organizationSearchText;

  /**
   * Private, so every instance comes from bind and has all six views.
   */
  private FragmentReferrerOrganizationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentOrganizationPrompt,
      @NonNull ImageView fragmentOrganizationSearchEmptyViewImage,
      @NonNull TextView fragmentOrganizationSearchEmptyViewText,
      @NonNull ConstraintLayout organizationSearchEmptyView,
      @NonNull RecyclerView organizationSearchList,
      @NonNull TextInputLayout organizationSearchText) {
    this.rootView = rootView;
    this.fragmentOrganizationPrompt = fragmentOrganizationPrompt;
    this.fragmentOrganizationSearchEmptyViewImage = fragmentOrganizationSearchEmptyViewImage;
    this.fragmentOrganizationSearchEmptyViewText = fragmentOrganizationSearchEmptyViewText;
    this.organizationSearchEmptyView = organizationSearchEmptyView;
    this.organizationSearchList = organizationSearchList;
    this.organizationSearchText = organizationSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferrerOrganizationSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is given, so layout params from the root's attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferrerOrganizationSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the root rather than the parent; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_referrer_organization_search, parent, false);
    // With attachToParent true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferrerOrganizationSearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The first failing lookup in this order is the one reported, so a missing prompt hides any
      // later missing view.
      id = R.id.fragment_organization_prompt;
      TextView fragmentOrganizationPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrganizationPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_organization_search_empty_view_image;
      ImageView fragmentOrganizationSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrganizationSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_organization_search_empty_view_text;
      TextView fragmentOrganizationSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrganizationSearchEmptyViewText == null) {
        break missingId;
      }

      id = R.id.organization_search_empty_view;
      ConstraintLayout organizationSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.organization_search_list;
      RecyclerView organizationSearchList = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchList == null) {
        break missingId;
      }

      id = R.id.organization_search_text;
      TextInputLayout organizationSearchText = ViewBindings.findChildViewById(rootView, id);
      if (organizationSearchText == null) {
        break missingId;
      }

      return new FragmentReferrerOrganizationSearchBinding((ConstraintLayout) rootView,
          fragmentOrganizationPrompt, fragmentOrganizationSearchEmptyViewImage,
          fragmentOrganizationSearchEmptyViewText, organizationSearchEmptyView,
          organizationSearchList, organizationSearchText);
    }
    // A missing text input yields a message ending with the full name ending in
    // id/organization_search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
