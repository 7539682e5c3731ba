/*
 * Binds the item_visit layout, whose root is a MaterialCardView, to a header container, a divider
 * and a status text, plus a nested ViewScheduleVisitBinding for the view with id visit. inflate
 * creates the tree and passes it to bind. bind checks the four child ids in order and stops with a
 * NullPointerException at the first one absent, so every returned instance has all fields set.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

/**
 * Fields are final and set once through the private constructor, which only bind calls.
 */
public final class ItemVisitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final IconTextView headerStatus;

  /**
   * A binding for the view with id visit, so that view's own parts are reached through this nested
   * binding rather than through fields here.
   */
  @NonNull
  public final ViewScheduleVisitBinding visit;

  private ItemVisitBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout headerContainer, @NonNull View headerDivider,
      @NonNull IconTextView headerStatus, @NonNull ViewScheduleVisitBinding visit) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerDivider = headerDivider;
    this.headerStatus = headerStatus;
    this.visit = visit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the card itself, the type bind casts to.
    View root = inflater.inflate(R.layout.item_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.header_status;
      // findChildViewById returns a generic type, so the cast to IconTextView happens at this
      // assignment; a view of another class with this id fails here with ClassCastException.
      IconTextView headerStatus = ViewBindings.findChildViewById(rootView, id);
      if (headerStatus == null) {
        break missingId;
      }

      id = R.id.visit;
      View visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }
      // visit is the last lookup, so an error from ViewScheduleVisitBinding.bind arises only after
      // all header views were found.
      ViewScheduleVisitBinding binding_visit = ViewScheduleVisitBinding.bind(visit);

      // Throws ClassCastException if rootView is not a MaterialCardView.
      return new ItemVisitBinding((MaterialCardView) rootView, headerContainer, headerDivider,
          headerStatus, binding_visit);
    }
    // Resolves the failing id to a name such as package:id/header_divider, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
