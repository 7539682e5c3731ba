/*
 * Gives typed access to the form list screen's RecyclerView, SwipeRefreshLayout and ProgressBar,
 * held under a ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each view by id and either returns a binding holding all three or throws
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * bind with all fields set once.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class FragmentFormListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView formList;

  @NonNull
  public final SwipeRefreshLayout formListSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentFormListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView formList,
      @NonNull SwipeRefreshLayout formListSwipeRefreshLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.formList = formList;
    this.formListSwipeRefreshLayout = formListSwipeRefreshLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params from it, while the false
    // flag leaves attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_form_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.form_list;
      RecyclerView formList = ViewBindings.findChildViewById(rootView, id);
      if (formList == null) {
        break missingId;
      }

      id = R.id.form_list_swipe_refresh_layout;
      SwipeRefreshLayout formListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (formListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentFormListBinding((ConstraintLayout) rootView, formList,
          formListSwipeRefreshLayout, progressBar);
    }
    // id still holds the last id tried, so the message names the first missing view: with
    // form_list found but form_list_swipe_refresh_layout absent, id was set to the latter just
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
