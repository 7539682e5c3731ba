/*
 * Binds the care plan form screen under a ConstraintLayout root: a header container, a back arrow,
 * a title, and a RecyclerView that displays the form. inflate builds the tree and delegates to
 * bind. bind checks the four children in order and throws on the first missing one, so a returned
 * holder never holds null views.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

/**
 * A view binding object for the layout at {@code R.layout.fragment_careplan_form}.
 */
public final class FragmentCareplanFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentCareplanFormBackArrow;

  /**
   * Binding only finds this RecyclerView by id; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView fragmentCareplanFormDisplay;

  @NonNull
  public final ConstraintLayout fragmentCareplanFormHeader;

  @NonNull
  public final TextView fragmentCareplanFormTitle;

  private FragmentCareplanFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentCareplanFormBackArrow,
      @NonNull RecyclerView fragmentCareplanFormDisplay,
      @NonNull ConstraintLayout fragmentCareplanFormHeader,
      @NonNull TextView fragmentCareplanFormTitle) {
    this.rootView = rootView;
    this.fragmentCareplanFormBackArrow = fragmentCareplanFormBackArrow;
    this.fragmentCareplanFormDisplay = fragmentCareplanFormDisplay;
    this.fragmentCareplanFormHeader = fragmentCareplanFormHeader;
    this.fragmentCareplanFormTitle = fragmentCareplanFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCareplanFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCareplanFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind casts.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_careplan_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCareplanFormBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw. For example, if only the title is missing, the first
    // three checks pass and id is left at R.id.fragment_careplan_form_title.
    missingId: {
      id = R.id.fragment_careplan_form_back_arrow;
      ImageView fragmentCareplanFormBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanFormBackArrow == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_form_display;
      RecyclerView fragmentCareplanFormDisplay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanFormDisplay == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_form_header;
      ConstraintLayout fragmentCareplanFormHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanFormHeader == null) {
        break missingId;
      }

      id = R.id.fragment_careplan_form_title;
      TextView fragmentCareplanFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCareplanFormTitle == null) {
        break missingId;
      }

      // Reached once all four views are present; the cast demands a ConstraintLayout root.
      return new FragmentCareplanFormBinding((ConstraintLayout) rootView,
          fragmentCareplanFormBackArrow, fragmentCareplanFormDisplay, fragmentCareplanFormHeader,
          fragmentCareplanFormTitle);
    }
    // A missing view is reported as a NullPointerException carrying the id's full resource name,
    // never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
