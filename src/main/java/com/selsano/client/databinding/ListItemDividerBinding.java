/*
 * Wraps the list_item_divider layout, whose whole tree is a single MaterialDivider with no
 * children to look up. bind only checks for null and casts, and inflate passes the inflated root
 * to it.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.divider.MaterialDivider;
import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/list_item_divider.xml布局文件。
 */

public final class ListItemDividerBinding implements ViewBinding {
  /**
   * The divider itself; getRoot returns it with its MaterialDivider type.
   */
  @NonNull
  private final MaterialDivider rootView;

  @UiThread
  @NonNull
  public static ListItemDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would reject a null root, so it is refused here
    // explicitly with NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a MaterialDivider.
    return new ListItemDividerBinding((MaterialDivider) rootView);
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the divider itself, then attached below only on request; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.list_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ListItemDividerBinding(@NonNull MaterialDivider rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialDivider getRoot() {
    return rootView;
  }
}
