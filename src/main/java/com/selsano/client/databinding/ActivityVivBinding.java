/*
 * Wraps the activity_viv layout so callers reach its root ConstraintLayout and its single
 * FragmentContainerView through typed fields rather than lookups by id. Both inflate overloads
 * load the layout and pass the result to bind. bind either finds the container or throws, so any
 * instance always holds non-null views.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ActivityVivBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView vivRoutingContainer;

  private ActivityVivBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView vivRoutingContainer) {
    this.rootView = rootView;
    this.vivRoutingContainer = vivRoutingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVivBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVivBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it. The false argument
    // leaves attaching to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_viv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVivBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viv_routing_container;
      FragmentContainerView vivRoutingContainer = ViewBindings.findChildViewById(rootView, id);
      if (vivRoutingContainer == null) {
        // Leaving the labeled block keeps id set to the id that was searched for, and the message
        // below turns it into its resource name.
        break missingId;
      }

      return new ActivityVivBinding((ConstraintLayout) rootView, vivRoutingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
