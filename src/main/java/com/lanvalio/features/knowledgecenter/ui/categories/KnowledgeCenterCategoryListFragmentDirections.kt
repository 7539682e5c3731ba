/*
 * Builds the navigation action from the category list to the article list, carrying the category
 * name as a string argument in a Bundle.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.features.knowledgecenter.R

/**
 * The private constructor blocks instances, so callers use only the companion factory.
 */
class KnowledgeCenterCategoryListFragmentDirections private constructor() {
  companion object {
    fun actionNavKnowledgeCenterToKnowledgeCenterArticleListFragment(category: String):
        NavDirections = ActionNavKnowledgeCenterToKnowledgeCenterArticleListFragment(category)
  }

  private data class ActionNavKnowledgeCenterToKnowledgeCenterArticleListFragment(
    val category: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nav_knowledgeCenter_to_knowledgeCenterArticleListFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and the destination must look the value up under
        // the same "category" key.
        val result = Bundle()
        result.putString("category", this.category)
        return result
      }
  }
}
