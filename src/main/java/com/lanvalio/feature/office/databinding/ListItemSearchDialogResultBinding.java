/*
 * Binds the list_item_search_dialog_result layout: a LinearLayout root with an action-menu
 * ImageButton, an included header wrapped as ViewUserFieldBinding, and a RadioButton. bind checks
 * children in the order action_menu, header, radio and builds the holder only when all three
 * exist. The inflate overloads end in bind.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class ListItemSearchDialogResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionMenu;

  @NonNull
  public final ViewUserFieldBinding header;

  @NonNull
  public final RadioButton radio;

  private ListItemSearchDialogResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionMenu, @NonNull ViewUserFieldBinding header,
      @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.header = header;
    this.radio = radio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchDialogResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchDialogResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; the root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_search_dialog_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchDialogResultBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.action_menu;
      ImageButton actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested binding is built before radio is looked up. Any exception from
      // ViewUserFieldBinding.bind surfaces before radio is checked, and a missing radio throws
      // away the nested binding already made.
      ViewUserFieldBinding binding_header = ViewUserFieldBinding.bind(header);

      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new ListItemSearchDialogResultBinding((LinearLayout) rootView, actionMenu,
          binding_header, radio);
    }
    // Example: if action_menu is present and header is absent, id still holds R.id.header, so the
    // message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
