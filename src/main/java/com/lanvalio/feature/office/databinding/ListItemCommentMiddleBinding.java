/*
 * Binds a comment list item built from a MaterialCardView holding the comment text and time. Each
 * inflate overload inflates the layout and passes its root to bind, which finds the text view and
 * then the time view by id. When either is absent, bind throws, naming the first missing id, so a
 * returned binding always has both views.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

public final class ListItemCommentMiddleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView middleCommentText;

  @NonNull
  public final TextView middleCommentTime;

  private ListItemCommentMiddleBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView middleCommentText, @NonNull TextView middleCommentTime) {
    this.rootView = rootView;
    this.middleCommentText = middleCommentText;
    this.middleCommentTime = middleCommentTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching; attachToParent set to true adds the view by
    // hand and so needs parent non-null.
    View root = inflater.inflate(R.layout.list_item_comment_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentMiddleBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // A break skips the constructor and reaches the throw with id still set to the failed lookup.
    missingId: {
      id = R.id.middle_comment_text;
      TextView middleCommentText = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentText == null) {
        break missingId;
      }

      // Example: text found but time missing leaves id at middle_comment_time, which the exception
      // then reports.
      id = R.id.middle_comment_time;
      TextView middleCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentTime == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ListItemCommentMiddleBinding((MaterialCardView) rootView, middleCommentText,
          middleCommentTime);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
