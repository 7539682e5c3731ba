/*
 * Holds typed references to a list and a toolbar inside a layout whose root is a
 * CoordinatorLayout, built either by inflating that layout or by binding an existing root. Both
 * inflate overloads end in bind, which looks up the two ids in order and throws, naming the first
 * one that is absent.
 */
package com.selsano.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.selsano.client.R;

public final class FragmentAuthAccountTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView accountTypes;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAuthAccountTypeSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView accountTypes, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountTypes = accountTypes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAccountTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAccountTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_account_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAccountTypeSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; account_types is
    // checked first, so it is reported even if toolbar is absent too.
    missingId: {
      id = R.id.account_types;
      RecyclerView accountTypes = ViewBindings.findChildViewById(rootView, id);
      if (accountTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentAuthAccountTypeSelectorBinding((CoordinatorLayout) rootView, accountTypes,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
