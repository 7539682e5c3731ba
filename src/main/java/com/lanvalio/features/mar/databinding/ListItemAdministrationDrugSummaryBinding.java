/*
 * Binds the drug summary card, which holds a body text and a see-more button. Either inflate
 * overload creates the layout and passes it to bind. bind resolves the two children by id, body
 * first, and throws a NullPointerException naming the first one that is missing. On success it
 * returns a holder whose final fields point into that single view tree.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanvalio.features.mar.R;

/**
 * Exposes the body TextView and the MaterialButton directly as public final fields; only the root
 * is kept behind getRoot.
 */
public final class ListItemAdministrationDrugSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView drugSummaryBody;

  @NonNull
  public final MaterialButton drugSummarySeeMore;

  private ListItemAdministrationDrugSummaryBinding(@NonNull MaterialCardView rootView,
                                                   @NonNull TextView drugSummaryBody,
                                                   @NonNull MaterialButton drugSummarySeeMore) {
    this.rootView = rootView;
    this.drugSummaryBody = drugSummaryBody;
    this.drugSummarySeeMore = drugSummarySeeMore;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAdministrationDrugSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which is the form to use when the caller adds the view to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAdministrationDrugSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
    // Inflates unattached and then adds the view by hand, so bind always receives the card itself
    // and never the parent.
    View root = inflater.inflate(R.layout.list_item_administration_drug_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAdministrationDrugSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    // The body is looked up before the button, so when both are missing only the body's id appears
    // in the exception.
    missingId: {
      id = R.id.drug_summary_body;
      TextView drugSummaryBody = ViewBindings.findChildViewById(rootView, id);
      if (drugSummaryBody == null) {
        break missingId;
      }

      id = R.id.drug_summary_see_more;
      MaterialButton drugSummarySeeMore = ViewBindings.findChildViewById(rootView, id);
      if (drugSummarySeeMore == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ListItemAdministrationDrugSummaryBinding((MaterialCardView) rootView,
          drugSummaryBody, drugSummarySeeMore);
    }
    // Runs only when a break skipped the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
