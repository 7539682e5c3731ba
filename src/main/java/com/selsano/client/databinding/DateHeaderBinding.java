/*
 * Binds the date_header layout, whose root must be a LinearLayout, to a binding that holds its
 * single TextView. inflate builds the tree and passes the root to bind, which throws at once if
 * that TextView is missing.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class DateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateHeader;

  private DateHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateHeader) {
    this.rootView = rootView;
    this.dateHeader = dateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below, so
    // bind receives the layout's root and not the parent; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateHeaderBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the ID constant is used directly,
    // both for the lookup and, when the lookup returns null, for the name in the exception.
    TextView dateHeader = ViewBindings.findChildViewById(rootView, R.id.date_header);
    if (dateHeader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.date_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DateHeaderBinding((LinearLayout) rootView, dateHeader);
  }
}
