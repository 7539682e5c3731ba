/*
 * Wraps the inflated drug information layout, whose root is a ConstraintLayout, and holds direct
 * references to its web content view, error display, image list, progress bar and retry button.
 * Callers get an instance from either inflate overload, which inflates the layout and hands the
 * root to bind, or by calling bind on a view they inflated themselves. bind resolves every view up
 * front and throws if any is absent, so a returned instance never holds a null view.
 */
package com.lanvalio.features.mar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanvalio.features.mar.R;

public final class FragmentDrugInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView drugInfoContent;

  @NonNull
  public final LinearLayout drugInfoErrorDisplay;

  @NonNull
  public final RecyclerView drugInfoImageList;

  @NonNull
  public final ProgressBar drugInfoProgressBar;

  @NonNull
  public final MaterialButton drugInfoRetryButton;

  /**
   * Private, so bind is the only place instances are made, and it calls this only after every
   * lookup returned non-null.
   */
  private FragmentDrugInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView drugInfoContent, @NonNull LinearLayout drugInfoErrorDisplay,
      @NonNull RecyclerView drugInfoImageList, @NonNull ProgressBar drugInfoProgressBar,
      @NonNull MaterialButton drugInfoRetryButton) {
    this.rootView = rootView;
    this.drugInfoContent = drugInfoContent;
    this.drugInfoErrorDisplay = drugInfoErrorDisplay;
    this.drugInfoImageList = drugInfoImageList;
    this.drugInfoProgressBar = drugInfoProgressBar;
    this.drugInfoRetryButton = drugInfoRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentDrugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false in the inflate call so parent only supplies layout params
   * for the root; the root is then added by hand if asked, and attachToParent true with a null
   * parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentDrugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drug_info_content;
      WebView drugInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (drugInfoContent == null) {
        break missingId;
      }

      id = R.id.drug_info_error_display;
      LinearLayout drugInfoErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (drugInfoErrorDisplay == null) {
        break missingId;
      }

      id = R.id.drug_info_image_list;
      RecyclerView drugInfoImageList = ViewBindings.findChildViewById(rootView, id);
      if (drugInfoImageList == null) {
        break missingId;
      }

      id = R.id.drug_info_progress_bar;
      ProgressBar drugInfoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (drugInfoProgressBar == null) {
        break missingId;
      }

      id = R.id.drug_info_retry_button;
      MaterialButton drugInfoRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (drugInfoRetryButton == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new FragmentDrugInfoBinding((ConstraintLayout) rootView, drugInfoContent,
          drugInfoErrorDisplay, drugInfoImageList, drugInfoProgressBar, drugInfoRetryButton);
    }
    // Reached only through a break, with id still holding the lookup that failed; e.g. if the
    // content and error display are found but the image list is not, id is
    // R.id.drug_info_image_list and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
