/*
 * Wraps the activity_contacts layout, whose only named child is the contact_list RecyclerView.
 * inflate creates the view tree and hands it to bind, which looks up that one child and throws if
 * it is absent, so a returned binding always holds a non-null list and its root.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.R;

// View binding for layout activity_contacts.
public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contactList;

  private ActivityContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contactList) {
    this.rootView = rootView;
    this.contactList = contactList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_list;
      RecyclerView contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }

      // Reached only when contact_list was found; the root is cast to ConstraintLayout here, so a
      // different top element fails with a ClassCastException.
      return new ActivityContactsBinding((ConstraintLayout) rootView, contactList);
    }
    // id can only hold contact_list here, the one id this method looks up, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
