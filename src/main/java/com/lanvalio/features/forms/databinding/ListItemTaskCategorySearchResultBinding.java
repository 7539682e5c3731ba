/*
 * Binds list_item_task_category_search_result: a RecyclerView and a title TextView inside a
 * ConstraintLayout root. Both inflate overloads build the tree and delegate to bind. bind requires
 * both children and throws a NullPointerException naming the first id it could not find; otherwise
 * the private constructor stores the three views.
 */
package com.lanvalio.features.forms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvalio.features.forms.R;

public final class ListItemTaskCategorySearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is stored as found; no adapter or layout manager is set on it here, so
   * callers configure it.
   */
  @NonNull
  public final RecyclerView listItemTaskCategorySearchResultList;

  @NonNull
  public final TextView listItemTaskCategorySearchResultTitle;

  private ListItemTaskCategorySearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listItemTaskCategorySearchResultList,
      @NonNull TextView listItemTaskCategorySearchResultTitle) {
    this.rootView = rootView;
    this.listItemTaskCategorySearchResultList = listItemTaskCategorySearchResultList;
    this.listItemTaskCategorySearchResultTitle = listItemTaskCategorySearchResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned detached, inflated with no parent to supply layout params.
   */
  @NonNull
  public static ListItemTaskCategorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskCategorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false prevents attaching during inflation; attachToParent instead triggers addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_task_category_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskCategorySearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the title, so with both absent the error names the list's id.
      id = R.id.list_item_task_category_search_result_list;
      RecyclerView listItemTaskCategorySearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (listItemTaskCategorySearchResultList == null) {
        break missingId;
      }

      id = R.id.list_item_task_category_search_result_title;
      TextView listItemTaskCategorySearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTaskCategorySearchResultTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ListItemTaskCategorySearchResultBinding((ConstraintLayout) rootView,
          listItemTaskCategorySearchResultList, listItemTaskCategorySearchResultTitle);
    }
    // For a missing title, the message ends in ":id/list_item_task_category_search_result_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
