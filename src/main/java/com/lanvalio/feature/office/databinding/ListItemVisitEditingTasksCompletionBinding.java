/*
 * Binds the list_item_visit_editing_tasks_completion layout to typed view references. inflate
 * builds the view tree and passes its root to bind. bind looks up a divider and two text views by
 * id and stores them with the root in a holder that cannot be changed. Callers keep the returned
 * object and read its public fields instead of repeating id lookups, and getRoot returns the view
 * to place in a list or container.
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

import com.google.android.material.divider.MaterialDivider;
import com.lanvalio.feature.office.R;

/**
 * Holds one inflated row. Every field is final and is set once by the private constructor, so an
 * instance can come only from inflate or bind.
 */
public final class ListItemVisitEditingTasksCompletionBinding implements ViewBinding {
  /**
   * The root is typed as a LinearLayout because bind casts to that type; a layout with a different
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ListItemVisitEditingTasksCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialDivider divider, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVisitEditingTasksCompletionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's own root layout parameters have no parent to resolve
    // against, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVisitEditingTasksCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; attaching
    // is done separately below. This way bind always receives the row's own root rather than the
    // parent. If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_visit_editing_tasks_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVisitEditingTasksCompletionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break from this block leaves id holding the
    // first missing view. The order is divider, then label, then value, and any lookups after a
    // miss are skipped.
    missingId: {
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ListItemVisitEditingTasksCompletionBinding((LinearLayout) rootView, divider, label,
          value);
    }
    // Converts the recorded id into its resource name, in the package:id/name form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
