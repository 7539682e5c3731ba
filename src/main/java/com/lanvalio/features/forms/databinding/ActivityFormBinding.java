/*
 * Holds typed references to the form activity layout's ConstraintLayout root and its
 * FragmentContainerView, so callers can reach them without repeated id lookups. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up the required child and
 * returns an immutable holder, or throws a NullPointerException naming the missing id.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.activity_form}.
 */
public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView formNavHostFragment;

  private ActivityFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView formNavHostFragment) {
    this.rootView = rootView;
    this.formNavHostFragment = formNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // parent is passed only so the root's layout attributes are resolved against it, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and reaches the throw with id still set to the
    // lookup that failed.
    missingId: {
      id = R.id.form_nav_host_fragment;
      FragmentContainerView formNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (formNavHostFragment == null) {
        break missingId;
      }

      return new ActivityFormBinding((ConstraintLayout) rootView, formNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
