/*
 * Binds the fragment_central_messages layout to typed fields: a search input, a divider under it,
 * a swipe-refresh container, and a RecyclerView. inflate creates the tree and passes its root to
 * bind. bind resolves all four children by id, failing on the first that is absent. Unlike the
 * dialog bindings, the root here is a ConstraintLayout, and no included layouts are wrapped.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class FragmentCentralMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RecyclerView for the list; its adapter is not set here.
   */
  @NonNull
  public final RecyclerView centralMessagesList;

  @NonNull
  public final TextInputLayout centralMessagesSearch;

  @NonNull
  public final MaterialDivider centralMessagesSearchDivider;

  /**
   * The swipe-refresh container is bound separately from the list, so refresh state is driven
   * through this field.
   */
  @NonNull
  public final SwipeRefreshLayout centralMessagesSwipeRefreshContainer;

  /**
   * Private, so an instance can exist only after every lookup in bind has returned a non-null
   * view.
   */
  private FragmentCentralMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView centralMessagesList,
      @NonNull TextInputLayout centralMessagesSearch,
      @NonNull MaterialDivider centralMessagesSearchDivider,
      @NonNull SwipeRefreshLayout centralMessagesSwipeRefreshContainer) {
    this.rootView = rootView;
    this.centralMessagesList = centralMessagesList;
    this.centralMessagesSearch = centralMessagesSearch;
    this.centralMessagesSearchDivider = centralMessagesSearchDivider;
    this.centralMessagesSwipeRefreshContainer = centralMessagesSwipeRefreshContainer;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use its API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCentralMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCentralMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. Attaching happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_central_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCentralMessagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Four lookups run in order: list, search, divider, swipe-refresh container. The first null
    // exits the block with id set to that view's id. For example, a layout without the divider
    // fails with its name, even if the swipe container is also absent.
    missingId: {
      id = R.id.central_messages_list;
      RecyclerView centralMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesList == null) {
        break missingId;
      }

      id = R.id.central_messages_search;
      TextInputLayout centralMessagesSearch = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesSearch == null) {
        break missingId;
      }

      id = R.id.central_messages_search_divider;
      MaterialDivider centralMessagesSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesSearchDivider == null) {
        break missingId;
      }

      id = R.id.central_messages_swipe_refresh_container;
      // The swipe-refresh container is looked up by its own id like the other views, not inferred
      // from the list's parent.
      SwipeRefreshLayout centralMessagesSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (centralMessagesSwipeRefreshContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new FragmentCentralMessagesBinding((ConstraintLayout) rootView, centralMessagesList,
          centralMessagesSearch, centralMessagesSearchDivider,
          centralMessagesSwipeRefreshContainer);
    }
    // Reached only after a break; the resolved name makes the exception identify the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
