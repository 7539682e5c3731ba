/*
 * Binds the open visits screen layout. inflate builds R.layout.fragment_visit_open, and bind
 * resolves six required children plus one included subtree by ID, throwing on the first one
 * absent. The filter chips, their scroll container and the extended FAB are held as plain views.
 * visitView is itself a FragmentVisitBinding created over the found visit_view subtree, so nested
 * views are reached through two levels of binding.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.selsano.client.R;

public final class FragmentVisitOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final ExtendedFloatingActionButton filtersFab;

  @NonNull
  public final Chip more;

  @NonNull
  public final Chip ongoing;

  @NonNull
  public final Chip temp;

  @NonNull
  public final FragmentVisitBinding visitView;

  private FragmentVisitOpenBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView filtersContainer,
      @NonNull ExtendedFloatingActionButton filtersFab, @NonNull Chip more, @NonNull Chip ongoing,
      @NonNull Chip temp, @NonNull FragmentVisitBinding visitView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.filtersContainer = filtersContainer;
    this.filtersFab = filtersFab;
    this.more = more;
    this.ongoing = ongoing;
    this.temp = temp;
    this.visitView = visitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root rather than parent; attachment, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visit_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitOpenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it holding the ID that failed,
    // in the order chip_group, filters_container, filters_fab, more, ongoing, temp, visit_view.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.filters_container;
      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.filters_fab;
      ExtendedFloatingActionButton filtersFab = ViewBindings.findChildViewById(rootView, id);
      if (filtersFab == null) {
        break missingId;
      }

      id = R.id.more;
      Chip more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.ongoing;
      Chip ongoing = ViewBindings.findChildViewById(rootView, id);
      if (ongoing == null) {
        break missingId;
      }

      id = R.id.temp;
      Chip temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.visit_view;
      // Found as a plain View; its own child views are resolved by the nested bind call below, so
      // this step checks only that the included root exists.
      View visitView = ViewBindings.findChildViewById(rootView, id);
      if (visitView == null) {
        break missingId;
      }
      FragmentVisitBinding binding_visitView = FragmentVisitBinding.bind(visitView);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException before a binding is returned.
      return new FragmentVisitOpenBinding((ConstraintLayout) rootView, chipGroup, filtersContainer,
          filtersFab, more, ongoing, temp, binding_visitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
