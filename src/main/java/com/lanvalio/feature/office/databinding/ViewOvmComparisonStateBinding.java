/*
 * Binds a LinearLayout that shows a label, two values and a divider icon. bind finds the four
 * children by id under the root and passes them to the private constructor. A missing child stops
 * the search and is named in a NullPointerException. Either inflate overload just inflates the
 * layout and calls bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ViewOvmComparisonStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dividerIcon;

  @NonNull
  public final TextView firstValue;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView secondValue;

  private ViewOvmComparisonStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dividerIcon, @NonNull TextView firstValue, @NonNull TextView label,
      @NonNull TextView secondValue) {
    this.rootView = rootView;
    this.dividerIcon = dividerIcon;
    this.firstValue = firstValue;
    this.label = label;
    this.secondValue = secondValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOvmComparisonStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOvmComparisonStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attaching, when asked, is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ovm_comparison_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOvmComparisonStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is divider_icon, first_value, label, second_value, and the first miss wins; with
    // first_value and second_value both absent, the message names first_value.
    missingId: {
      id = R.id.divider_icon;
      ImageView dividerIcon = ViewBindings.findChildViewById(rootView, id);
      if (dividerIcon == null) {
        break missingId;
      }

      id = R.id.first_value;
      TextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.label;
      // The search is confined to rootView's subtree, so a common id such as label elsewhere in
      // the window is not picked up; a view of another type under it fails the cast to TextView.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.second_value;
      TextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      // Built only after all four views were found, so none of the public fields can be null.
      return new ViewOvmComparisonStateBinding((LinearLayout) rootView, dividerIcon, firstValue,
          label, secondValue);
    }
    // id still holds the failed lookup, which getResourceName turns into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
