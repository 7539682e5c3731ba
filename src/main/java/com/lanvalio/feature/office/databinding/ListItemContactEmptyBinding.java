/*
 * Wraps the list_item_contact_empty layout, whose root is itself the only bound TextView. inflate
 * loads the layout and delegates to bind, which does no child lookup and simply casts the root.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvalio.feature.office.R;

public final class ListItemContactEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogNoteCategoriesEmptyView;

  private ListItemContactEmptyBinding(@NonNull TextView rootView,
      @NonNull TextView dialogNoteCategoriesEmptyView) {
    this.rootView = rootView;
    this.dialogNoteCategoriesEmptyView = dialogNoteCategoriesEmptyView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent by hand only when asked.
    View root = inflater.inflate(R.layout.list_item_contact_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactEmptyBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check is what keeps a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    // Both fields hold the same view object, so text set through dialogNoteCategoriesEmptyView
    // shows on the root.
    return new ListItemContactEmptyBinding((TextView) rootView, view);
  }
}
