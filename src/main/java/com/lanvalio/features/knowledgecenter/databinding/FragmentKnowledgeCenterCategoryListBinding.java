/*
 * Binds the knowledge center category list screen, exposing an empty-state text, a RecyclerView
 * and the swipe-refresh container around it. Both inflate overloads build the tree and pass it to
 * bind, which requires all three children and throws naming the first missing one. The private
 * constructor sets the final fields once, so a returned binding never changes which views it
 * refers to.
 */
package com.lanvalio.features.knowledgecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsano.client.mpluscare.R;

public final class FragmentKnowledgeCenterCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kcCategoryEmptyView;

  @NonNull
  public final RecyclerView kcCategoryList;

  @NonNull
  public final SwipeRefreshLayout kcCategorySwipeContainer;

  private FragmentKnowledgeCenterCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kcCategoryEmptyView, @NonNull RecyclerView kcCategoryList,
      @NonNull SwipeRefreshLayout kcCategorySwipeContainer) {
    this.rootView = rootView;
    this.kcCategoryEmptyView = kcCategoryEmptyView;
    this.kcCategoryList = kcCategoryList;
    this.kcCategorySwipeContainer = kcCategorySwipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeCenterCategoryListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeCenterCategoryListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but not attaching lets the row take the parent's layout params while the
    // root is still returned; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_knowledge_center_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeCenterCategoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check overwrites id before its lookup, so the block exits with id naming the first
    // absent child, checked as kc_category_empty_view, then kc_category_list, then
    // kc_category_swipe_container. Example: if only the list is missing, the second check breaks
    // out and kc_category_list is reported.
    missingId: {
      id = R.id.kc_category_empty_view;
      TextView kcCategoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (kcCategoryEmptyView == null) {
        break missingId;
      }

      id = R.id.kc_category_list;
      RecyclerView kcCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (kcCategoryList == null) {
        break missingId;
      }

      id = R.id.kc_category_swipe_container;
      SwipeRefreshLayout kcCategorySwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kcCategorySwipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the view tree is not a ConstraintLayout.
      return new FragmentKnowledgeCenterCategoryListBinding((ConstraintLayout) rootView,
          kcCategoryEmptyView, kcCategoryList, kcCategorySwipeContainer);
    }
    // Reached only by a break; resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
