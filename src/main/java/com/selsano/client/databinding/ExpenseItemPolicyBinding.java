/*
 * Binds the expense_item_policy layout: a LinearLayout root holding a collapse button, a status
 * container and five status rows, each row wrapped in ItemExpensesHowItWorksBinding. inflate
 * creates the tree and calls bind. bind looks up the children in field order, binds each status
 * row as soon as it is found, and throws naming the first missing id. The container field is the
 * root itself, so getRoot and container return the same view.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

public final class ExpenseItemPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the approved_status row. The four other status fields use the same type for
   * their own rows.
   */
  @NonNull
  public final ItemExpensesHowItWorksBinding approvedStatus;

  @NonNull
  public final ItemExpensesHowItWorksBinding cancelledStatus;

  @NonNull
  public final ImageButton collapse;

  /**
   * Same object as rootView. bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemExpensesHowItWorksBinding declinedStatus;

  @NonNull
  public final ItemExpensesHowItWorksBinding pendingStatus;

  @NonNull
  public final ItemExpensesHowItWorksBinding processedStatus;

  @NonNull
  public final LinearLayout statusContainer;

  private ExpenseItemPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemExpensesHowItWorksBinding approvedStatus,
      @NonNull ItemExpensesHowItWorksBinding cancelledStatus, @NonNull ImageButton collapse,
      @NonNull LinearLayout container, @NonNull ItemExpensesHowItWorksBinding declinedStatus,
      @NonNull ItemExpensesHowItWorksBinding pendingStatus,
      @NonNull ItemExpensesHowItWorksBinding processedStatus,
      @NonNull LinearLayout statusContainer) {
    this.rootView = rootView;
    this.approvedStatus = approvedStatus;
    this.cancelledStatus = cancelledStatus;
    this.collapse = collapse;
    this.container = container;
    this.declinedStatus = declinedStatus;
    this.pendingStatus = pendingStatus;
    this.processedStatus = processedStatus;
    this.statusContainer = statusContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseItemPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout parameters.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.expense_item_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemPolicyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after a break names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.approved_status;
      View approvedStatus = ViewBindings.findChildViewById(rootView, id);
      if (approvedStatus == null) {
        break missingId;
      }
      ItemExpensesHowItWorksBinding binding_approvedStatus = ItemExpensesHowItWorksBinding.bind(approvedStatus);

      id = R.id.cancelled_status;
      View cancelledStatus = ViewBindings.findChildViewById(rootView, id);
      if (cancelledStatus == null) {
        break missingId;
      }
      ItemExpensesHowItWorksBinding binding_cancelledStatus = ItemExpensesHowItWorksBinding.bind(cancelledStatus);

      id = R.id.collapse;
      ImageButton collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      // No lookup happens here and id does not change. findChildViewById skips rootView itself, so
      // the root is cast to LinearLayout directly. If that cast fails, a ClassCastException is
      // thrown instead of the missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.declined_status;
      View declinedStatus = ViewBindings.findChildViewById(rootView, id);
      if (declinedStatus == null) {
        break missingId;
      }
      ItemExpensesHowItWorksBinding binding_declinedStatus = ItemExpensesHowItWorksBinding.bind(declinedStatus);

      id = R.id.pending_status;
      View pendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatus == null) {
        break missingId;
      }
      ItemExpensesHowItWorksBinding binding_pendingStatus = ItemExpensesHowItWorksBinding.bind(pendingStatus);

      id = R.id.processed_status;
      View processedStatus = ViewBindings.findChildViewById(rootView, id);
      if (processedStatus == null) {
        break missingId;
      }
      ItemExpensesHowItWorksBinding binding_processedStatus = ItemExpensesHowItWorksBinding.bind(processedStatus);

      id = R.id.status_container;
      // Last required child. Reaching the return means all seven lookups succeeded.
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      return new ExpenseItemPolicyBinding((LinearLayout) rootView, binding_approvedStatus,
          binding_cancelledStatus, collapse, container, binding_declinedStatus, binding_pendingStatus,
          binding_processedStatus, statusContainer);
    }
    // Example: if declined_status is absent, id was last set to it, so its resource name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
