/*
 * Binds the fragment_payment_webview layout to a WebView and its progress bar. inflate loads the
 * layout and delegates to bind. bind finds the two views by id and, if both exist, wraps them with
 * the ConstraintLayout root.
 */
package com.lanvalio.features.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.family.R;

public final class FragmentPaymentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView paymentWebview;

  @NonNull
  public final ProgressBar paymentWebviewProgressBar;

  private FragmentPaymentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView paymentWebview, @NonNull ProgressBar paymentWebviewProgressBar) {
    this.rootView = rootView;
    this.paymentWebview = paymentWebview;
    this.paymentWebviewProgressBar = paymentWebviewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view afterwards keeps the value
    // passed to bind equal to the layout's own root.
    View root = inflater.inflate(R.layout.fragment_payment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWebviewBinding bind(@NonNull View rootView) {
    // Records which lookup is running, so the error names the WebView or the progress bar,
    // whichever was missing first.
    int id;
    missingId: {
      id = R.id.payment_webview;
      WebView paymentWebview = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebview == null) {
        break missingId;
      }

      id = R.id.payment_webview_progress_bar;
      ProgressBar paymentWebviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebviewProgressBar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout, and a different root
      // type throws a ClassCastException.
      return new FragmentPaymentWebviewBinding((ConstraintLayout) rootView, paymentWebview,
          paymentWebviewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
