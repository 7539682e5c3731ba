/*
 * Binds the icon image and text of view_icon_text once they sit inside a host container. inflate
 * merges them into parent and binds parent. bind alone works on any view that already contains
 * both ids. The stored root is that host, typed as View.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selsano.core.ui.R;

/**
 * Holds the views of view_icon_text, a merge layout added to an IconTextView.
 */
public final class ViewIconTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView textView;

  private ViewIconTextBinding(@NonNull View rootView, @NonNull ImageView iconImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so its views are added straight to parent, which becomes
   * the root.
   */
  @NonNull
  public static ViewIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // There is no attachToParent option: the merged children are always added to parent straight
    // away.
    inflater.inflate(R.layout.view_icon_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewIconTextBinding bind(@NonNull View rootView) {
    int id;
    // iconImageView is looked up before textView, so when both are missing only iconImageView is
    // named in the exception.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the host.
      return new ViewIconTextBinding(rootView, iconImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
