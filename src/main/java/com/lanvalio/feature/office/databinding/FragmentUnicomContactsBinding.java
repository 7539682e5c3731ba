/*
 * Binds the contacts layout, rooted in a SwipeRefreshLayout, to an empty-state text, an
 * instruction text and the contacts list. bind finds the three in that order, and a binding exists
 * only if all are present. Otherwise a NullPointerException names the first missing id and no
 * object is built.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class FragmentUnicomContactsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The empty-state text is a separate field from the list, so showing one and hiding the other is
   * left to the code that holds this binding.
   */
  @NonNull
  public final TextView unicomContactsEmptyView;

  @NonNull
  public final TextView unicomContactsInstructions;

  @NonNull
  public final RecyclerView unicomContactsList;

  private FragmentUnicomContactsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView unicomContactsEmptyView, @NonNull TextView unicomContactsInstructions,
      @NonNull RecyclerView unicomContactsList) {
    this.rootView = rootView;
    this.unicomContactsEmptyView = unicomContactsEmptyView;
    this.unicomContactsInstructions = unicomContactsInstructions;
    this.unicomContactsList = unicomContactsList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnicomContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnicomContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true it must be non-null,
    // since it receives addView.
    View root = inflater.inflate(R.layout.fragment_unicom_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnicomContactsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run empty view, then instructions, then list. If the first two exist but
    // unicom_contacts_list does not, id equals R.id.unicom_contacts_list at the break and the
    // message ends with id/unicom_contacts_list.
    missingId: {
      id = R.id.unicom_contacts_empty_view;
      TextView unicomContactsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (unicomContactsEmptyView == null) {
        break missingId;
      }

      id = R.id.unicom_contacts_instructions;
      TextView unicomContactsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (unicomContactsInstructions == null) {
        break missingId;
      }

      id = R.id.unicom_contacts_list;
      RecyclerView unicomContactsList = ViewBindings.findChildViewById(rootView, id);
      if (unicomContactsList == null) {
        break missingId;
      }

      return new FragmentUnicomContactsBinding((SwipeRefreshLayout) rootView,
          unicomContactsEmptyView, unicomContactsInstructions, unicomContactsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
