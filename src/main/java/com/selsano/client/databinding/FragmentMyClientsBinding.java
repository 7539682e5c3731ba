/*
 * Holds typed references to four views inside fragment_my_clients under a ConstraintLayout root: a
 * RecyclerView, a TextInputLayout, a SwipeRefreshLayout and a TextView. inflate builds the tree
 * and passes its root to bind. bind looks up each view by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.R;

public final class FragmentMyClientsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView clientList;

  /**
   * TextInputLayout is the Material wrapper, not the text field itself. The inner field is reached
   * through its getEditText.
   */
  @NonNull
  public final TextInputLayout clientSearchText;

  @NonNull
  public final SwipeRefreshLayout clientSwipeRefreshLayout;

  @NonNull
  public final TextView emptyState;

  private FragmentMyClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView clientList, @NonNull TextInputLayout clientSearchText,
      @NonNull SwipeRefreshLayout clientSwipeRefreshLayout, @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.clientList = clientList;
    this.clientSearchText = clientSearchText;
    this.clientSwipeRefreshLayout = clientSwipeRefreshLayout;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the layout's own root. Attaching, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyClientsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it by name.
    int id;
    // For example, if client_list and client_search_text resolve but client_swipe_refresh_layout
    // does not, id still holds that third id at the break. empty_state is then never looked up.
    missingId: {
      id = R.id.client_list;
      RecyclerView clientList = ViewBindings.findChildViewById(rootView, id);
      if (clientList == null) {
        break missingId;
      }

      id = R.id.client_search_text;
      TextInputLayout clientSearchText = ViewBindings.findChildViewById(rootView, id);
      if (clientSearchText == null) {
        break missingId;
      }

      id = R.id.client_swipe_refresh_layout;
      SwipeRefreshLayout clientSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then fails with ClassCastException.
      return new FragmentMyClientsBinding((ConstraintLayout) rootView, clientList, clientSearchText,
          clientSwipeRefreshLayout, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
