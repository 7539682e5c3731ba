/*
 * Binds the knowledge center article list screen: an empty-state text, a RecyclerView, a search
 * input wrapper and a swipe-refresh container under a ConstraintLayout root. Either inflate
 * overload creates the views and calls bind, which is also usable on its own for an existing view
 * tree. bind verifies the four children in a fixed order and throws naming the first one absent,
 * so every field of a returned binding is set. The fields are final and fixed at construction.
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

import com.google.android.material.textfield.TextInputLayout;
import com.selsano.client.mpluscare.R;

public final class FragmentKnowledgeCenterArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kcArticleEmpty;

  @NonNull
  public final RecyclerView kcArticleList;

  /**
   * This is the Material wrapper around the input, not the editable field itself; the field is
   * reached through the wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout kcArticleSearchText;

  @NonNull
  public final SwipeRefreshLayout kcArticleSwipeContainer;

  private FragmentKnowledgeCenterArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kcArticleEmpty, @NonNull RecyclerView kcArticleList,
      @NonNull TextInputLayout kcArticleSearchText,
      @NonNull SwipeRefreshLayout kcArticleSwipeContainer) {
    this.rootView = rootView;
    this.kcArticleEmpty = kcArticleEmpty;
    this.kcArticleList = kcArticleList;
    this.kcArticleSearchText = kcArticleSearchText;
    this.kcArticleSwipeContainer = kcArticleSwipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowledgeCenterArticleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowledgeCenterArticleListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below instead of the inflater, so the return value
    // is always the layout root that bind expects; a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_knowledge_center_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowledgeCenterArticleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the error path can report the exact view that failed.
    // Example: with kc_article_empty and kc_article_list present but kc_article_search_text
    // missing, the third check breaks out and that name is reported.
    missingId: {
      id = R.id.kc_article_empty;
      TextView kcArticleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (kcArticleEmpty == null) {
        break missingId;
      }

      id = R.id.kc_article_list;
      RecyclerView kcArticleList = ViewBindings.findChildViewById(rootView, id);
      if (kcArticleList == null) {
        break missingId;
      }

      id = R.id.kc_article_search_text;
      TextInputLayout kcArticleSearchText = ViewBindings.findChildViewById(rootView, id);
      if (kcArticleSearchText == null) {
        break missingId;
      }

      id = R.id.kc_article_swipe_container;
      SwipeRefreshLayout kcArticleSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kcArticleSwipeContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the view tree is not a ConstraintLayout.
      return new FragmentKnowledgeCenterArticleListBinding((ConstraintLayout) rootView,
          kcArticleEmpty, kcArticleList, kcArticleSearchText, kcArticleSwipeContainer);
    }
    // Executed only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
