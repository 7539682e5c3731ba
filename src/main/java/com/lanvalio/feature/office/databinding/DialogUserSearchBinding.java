/*
 * Binds the user-search dialog layout. It exposes header and ovmNavigation as nested bindings,
 * alongside the ovmNavigationContainer LinearLayout, a TextInputLayout search field and a
 * RecyclerView list. inflate creates the view tree from the layout and delegates to bind, which
 * resolves the five children in a fixed order and then calls the private constructor. Any child
 * that cannot be found stops the process with an exception naming its id, so every public field of
 * a returned instance is non-null.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogUserSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  /**
   * Nested ViewUserUnassignedBinding bound from the view with id ovm_navigation;
   * ovmNavigationContainer is a separate LinearLayout looked up by its own id.
   */
  @NonNull
  public final ViewUserUnassignedBinding ovmNavigation;

  @NonNull
  public final LinearLayout ovmNavigationContainer;

  @NonNull
  public final TextInputLayout searchField;

  @NonNull
  public final RecyclerView usersList;

  private DialogUserSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull ViewUserUnassignedBinding ovmNavigation,
      @NonNull LinearLayout ovmNavigationContainer, @NonNull TextInputLayout searchField,
      @NonNull RecyclerView usersList) {
    this.rootView = rootView;
    this.header = header;
    this.ovmNavigation = ovmNavigation;
    this.ovmNavigationContainer = ovmNavigationContainer;
    this.searchField = searchField;
    this.usersList = usersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the root is attached below when requested, so
    // the return value stays the layout root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_user_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Breaks out with id set to the child that was not found; the statement after the block turns
    // it into the error message.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding headerBinding = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.ovm_navigation;
      View ovmNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ovmNavigation == null) {
        break missingId;
      }
      // Both nested bindings are created from their views inside this block, so the ovmNavigation
      // binding exists before the container, search field and list are resolved.
      ViewUserUnassignedBinding ovmNavigationBinding = ViewUserUnassignedBinding.bind(ovmNavigation);

      id = R.id.ovm_navigation_container;
      LinearLayout ovmNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (ovmNavigationContainer == null) {
        break missingId;
      }

      id = R.id.search_field;
      TextInputLayout searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.users_list;
      RecyclerView usersList = ViewBindings.findChildViewById(rootView, id);
      if (usersList == null) {
        break missingId;
      }

      // Reached only after five successful lookups; the cast assumes the layout root is a
      // LinearLayout.
      return new DialogUserSearchBinding((LinearLayout) rootView, headerBinding, ovmNavigationBinding,
          ovmNavigationContainer, searchField, usersList);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
