/*
 * Gives typed access to the request header layout: a root FrameLayout with two background frames
 * (cancelledHeaderBackground and regularHeaderBackground), a LinearLayout container, and title and
 * subtitle text views beneath it. inflate builds the tree from the layout resource and delegates
 * to bind. bind resolves all five children by id in a fixed order and aborts with the first
 * missing id, so an instance only exists once every field is non-null.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.pto.R;

public final class ComponentRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cancelledHeaderBackground;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final FrameLayout regularHeaderBackground;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ComponentRequestHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cancelledHeaderBackground, @NonNull LinearLayout headerContainer,
      @NonNull FrameLayout regularHeaderBackground, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelledHeaderBackground = cancelledHeaderBackground;
    this.headerContainer = headerContainer;
    this.regularHeaderBackground = regularHeaderBackground;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the returned root
    // is not added anywhere, so the caller places it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because inflating with attach true would return the parent rather
    // than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.component_request_header, parent, false);
    // A null parent combined with attachToParent true fails at addView, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRequestHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelled_header_background;
      FrameLayout cancelledHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (cancelledHeaderBackground == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.regular_header_background;
      FrameLayout regularHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (regularHeaderBackground == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root's type is only checked at this cast: a root that is not a FrameLayout throws
      // ClassCastException after all five lookups have already succeeded.
      return new ComponentRequestHeaderBinding((FrameLayout) rootView, cancelledHeaderBackground,
          headerContainer, regularHeaderBackground, subtitle, title);
    }
    // getResourceName gives the package-qualified name of the id that failed, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
