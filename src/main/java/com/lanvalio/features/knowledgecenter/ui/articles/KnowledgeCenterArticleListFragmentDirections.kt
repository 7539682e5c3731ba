/*
 * Builds the navigation action from the article list to one article. The companion factory is the
 * only way to create the private action type, which hands the article id and an optional title to
 * the destination.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.features.knowledgecenter.R

public class KnowledgeCenterArticleListFragmentDirections private constructor() {
  public companion object {
    public fun
        actionKnowledgeCenterArticleListFragmentToKnowledgeCenterArticleFragment(articleId: String,
        title: String? = null): NavDirections =
        ActionKnowledgeCenterArticleListFragmentToKnowledgeCenterArticleFragment(articleId, title)
  }

  private data class ActionKnowledgeCenterArticleListFragmentToKnowledgeCenterArticleFragment(
    val articleId: String,
    val title: String? = null) : NavDirections {
    public override val actionId: Int =
        R.id.action_knowledgeCenterArticleListFragment_to_knowledgeCenterArticleFragment

    /**
     * A new Bundle is built on each read, and a null title is stored as null under its key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("articleId", this.articleId)
        return result
      }
  }
}
