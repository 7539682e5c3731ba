/*
 * Binds the list_item_visit_editing_value_field layout to a holder with two text views, an
 * IconTextView label and a LinearLayout root. Both inflate overloads end in bind, which resolves
 * each view by id in a fixed order and throws as soon as one is missing. As a result, a returned
 * instance always has every field filled.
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

import com.selsano.core.ui.components.IconTextView;
import com.lanvalio.feature.office.R;

public final class ListItemVisitEditingValueFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView extra;

  /**
   * The label is an IconTextView rather than a plain TextView, so the layout must declare that
   * type under the label id for the lookup's typed result to hold.
   */
  @NonNull
  public final IconTextView label;

  @NonNull
  public final TextView value;

  private ListItemVisitEditingValueFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extra, @NonNull IconTextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.extra = extra;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingValueFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingValueFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so bind sees the row root. It is then added to parent only on
    // request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_visit_editing_value_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingValueFieldBinding bind(@NonNull View rootView) {
    int id;
    // The order is extra, label, value. Because id is updated before every lookup, the first gap
    // decides the reported name; for example, if both label and value are missing, the message
    // names label.
    missingId: {
      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.label;
      IconTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ListItemVisitEditingValueFieldBinding((LinearLayout) rootView, extra, label,
          value);
    }
    // Maps the failing id back to its package:id/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
