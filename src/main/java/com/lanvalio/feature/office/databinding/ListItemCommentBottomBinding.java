/*
 * Binds a comment list item laid out as a MaterialCardView holding the comment text and its time.
 * The inflate overloads inflate the layout and call bind, which finds the text view and then the
 * time view by id. If either is missing, bind throws, naming the first absent id, so a returned
 * binding always holds both views.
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

public final class ListItemCommentBottomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomCommentText;

  @NonNull
  public final TextView bottomCommentTime;

  private ListItemCommentBottomBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bottomCommentText, @NonNull TextView bottomCommentTime) {
    this.rootView = rootView;
    this.bottomCommentText = bottomCommentText;
    this.bottomCommentTime = bottomCommentTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; it is attached separately, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentBottomBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // A break exits straight to the error path below with id set to the lookup that failed.
    missingId: {
      id = R.id.bottom_comment_text;
      TextView bottomCommentText = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentText == null) {
        break missingId;
      }

      // Example: if the text view is found but this one is not, id ends as bottom_comment_time and
      // the exception names it.
      id = R.id.bottom_comment_time;
      TextView bottomCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomCommentTime == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ListItemCommentBottomBinding((MaterialCardView) rootView, bottomCommentText,
          bottomCommentTime);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
