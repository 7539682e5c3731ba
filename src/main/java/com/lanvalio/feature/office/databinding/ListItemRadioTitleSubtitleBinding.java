/*
 * Binds the list_item_radio_title_subtitle layout, a LinearLayout root holding a
 * MaterialRadioButton and two TextViews for title and subtitle. bind looks up all three by id
 * before building the holder, so every field of a built instance is non-null. The inflate
 * overloads create the view tree and then defer to bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanvalio.feature.office.R;

public final class ListItemRadioTitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ListItemRadioTitleSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton radio, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.radio = radio;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent alone decides whether the root is added
    // below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_radio_title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioTitleSubtitleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    // Lookups run radio, subtitle, title. If subtitle and title are both missing, the message
    // names subtitle, because the block exits at the first null.
    missingId: {
      id = R.id.radio;
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // after all three children were found.
      return new ListItemRadioTitleSubtitleBinding((LinearLayout) rootView, radio, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
