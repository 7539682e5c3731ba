/*
 * Wraps a spinner item layout whose root is itself a TextView, so there are no child lookups and
 * getRoot returns the text view directly.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.form_goal_spinner_item}.
 */
public final class FormGoalSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FormGoalSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormGoalSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormGoalSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the TextView root, not the parent.
    View root = inflater.inflate(R.layout.form_goal_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormGoalSpinnerItemBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException if the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FormGoalSpinnerItemBinding((TextView) rootView);
  }
}
