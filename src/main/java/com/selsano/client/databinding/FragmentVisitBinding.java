/*
 * Binds the visit list screen, whose FrameLayout root holds a RecyclerView of visits, a
 * return-home button and an included error-state layout. inflate builds the layout and passes its
 * root to bind. bind looks up each child, wraps the included layout in its own
 * ViewErrorStateLegacyBinding, and only then constructs the instance.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selsano.client.R;

public final class FragmentVisitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included error-state layout rather than a raw View, so its inner
   * views are reached through that binding's fields.
   */
  @NonNull
  public final ViewErrorStateLegacyBinding errorState;

  @NonNull
  public final MaterialButton returnHome;

  @NonNull
  public final RecyclerView visitsList;

  private FragmentVisitBinding(@NonNull FrameLayout rootView,
      @NonNull ViewErrorStateLegacyBinding errorState, @NonNull MaterialButton returnHome,
      @NonNull RecyclerView visitsList) {
    this.rootView = rootView;
    this.errorState = errorState;
    this.returnHome = returnHome;
    this.visitsList = visitsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens through addView below, so attachToParent set
    // to true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.error_state;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the remaining lookups. Its own
      // bind therefore runs even when a later child turns out to be missing.
      ViewErrorStateLegacyBinding binding_errorState = ViewErrorStateLegacyBinding.bind(errorState);

      id = R.id.return_home;
      MaterialButton returnHome = ViewBindings.findChildViewById(rootView, id);
      if (returnHome == null) {
        break missingId;
      }

      id = R.id.visits_list;
      RecyclerView visitsList = ViewBindings.findChildViewById(rootView, id);
      if (visitsList == null) {
        break missingId;
      }

      return new FragmentVisitBinding((FrameLayout) rootView, binding_errorState, returnHome,
          visitsList);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
