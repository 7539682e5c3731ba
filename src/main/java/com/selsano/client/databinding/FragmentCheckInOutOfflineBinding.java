/*
 * Holds typed references to the views of the fragment_check_in_out_offline layout, so callers need
 * no lookups of their own. inflate builds the view tree from that layout resource and hands its
 * root to bind. bind finds each of the four child views by id and stores them, with the root, in
 * one immutable instance. bind can also take a tree inflated elsewhere, but that tree's root must
 * be a ConstraintLayout.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selsano.client.R;

public final class FragmentCheckInOutOfflineBinding implements ViewBinding {
  /**
   * The view given to bind, kept with its ConstraintLayout type; getRoot returns it so the caller
   * can attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MaterialCardView offlineInfoCard;

  @NonNull
  public final TextView title;

  private FragmentCheckInOutOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull ImageView headerImage,
      @NonNull MaterialCardView offlineInfoCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.headerImage = headerImage;
    this.offlineInfoCard = offlineInfoCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInOutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInOutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_check_in_out_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInOutOfflineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to report its id.
    int id;
    // Lookups run in a fixed order and id is set before each one, so when several views are
    // missing the exception names the first in this order.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.offline_info_card;
      MaterialCardView offlineInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (offlineInfoCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the tree's root is not a ConstraintLayout, even
      // after all four lookups have succeeded.
      return new FragmentCheckInOutOfflineBinding((ConstraintLayout) rootView, closeBtn,
          headerImage, offlineInfoCard, title);
    }
    // getResourceName gives the full package:type/entry name, which makes the message easier to
    // trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
