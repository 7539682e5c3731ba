/*
 * Binds one footer component: a LinearLayout with a label and its icon, plus a value and its icon.
 * ItemTaskFooterBinding binds it twice, once for each footer entry. bind resolves the four views
 * in a fixed order and throws on the first that is missing.
 */
package com.selsano.client.databinding;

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

import com.selsano.client.R;

public final class ItemTaskFooterComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final TextView value;

  @NonNull
  public final ImageView valueIcon;

  private ItemTaskFooterComponentBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull ImageView labelIcon, @NonNull TextView value, @NonNull ImageView valueIcon) {
    this.rootView = rootView;
    this.label = label;
    this.labelIcon = labelIcon;
    this.value = value;
    this.valueIcon = valueIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFooterComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFooterComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_task_footer_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFooterComponentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order is label, label_icon, value, value_icon. A component missing both icons reports
      // label_icon, the first absent id reached.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_icon;
      ImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value_icon;
      ImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTaskFooterComponentBinding((LinearLayout) rootView, label, labelIcon, value,
          valueIcon);
    }
    // When called through ItemTaskFooterBinding, the message names the inner id, such as label. It
    // does not say whether the completed_time or the duration component lacked that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
