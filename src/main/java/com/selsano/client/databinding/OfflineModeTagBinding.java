/*
 * Binds the offline_mode_tag layout into an existing parent rather than creating a standalone
 * root. The only inflate overload places the layout's content directly inside the parent. It then
 * binds the parent itself, so the chevron and both TextViews are searched for under the parent and
 * getRoot returns the parent. bind requires all three children and throws a NullPointerException
 * naming the first absent one.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

/**
 * 组件布局：
 * 该类文件关联的是res/layout/offline_mode_tag.xml布局文件。
 */

public final class OfflineModeTagBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was supplied; unlike the other
   * bindings here, no cast is made.
   */
  @NonNull
  private final View rootView;

  @UiThread
  @NonNull
  public static OfflineModeTagBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it on the first absent view in the order
    // chevron, message, title.
    int id;
    missingId: {
      id = R.id.offline_mode_tag_chevron;
      ImageView offlineModeTagChevron = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeTagChevron == null) {
        break missingId;
      }
      id = R.id.offline_mode_tag_message;
      TextView offlineModeTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeTagMessage == null) {
        break missingId;
      }
      id = R.id.offline_mode_tag_title;
      TextView offlineModeTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (offlineModeTagTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, because any View can serve as the root here.
      return new OfflineModeTagBinding(rootView, offlineModeTagChevron, offlineModeTagMessage,
          offlineModeTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OfflineModeTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: the layout is inflated into it and then bound through it, so a null
    // parent is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why no attach
    // flag is offered.
    inflater.inflate(R.layout.offline_mode_tag, parent);
    // bind receives the parent, not the inflated view, so the child lookups search everything
    // under that parent.
    return bind(parent);
  }

  private OfflineModeTagBinding(@NonNull View rootView, @NonNull ImageView offlineModeTagChevron,
      @NonNull TextView offlineModeTagMessage, @NonNull TextView offlineModeTagTitle) {
    this.rootView = rootView;
    this.offlineModeTagChevron = offlineModeTagChevron;
    this.offlineModeTagMessage = offlineModeTagMessage;
    this.offlineModeTagTitle = offlineModeTagTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView offlineModeTagChevron;

  @NonNull
  public final TextView offlineModeTagMessage;

  @NonNull
  public final TextView offlineModeTagTitle;
}
