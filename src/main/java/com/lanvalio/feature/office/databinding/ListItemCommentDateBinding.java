/*
 * Binds the comment date row: a ConstraintLayout root with one text view for the date. The inflate
 * overloads inflate the layout and call bind, which looks up that single child by id. When it is
 * missing, bind throws an exception naming the id, so a returned binding never holds a null view.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemCommentDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentDateText;

  private ListItemCommentDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentDateText) {
    this.rootView = rootView;
    this.commentDateText = commentDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, and attachToParent set to true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_comment_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentDateBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept for the error message.
    int id;
    // With a single lookup, breaking out here always leaves id as comment_date_text, so the
    // message below names that view.
    missingId: {
      id = R.id.comment_date_text;
      TextView commentDateText = ViewBindings.findChildViewById(rootView, id);
      if (commentDateText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ListItemCommentDateBinding((ConstraintLayout) rootView, commentDateText);
    }
    // The numeric id is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
