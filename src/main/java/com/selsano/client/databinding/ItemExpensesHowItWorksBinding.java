/*
 * Binds the expenses how-it-works card layout, whose root is a MaterialCardView. bind exposes that
 * root twice, as rootView through getRoot and as the public container field. It resolves the
 * message TextView and the status MaterialButton by ID, throwing with the name of the first one
 * missing.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class ItemExpensesHowItWorksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton status;

  private ItemExpensesHowItWorksBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull TextView message,
      @NonNull MaterialButton status) {
    this.rootView = rootView;
    this.container = container;
    this.message = message;
    this.status = status;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpensesHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpensesHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself for bind; attaching is done by
    // addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_expenses_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpensesHowItWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself cast, not a lookup, so it can't be missing; a root that is
      // not a MaterialCardView throws ClassCastException here, before id is ever assigned.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialButton status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemExpensesHowItWorksBinding((MaterialCardView) rootView, container, message,
          status);
    }
    // Only message or status can leave id set here, since the container step never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
