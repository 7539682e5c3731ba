/*
 * Wraps the rate-your-day dialog layout so callers get its LinearLayout root and four child views
 * as typed fields instead of looking them up by id. Callers either inflate the layout, which hands
 * the new root to bind, or pass an existing root to bind directly. Either way every field is
 * resolved once, up front, and a single missing view fails the whole binding.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.selsano.client.R;

public final class DialogRateYourDayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentsBox;

  @NonNull
  public final TextView moodDescription;

  @NonNull
  public final RatingBar moodRatingBar;

  @NonNull
  public final TextView rateDayDialogTitle;

  private DialogRateYourDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentsBox, @NonNull TextView moodDescription,
      @NonNull RatingBar moodRatingBar, @NonNull TextView rateDayDialogTitle) {
    this.rootView = rootView;
    this.commentsBox = commentsBox;
    this.moodDescription = moodDescription;
    this.moodRatingBar = moodRatingBar;
    this.rateDayDialogTitle = rateDayDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateYourDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so placing getRoot in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateYourDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand lets the parent lend layout
    // params while the returned view stays the layout's own root. attachToParent true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_rate_your_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateYourDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if comments_box is found but mood_description is not, the message names
    // mood_description and the later ids are never checked.
    missingId: {
      id = R.id.comments_box;
      TextInputEditText commentsBox = ViewBindings.findChildViewById(rootView, id);
      if (commentsBox == null) {
        break missingId;
      }

      id = R.id.mood_description;
      TextView moodDescription = ViewBindings.findChildViewById(rootView, id);
      if (moodDescription == null) {
        break missingId;
      }

      id = R.id.mood_rating_bar;
      RatingBar moodRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (moodRatingBar == null) {
        break missingId;
      }

      id = R.id.rate_day_dialog_title;
      TextView rateDayDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateDayDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind given another root type throws
      // ClassCastException here.
      return new DialogRateYourDayBinding((LinearLayout) rootView, commentsBox, moodDescription,
          moodRatingBar, rateDayDialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
