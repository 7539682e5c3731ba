/*
 * Holds typed references into the room-details layout, whose root is a SwipeRefreshLayout. Inside
 * it are a greeting container, a text input inside a card, a message RecyclerView, a
 * typing-indicator TextView and a ComposeView for the participants sheet. inflate inflates the
 * layout and hands the root to bind, which resolves all six children by id in a fixed order. A
 * binding exists only when every child was found; otherwise bind throws with the resource name of
 * the first missing id.
 */
package com.lanvalio.features.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.features.messages.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once a binding exists.
 */
public final class FragmentRoomDetailsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout fragmentRoomDetailsGreetingContainer;

  @NonNull
  public final TextInputLayout fragmentRoomDetailsInput;

  @NonNull
  public final MaterialCardView fragmentRoomDetailsInputContainer;

  @NonNull
  public final RecyclerView fragmentRoomDetailsMessageList;

  @NonNull
  public final TextView fragmentRoomDetailsTypingIndicator;

  @NonNull
  public final ComposeView participantsSheet;

  private FragmentRoomDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout fragmentRoomDetailsGreetingContainer,
      @NonNull TextInputLayout fragmentRoomDetailsInput,
      @NonNull MaterialCardView fragmentRoomDetailsInputContainer,
      @NonNull RecyclerView fragmentRoomDetailsMessageList,
      @NonNull TextView fragmentRoomDetailsTypingIndicator, @NonNull ComposeView participantsSheet) {
    this.rootView = rootView;
    this.fragmentRoomDetailsGreetingContainer = fragmentRoomDetailsGreetingContainer;
    this.fragmentRoomDetailsInput = fragmentRoomDetailsInput;
    this.fragmentRoomDetailsInputContainer = fragmentRoomDetailsInputContainer;
    this.fragmentRoomDetailsMessageList = fragmentRoomDetailsMessageList;
    this.fragmentRoomDetailsTypingIndicator = fragmentRoomDetailsTypingIndicator;
    this.participantsSheet = participantsSheet;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater still derives layout params
    // from parent while the add happens explicitly; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_room_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can report which lookup came
    // back null.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest missing one
      // is reported.
      id = R.id.fragment_room_details_greeting_container;
      LinearLayout fragmentRoomDetailsGreetingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoomDetailsGreetingContainer == null) {
        break missingId;
      }

      id = R.id.fragment_room_details_input;
      TextInputLayout fragmentRoomDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoomDetailsInput == null) {
        break missingId;
      }

      id = R.id.fragment_room_details_input_container;
      MaterialCardView fragmentRoomDetailsInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoomDetailsInputContainer == null) {
        break missingId;
      }

      id = R.id.fragment_room_details_message_list;
      RecyclerView fragmentRoomDetailsMessageList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoomDetailsMessageList == null) {
        break missingId;
      }

      id = R.id.fragment_room_details_typing_indicator;
      TextView fragmentRoomDetailsTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRoomDetailsTypingIndicator == null) {
        break missingId;
      }

      id = R.id.participants_sheet;
      ComposeView participantsSheet = ViewBindings.findChildViewById(rootView, id);
      if (participantsSheet == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a SwipeRefreshLayout; any other
      // type raises ClassCastException.
      return new FragmentRoomDetailsBinding((SwipeRefreshLayout) rootView,
          fragmentRoomDetailsGreetingContainer, fragmentRoomDetailsInput,
          fragmentRoomDetailsInputContainer, fragmentRoomDetailsMessageList,
          fragmentRoomDetailsTypingIndicator, participantsSheet);
    }
    // Example: if only the typing indicator is missing, id still equals
    // R.id.fragment_room_details_typing_indicator and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
