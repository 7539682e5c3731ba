/*
 * Binds the dialog_warnings_payroll_balance layout, a header and one error message text, to typed
 * fields. inflate creates the tree and passes it to bind. bind resolves both views, building a
 * nested binding for the header, and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class DialogWarningsPayrollBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  /**
   * Nested binding for the included header layout; reach its inner views through this object.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding header;

  /**
   * Only bind calls this, and only after both lookups have succeeded.
   */
  private DialogWarningsPayrollBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull ViewBottomSheetHeaderBinding header) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningsPayrollBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningsPayrollBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView below attaches the root, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_warnings_payroll_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningsPayrollBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // error_message is looked up before header. If error_message is absent, the header is never
    // searched and the message names error_message.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Its children are resolved by the nested bind call, not by this method.
      ViewBottomSheetHeaderBinding binding_header = ViewBottomSheetHeaderBinding.bind(header);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogWarningsPayrollBalanceBinding((LinearLayout) rootView, errorMessage,
          binding_header);
    }
    // getResourceName converts the int id held at the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
