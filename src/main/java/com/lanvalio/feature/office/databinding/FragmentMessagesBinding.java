/*
 * View binding for the messages screen layout. inflate creates the view tree and hands it to bind.
 * bind looks up each of the fourteen child views by id and then calls the private constructor,
 * which only stores them. A binding is created only when every listed view was found, so its
 * public fields need no null checks. getRoot returns the layout root that was passed to bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.lanvalio.feature.office.R;

/**
 * Binds R.layout.fragment_messages: a card that opens the chat rooms and a card that opens the text threads of one user.
 */
public final class FragmentMessagesBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView messagesChatCard;

  @NonNull
  public final ImageView messagesChatChevron;

  @NonNull
  public final TextView messagesChatDescription;

  @NonNull
  public final TextView messagesChatHipaaTag;

  @NonNull
  public final ImageView messagesChatIcon;

  @NonNull
  public final TextView messagesChatTitle;

  @NonNull
  public final TextView messagesHeading;

  /**
   * A Guideline is a layout helper that is not drawn. It is still looked up like the other views,
   * so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline messagesMiddleGuideline;

  @NonNull
  public final ProgressBar messagesProgressBar;

  @NonNull
  public final MaterialCardView messagesUnicomCard;

  @NonNull
  public final ImageView messagesUnicomChevron;

  @NonNull
  public final TextView messagesUnicomDescription;

  @NonNull
  public final ImageView messagesUnicomIcon;

  @NonNull
  public final TextView messagesUnicomTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * it is non-null.
   */
  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView messagesChatCard, @NonNull ImageView messagesChatChevron, @NonNull TextView messagesChatDescription, @NonNull TextView messagesChatHipaaTag, @NonNull ImageView messagesChatIcon, @NonNull TextView messagesChatTitle, @NonNull TextView messagesHeading, @NonNull Guideline messagesMiddleGuideline, @NonNull ProgressBar messagesProgressBar, @NonNull MaterialCardView messagesUnicomCard, @NonNull ImageView messagesUnicomChevron, @NonNull TextView messagesUnicomDescription, @NonNull ImageView messagesUnicomIcon, @NonNull TextView messagesUnicomTitle) {
    this.rootView = rootView;
    this.messagesChatCard = messagesChatCard;
    this.messagesChatChevron = messagesChatChevron;
    this.messagesChatDescription = messagesChatDescription;
    this.messagesChatHipaaTag = messagesChatHipaaTag;
    this.messagesChatIcon = messagesChatIcon;
    this.messagesChatTitle = messagesChatTitle;
    this.messagesHeading = messagesHeading;
    this.messagesMiddleGuideline = messagesMiddleGuideline;
    this.messagesProgressBar = messagesProgressBar;
    this.messagesUnicomCard = messagesUnicomCard;
    this.messagesUnicomChevron = messagesUnicomChevron;
    this.messagesUnicomDescription = messagesUnicomDescription;
    this.messagesUnicomIcon = messagesUnicomIcon;
    this.messagesUnicomTitle = messagesUnicomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters on the layout's root are
   * not resolved against any parent.
   */
  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Asking inflate
    // to attach would return the parent instead, which bind could not use. Adding the view
    // afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view among rootView's descendants by id, in the order of the fields, and stops
   * at the first one not found.
   */
  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a miss it still holds the failing id when control
      // reaches the error below.
      id = R.id.messages_chat_card;
      MaterialCardView messagesChatCard = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatCard == null) {
        break missingId;
      }

      id = R.id.messages_chat_chevron;
      ImageView messagesChatChevron = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatChevron == null) {
        break missingId;
      }

      id = R.id.messages_chat_description;
      TextView messagesChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatDescription == null) {
        break missingId;
      }

      id = R.id.messages_chat_hipaa_tag;
      TextView messagesChatHipaaTag = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatHipaaTag == null) {
        break missingId;
      }

      id = R.id.messages_chat_icon;
      ImageView messagesChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatIcon == null) {
        break missingId;
      }

      id = R.id.messages_chat_title;
      TextView messagesChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (messagesChatTitle == null) {
        break missingId;
      }

      id = R.id.messages_heading;
      TextView messagesHeading = ViewBindings.findChildViewById(rootView, id);
      if (messagesHeading == null) {
        break missingId;
      }

      id = R.id.messages_middle_guideline;
      Guideline messagesMiddleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (messagesMiddleGuideline == null) {
        break missingId;
      }

      id = R.id.messages_progress_bar;
      ProgressBar messagesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messagesProgressBar == null) {
        break missingId;
      }

      id = R.id.messages_unicom_card;
      MaterialCardView messagesUnicomCard = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnicomCard == null) {
        break missingId;
      }

      id = R.id.messages_unicom_chevron;
      ImageView messagesUnicomChevron = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnicomChevron == null) {
        break missingId;
      }

      id = R.id.messages_unicom_description;
      TextView messagesUnicomDescription = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnicomDescription == null) {
        break missingId;
      }

      id = R.id.messages_unicom_icon;
      ImageView messagesUnicomIcon = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnicomIcon == null) {
        break missingId;
      }

      id = R.id.messages_unicom_title;
      TextView messagesUnicomTitle = ViewBindings.findChildViewById(rootView, id);
      if (messagesUnicomTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point. rootView must itself be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, messagesChatCard, messagesChatChevron, messagesChatDescription, messagesChatHipaaTag, messagesChatIcon, messagesChatTitle, messagesHeading, messagesMiddleGuideline, messagesProgressBar, messagesUnicomCard, messagesUnicomChevron, messagesUnicomDescription, messagesUnicomIcon, messagesUnicomTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, the name ends in id/messages_chat_chevron when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning a partly filled binding. Because control reaches
    // this line only through a break, only the first missing view is reported, even if several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
