/*
 * Binds the policy bottom sheet, which has only an included header and a TextView named policy
 * under a LinearLayout root. The flow matches the other sheet bindings: inflate creates the tree
 * and hands the root to bind, bind resolves header and then policy, and a missing id ends in a
 * NullPointerException rather than a partly filled binding.
 */
package com.lanvalio.features.pto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.core.ui.databinding.ViewBottomSheetDialogHeaderBinding;
import com.lanvalio.features.pto.R;

public final class DialogBottomsheetEditingPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBottomSheetDialogHeaderBinding header;

  @NonNull
  public final TextView policy;

  private DialogBottomsheetEditingPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetDialogHeaderBinding header, @NonNull TextView policy) {
    this.rootView = rootView;
    this.header = header;
    this.policy = policy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetEditingPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the returned root is detached and has no layout params
    // from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetEditingPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottomsheet_editing_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetEditingPolicyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included header view becomes the root of its own binding; its children are reached
      // through header's fields, not through this class.
      ViewBottomSheetDialogHeaderBinding bindingHeader = ViewBottomSheetDialogHeaderBinding.bind(header);

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // both lookups succeeded.
      return new DialogBottomsheetEditingPolicyBinding((LinearLayout) rootView, bindingHeader,
          policy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
