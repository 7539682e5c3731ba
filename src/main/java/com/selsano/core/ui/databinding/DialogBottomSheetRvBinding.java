/*
 * Binds the dialog_bottom_sheet_rv layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which looks up each required child by ID and builds the binding only
 * when all four are found. The header is a nested layout, so bind wraps it in its own
 * ViewBottomSheetDialogHeaderBinding. A missing view aborts with a NullPointerException that names
 * its resource.
 */
package com.selsano.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selsano.core.ui.R;

/**
 * Holds the views of dialog_bottom_sheet_rv: a header, a search field and a refreshable list.
 */
public final class DialogBottomSheetRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetDialogHeaderBinding dialogRvHeader;

  @NonNull
  public final TextInputLayout dialogRvSearchField;

  @NonNull
  public final SwipeRefreshLayout dialogRvRefreshLayout;

  @NonNull
  public final RecyclerView dialogRvList;

  private DialogBottomSheetRvBinding(@NonNull LinearLayout rootView, @NonNull ViewBottomSheetDialogHeaderBinding dialogRvHeader, @NonNull TextInputLayout dialogRvSearchField, @NonNull SwipeRefreshLayout dialogRvRefreshLayout, @NonNull RecyclerView dialogRvList) {
    this.rootView = rootView;
    this.dialogRvHeader = dialogRvHeader;
    this.dialogRvSearchField = dialogRvSearchField;
    this.dialogRvRefreshLayout = dialogRvRefreshLayout;
    this.dialogRvList = dialogRvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root. Attaching waits for
    // the next step, so bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetRvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can name that view.
    missingId: {
      id = R.id.dialog_rv_header;
      View dialogRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogRvHeader == null) {
        break missingId;
      }
      ViewBottomSheetDialogHeaderBinding binding_dialogRvHeader = ViewBottomSheetDialogHeaderBinding.bind(dialogRvHeader);

      id = R.id.dialog_rv_search_field;
      TextInputLayout dialogRvSearchField = ViewBindings.findChildViewById(rootView, id);
      if (dialogRvSearchField == null) {
        break missingId;
      }

      id = R.id.dialog_rv_refresh_layout;
      SwipeRefreshLayout dialogRvRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRvRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dialog_rv_list;
      RecyclerView dialogRvList = ViewBindings.findChildViewById(rootView, id);
      if (dialogRvList == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; any other kind of root fails
      // with ClassCastException.
      return new DialogBottomSheetRvBinding((LinearLayout) rootView, binding_dialogRvHeader, dialogRvSearchField, dialogRvRefreshLayout, dialogRvList);
    }
    // getResourceName turns the integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
