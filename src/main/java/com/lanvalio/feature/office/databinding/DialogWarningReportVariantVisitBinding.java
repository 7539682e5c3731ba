/*
 * Binds the dialog_warning_report_variant_visit layout, made of a header and three label/value
 * text pairs, to typed fields. Either inflate method produces the view tree and passes it to bind.
 * bind resolves every child by id, wraps the header in its own binding, and fails fast on the
 * first absent view. The resulting object holds only the final references given to its
 * constructor.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogWarningReportVariantVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caregiver;

  @NonNull
  public final TextView caregiverLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  /**
   * This holds a nested binding for the included header layout, not a plain View.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  @NonNull
  public final TextView visitType;

  @NonNull
  public final TextView visitTypeLabel;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private DialogWarningReportVariantVisitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView caregiver, @NonNull TextView caregiverLabel, @NonNull TextView date,
      @NonNull TextView dateLabel, @NonNull ViewBottomSheetHeaderBinding header,
      @NonNull TextView visitType, @NonNull TextView visitTypeLabel) {
    this.rootView = rootView;
    this.caregiver = caregiver;
    this.caregiverLabel = caregiverLabel;
    this.date = date;
    this.dateLabel = dateLabel;
    this.header = header;
    this.visitType = visitType;
    this.visitTypeLabel = visitTypeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningReportVariantVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningReportVariantVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the explicit addView handles
    // attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_warning_report_variant_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningReportVariantVisitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Checks run in field order: caregiver, caregiver_label, date, date_label, header, visit_type,
    // visit_type_label. If both date and visit_type are absent, only date is reported, because the
    // block exits at the first null.
    missingId: {
      id = R.id.caregiver;
      TextView caregiver = ViewBindings.findChildViewById(rootView, id);
      if (caregiver == null) {
        break missingId;
      }

      id = R.id.caregiver_label;
      TextView caregiverLabel = ViewBindings.findChildViewById(rootView, id);
      if (caregiverLabel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is resolved here, but its inner views are left to the nested bind call.
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      id = R.id.visit_type;
      TextView visitType = ViewBindings.findChildViewById(rootView, id);
      if (visitType == null) {
        break missingId;
      }

      id = R.id.visit_type_label;
      TextView visitTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeLabel == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogWarningReportVariantVisitBinding((LinearLayout) rootView, caregiver,
          caregiverLabel, date, dateLabel, binding_header, visitType, visitTypeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
