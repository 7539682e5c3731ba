/*
 * Binds the dialog_broadcast layout to a binding with eight required child views plus the
 * RelativeLayout root. The root appears twice: as the private root that getRoot returns and as the
 * public rootLayout field. inflate builds the tree and calls bind. bind checks each child ID in
 * turn and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding holds no nulls.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;
import com.selsano.client.ui.widget.SlideToActView;

public final class DialogBroadcastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView broadcastContent;

  @NonNull
  public final TextView broadcastDate;

  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final TextView dismissText;

  @NonNull
  public final Button doneButton;

  /**
   * Refers to the same RelativeLayout object as rootView, so changes made through either field
   * affect the same single view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout senderLayout;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final SlideToActView slideToAcknowlege;

  private DialogBroadcastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView broadcastContent, @NonNull TextView broadcastDate,
      @NonNull TextView broadcastTitle, @NonNull TextView dismissText, @NonNull Button doneButton,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout senderLayout,
      @NonNull TextView senderName, @NonNull SlideToActView slideToAcknowlege) {
    this.rootView = rootView;
    this.broadcastContent = broadcastContent;
    this.broadcastDate = broadcastDate;
    this.broadcastTitle = broadcastTitle;
    this.dismissText = dismissText;
    this.doneButton = doneButton;
    this.rootLayout = rootLayout;
    this.senderLayout = senderLayout;
    this.senderName = senderName;
    this.slideToAcknowlege = slideToAcknowlege;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below, so
    // bind gets the layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBroadcastBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so that the exception after the block names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.broadcast_content;
      TextView broadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (broadcastContent == null) {
        break missingId;
      }

      id = R.id.broadcast_date;
      TextView broadcastDate = ViewBindings.findChildViewById(rootView, id);
      if (broadcastDate == null) {
        break missingId;
      }

      id = R.id.broadcast_title;
      TextView broadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (broadcastTitle == null) {
        break missingId;
      }

      id = R.id.dismiss_text;
      TextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // The root is cast and used directly rather than looked up, because findChildViewById
      // searches only below the root. The cast throws ClassCastException if the root is not a
      // RelativeLayout, before the remaining lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sender_layout;
      LinearLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.slide_to_acknowlege;
      // The app's own SlideToActView is bound like any platform widget; the view under this ID
      // must be that class or a subclass of it, or the assignment throws ClassCastException.
      SlideToActView slideToAcknowlege = ViewBindings.findChildViewById(rootView, id);
      if (slideToAcknowlege == null) {
        break missingId;
      }

      return new DialogBroadcastBinding((RelativeLayout) rootView, broadcastContent, broadcastDate,
          broadcastTitle, dismissText, doneButton, rootLayout, senderLayout, senderName,
          slideToAcknowlege);
    }
    // Reached only through a break; converts the last ID tried into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
