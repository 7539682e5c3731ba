/*
 * Wraps the billing list row layout so callers reach its three text views as typed fields instead
 * of doing their own lookups. Both inflate overloads build the view tree and pass it to bind,
 * which resolves each child id and constructs the instance. bind can also be called directly on a
 * row view that already exists. The fields are final, so a binding always points at the same views
 * it was built with.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.mpluscare.R;

public final class BillingListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceAmountView;

  @NonNull
  public final TextView invoiceDaeView;

  @NonNull
  public final TextView invoicenumView;

  private BillingListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceAmountView, @NonNull TextView invoiceDaeView,
      @NonNull TextView invoicenumView) {
    this.rootView = rootView;
    this.invoiceAmountView = invoiceAmountView;
    this.invoiceDaeView = invoiceDaeView;
    this.invoicenumView = invoicenumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is forced off here and done
    // below with addView, which throws NullPointerException when attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.billing_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingListviewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break leaves id holding the first missing
    // view, checked in the order invoice_amount_view, invoice_dae_view, invoicenum_view.
    missingId: {
      id = R.id.invoice_amount_view;
      TextView invoiceAmountView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmountView == null) {
        break missingId;
      }

      id = R.id.invoice_dae_view;
      TextView invoiceDaeView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDaeView == null) {
        break missingId;
      }

      id = R.id.invoicenum_view;
      TextView invoicenumView = ViewBindings.findChildViewById(rootView, id);
      if (invoicenumView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new BillingListviewItemBinding((LinearLayout) rootView, invoiceAmountView,
          invoiceDaeView, invoicenumView);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
