/*
 * Wraps the list_item_document_empty layout, whose root is itself the one bound TextView. inflate
 * loads it, and bind casts the root without any child lookup.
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

public final class ListItemDocumentEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogNoteCategoriesEmptyView;

  private ListItemDocumentEmptyBinding(@NonNull TextView rootView,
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
  public static ListItemDocumentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; passing attachToParent as true adds it by hand and so
    // requires a parent.
    View root = inflater.inflate(R.layout.list_item_document_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentEmptyBinding bind(@NonNull View rootView) {
    // Casting null would pass, so this check is the only thing stopping a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView view = (TextView) rootView;
    // The root and dialogNoteCategoriesEmptyView are the same object, not two views.
    return new ListItemDocumentEmptyBinding((TextView) rootView, view);
  }
}
