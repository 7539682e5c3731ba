/*
 * Binds the messaging layout, rooted in a SwipeRefreshLayout, to a nested alert binding, a text
 * input, its card container, the message list and a warning container. inflate creates the layout
 * and passes its root to bind. bind looks up the five views in field order and wraps the alert
 * view with ViewAlertInlineBinding.bind straight after finding it. It then either builds the
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lanvalio.feature.office.R;

public final class FragmentUnicomBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Nested binding built from the view under fragment_unicom_hipaa_alert, which is the first
   * lookup in bind.
   */
  @NonNull
  public final ViewAlertInlineBinding fragmentUnicomHipaaAlert;

  /**
   * The input and its container are found by separate ids, so both ids must exist in the layout
   * even if one sits inside the other.
   */
  @NonNull
  public final TextInputLayout fragmentUnicomInput;

  @NonNull
  public final MaterialCardView fragmentUnicomInputContainer;

  @NonNull
  public final RecyclerView fragmentUnicomMessageList;

  @NonNull
  public final LinearLayout fragmentUnicomWarningContainer;

  private FragmentUnicomBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ViewAlertInlineBinding fragmentUnicomHipaaAlert,
      @NonNull TextInputLayout fragmentUnicomInput,
      @NonNull MaterialCardView fragmentUnicomInputContainer,
      @NonNull RecyclerView fragmentUnicomMessageList,
      @NonNull LinearLayout fragmentUnicomWarningContainer) {
    this.rootView = rootView;
    this.fragmentUnicomHipaaAlert = fragmentUnicomHipaaAlert;
    this.fragmentUnicomInput = fragmentUnicomInput;
    this.fragmentUnicomInputContainer = fragmentUnicomInputContainer;
    this.fragmentUnicomMessageList = fragmentUnicomMessageList;
    this.fragmentUnicomWarningContainer = fragmentUnicomWarningContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnicomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnicomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the layout root as the return value while the parent still
    // shapes its layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unicom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnicomBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fragment_unicom_hipaa_alert;
      View fragmentUnicomHipaaAlert = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnicomHipaaAlert == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups, so a failure inside ViewAlertInlineBinding.bind
      // surfaces even when later views are also absent.
      ViewAlertInlineBinding binding_fragmentUnicomHipaaAlert = ViewAlertInlineBinding.bind(fragmentUnicomHipaaAlert);

      id = R.id.fragment_unicom_input;
      TextInputLayout fragmentUnicomInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnicomInput == null) {
        break missingId;
      }

      id = R.id.fragment_unicom_input_container;
      MaterialCardView fragmentUnicomInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnicomInputContainer == null) {
        break missingId;
      }

      id = R.id.fragment_unicom_message_list;
      RecyclerView fragmentUnicomMessageList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnicomMessageList == null) {
        break missingId;
      }

      id = R.id.fragment_unicom_warning_container;
      LinearLayout fragmentUnicomWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUnicomWarningContainer == null) {
        break missingId;
      }

      return new FragmentUnicomBinding((SwipeRefreshLayout) rootView,
          binding_fragmentUnicomHipaaAlert, fragmentUnicomInput, fragmentUnicomInputContainer,
          fragmentUnicomMessageList, fragmentUnicomWarningContainer);
    }
    // id still holds the last id tried. If only fragment_unicom_warning_container is missing, the
    // four earlier lookups succeed and the message ends with id/fragment_unicom_warning_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
