/*
 * Binds the comments list item, a MaterialCardView root holding a single text input field. inflate
 * delegates to bind, which either returns the field wrapped with its root or throws naming the
 * comments field id.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.mar.R;

public final class ListItemAdministrationCommentsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Non-null once constructed, since bind reaches the constructor only after finding it.
   */
  @NonNull
  public final TextInputLayout commentsField;

  private ListItemAdministrationCommentsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextInputLayout commentsField) {
    this.rootView = rootView;
    this.commentsField = commentsField;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.list_item_administration_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationCommentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.comments_field;
      TextInputLayout commentsField = ViewBindings.findChildViewById(rootView, id);
      if (commentsField == null) {
        break missingId;
      }

      // The MaterialCardView cast throws ClassCastException if the inflated root is another type.
      return new ListItemAdministrationCommentsBinding((MaterialCardView) rootView, commentsField);
    }
    // With a single lookup, id can only be R.id.comments_field here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
