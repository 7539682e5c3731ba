/*
 * Binds the contacts dialog layout, exposing its header include, contact list and progress bar.
 * Both inflate overloads inflate the layout without attaching during inflation and then hand the
 * root to bind. bind looks up the header, list and progress bar in that order and wraps the header
 * in its own binding. It throws with the resource name of the first missing id.
 */
package com.lanvalio.feature.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.feature.office.R;

public final class DialogContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header; its getRoot is the view found under contacts_header.
   */
  @NonNull
  public final ViewBottomSheetHeaderBinding contactsHeader;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ProgressBar contactsProgressBar;

  private DialogContactsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomSheetHeaderBinding contactsHeader,
      @NonNull RecyclerView contactsList, @NonNull ProgressBar contactsProgressBar) {
    this.rootView = rootView;
    this.contactsHeader = contactsHeader;
    this.contactsList = contactsList;
    this.contactsProgressBar = contactsProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contacts, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the failed lookup. For example, a layout lacking only
    // contacts_progress_bar passes the first two checks and reports that id.
    missingId: {
      id = R.id.contacts_header;
      View contactsHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactsHeader == null) {
        break missingId;
      }
      // Binding the include may itself throw for views missing inside the header layout, before
      // contacts_list is checked.
      ViewBottomSheetHeaderBinding binding_contactsHeader = ViewBottomSheetHeaderBinding.bind(contactsHeader);

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contacts_progress_bar;
      ProgressBar contactsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contactsProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogContactsBinding((LinearLayout) rootView, binding_contactsHeader,
          contactsList, contactsProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
