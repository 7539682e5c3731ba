/*
 * Inflates or wraps the dialog_referrer_search layout and exposes an empty-state TextView, a
 * header binding, a RecyclerView, an AppBarLayout and a TextInputLayout under a LinearLayout root.
 * Both inflate overloads end in bind, which checks each child in a fixed order and throws on the
 * first absent one. Callers get either a complete binding or an exception.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class DialogReferrerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogReferrerEmptyView;

  /**
   * This field holds a binding rather than a view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding dialogReferrerHeader;

  @NonNull
  public final RecyclerView dialogReferrerList;

  @NonNull
  public final AppBarLayout dialogReferrerSearchContainer;

  @NonNull
  public final TextInputLayout dialogReferrerSearchField;

  /**
   * Being private, this constructor is reached only from bind, after every child has passed its
   * null check.
   */
  private DialogReferrerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogReferrerEmptyView,
      @NonNull ViewBottomSheetHeaderBinding dialogReferrerHeader,
      @NonNull RecyclerView dialogReferrerList,
      @NonNull AppBarLayout dialogReferrerSearchContainer,
      @NonNull TextInputLayout dialogReferrerSearchField) {
    this.rootView = rootView;
    this.dialogReferrerEmptyView = dialogReferrerEmptyView;
    this.dialogReferrerHeader = dialogReferrerHeader;
    this.dialogReferrerList = dialogReferrerList;
    this.dialogReferrerSearchContainer = dialogReferrerSearchContainer;
    this.dialogReferrerSearchField = dialogReferrerSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferrerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferrerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. The addView below performs the attach, so
    // attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.dialog_referrer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferrerSearchBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Order is empty view, header, list, search container, search field. The first missing view
    // ends the block, and only its id is reported.
    missingId: {
      id = R.id.dialog_referrer_empty_view;
      TextView dialogReferrerEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogReferrerEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_referrer_header;
      View dialogReferrerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogReferrerHeader == null) {
        break missingId;
      }
      ViewBottomSheetHeaderBinding binding_dialogReferrerHeader = ViewBottomSheetHeaderBinding.bind(dialogReferrerHeader);

      id = R.id.dialog_referrer_list;
      // The generic lookup casts to RecyclerView when assigned. A view with this id but a
      // different class throws a ClassCastException before the null check.
      RecyclerView dialogReferrerList = ViewBindings.findChildViewById(rootView, id);
      if (dialogReferrerList == null) {
        break missingId;
      }

      id = R.id.dialog_referrer_search_container;
      AppBarLayout dialogReferrerSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogReferrerSearchContainer == null) {
        break missingId;
      }

      id = R.id.dialog_referrer_search_field;
      TextInputLayout dialogReferrerSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogReferrerSearchField == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type fails here.
      return new DialogReferrerSearchBinding((LinearLayout) rootView, dialogReferrerEmptyView,
          binding_dialogReferrerHeader, dialogReferrerList, dialogReferrerSearchContainer,
          dialogReferrerSearchField);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
