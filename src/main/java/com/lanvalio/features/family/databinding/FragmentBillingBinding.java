/*
 * Binds the billing screen layout: a CoordinatorLayout root holding a swipe-refresh container, a
 * list, an empty-state text and a header label. The inflate overloads create the tree and defer to
 * bind, which checks each required child in a fixed order and either returns a fully populated
 * instance or throws naming the first absent id. Every public field is final and set once by the
 * private constructor, so no field is null on any instance bind returns.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.mpluscare.R;

public final class FragmentBillingBinding implements ViewBinding {
  /**
   * Private and typed as CoordinatorLayout; callers get it through getRoot, for example to return
   * it from a fragment's view creation.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout billingSwipeContainer;

  @NonNull
  public final TextView emptyInvoice;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView payHeaderLabel;

  private FragmentBillingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout billingSwipeContainer, @NonNull TextView emptyInvoice,
      @NonNull ListView listView, @NonNull TextView payHeaderLabel) {
    this.rootView = rootView;
    this.billingSwipeContainer = billingSwipeContainer;
    this.emptyInvoice = emptyInvoice;
    this.listView = listView;
    this.payHeaderLabel = payHeaderLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; when attachToParent is true the view is added by
    // hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is shared across steps so the code after the block knows which lookup
    // failed. Example: if billing_swipe_container is present but listView is missing, the block
    // exits at the third check and the message names listView.
    missingId: {
      id = R.id.billing_swipe_container;
      SwipeRefreshLayout billingSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingSwipeContainer == null) {
        break missingId;
      }

      id = R.id.empty_invoice;
      TextView emptyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (emptyInvoice == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pay_header_label;
      TextView payHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (payHeaderLabel == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is some other
      // layout type.
      return new FragmentBillingBinding((CoordinatorLayout) rootView, billingSwipeContainer,
          emptyInvoice, listView, payHeaderLabel);
    }
    // Only runs after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
