/*
 * Binds the address search screen under a ConstraintLayout root: a prompt, a TextInputLayout for
 * the query, a RecyclerView for results, and an empty-state container with an image and text.
 * inflate creates the tree and calls bind. bind looks up the six children in a set order and
 * returns a holder whose fields are all non-null, or throws a NullPointerException naming the
 * first missing id.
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

/**
 * A view binding object for the layout at {@code R.layout.fragment_address_search}.
 */
public final class FragmentAddressSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The empty-state container is a ConstraintLayout, bound separately from the image and text
   * fields; each of the three is looked up directly from the root.
   */
  @NonNull
  public final ConstraintLayout addressSearchEmptyView;

  @NonNull
  public final RecyclerView addressSearchList;

  /**
   * Bound as the TextInputLayout wrapper rather than its inner edit field, so the typed text is
   * reached through TextInputLayout.getEditText().
   */
  @NonNull
  public final TextInputLayout addressSearchText;

  @NonNull
  public final TextView fragmentAddressPrompt;

  @NonNull
  public final ImageView fragmentAddressSearchEmptyViewImage;

  @NonNull
  public final TextView fragmentAddressSearchEmptyViewText;

  private FragmentAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressSearchEmptyView, @NonNull RecyclerView addressSearchList,
      @NonNull TextInputLayout addressSearchText, @NonNull TextView fragmentAddressPrompt,
      @NonNull ImageView fragmentAddressSearchEmptyViewImage,
      @NonNull TextView fragmentAddressSearchEmptyViewText) {
    this.rootView = rootView;
    this.addressSearchEmptyView = addressSearchEmptyView;
    this.addressSearchList = addressSearchList;
    this.addressSearchText = addressSearchText;
    this.fragmentAddressPrompt = fragmentAddressPrompt;
    this.fragmentAddressSearchEmptyViewImage = fragmentAddressSearchEmptyViewImage;
    this.fragmentAddressSearchEmptyViewText = fragmentAddressSearchEmptyViewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached at inflation so bind gets the layout root. An attachToParent of true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw with id still naming that view. For example, a
    // layout with the empty view but no list leaves id at R.id.address_search_list.
    missingId: {
      id = R.id.address_search_empty_view;
      ConstraintLayout addressSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.address_search_list;
      RecyclerView addressSearchList = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchList == null) {
        break missingId;
      }

      id = R.id.address_search_text;
      TextInputLayout addressSearchText = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchText == null) {
        break missingId;
      }

      id = R.id.fragment_address_prompt;
      TextView fragmentAddressPrompt = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressPrompt == null) {
        break missingId;
      }

      id = R.id.fragment_address_search_empty_view_image;
      ImageView fragmentAddressSearchEmptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressSearchEmptyViewImage == null) {
        break missingId;
      }

      id = R.id.fragment_address_search_empty_view_text;
      TextView fragmentAddressSearchEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAddressSearchEmptyViewText == null) {
        break missingId;
      }

      // All six children were found. The root cast throws ClassCastException unless the layout's
      // top view is a ConstraintLayout.
      return new FragmentAddressSearchBinding((ConstraintLayout) rootView, addressSearchEmptyView,
          addressSearchList, addressSearchText, fragmentAddressPrompt,
          fragmentAddressSearchEmptyViewImage, fragmentAddressSearchEmptyViewText);
    }
    // The failing id becomes its full resource name, so the message tells which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
