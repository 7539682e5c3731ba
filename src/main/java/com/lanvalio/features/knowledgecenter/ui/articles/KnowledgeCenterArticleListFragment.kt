/*
 * Shows the articles of one category, taken from the navigation arguments, in a Compose screen.
 * The category becomes the toolbar title. The article list is requested from the view model on
 * every start and on each refresh. Tapping an article navigates to its article screen with its
 * title and id.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.features.knowledgecenter.model.KCArticleDto
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment hosting a list of articles from a selected category.
 */
@AndroidEntryPoint(Fragment::class)
class KnowledgeCenterArticleListFragment : Hilt_KnowledgeCenterArticleListFragment() {
  private val args by navArgs<KnowledgeCenterArticleListFragmentArgs>()
  private val articleListViewModel by viewModels<KnowledgeCenterArticleListViewModel>()
  /**
   * Scoped to the activity, so the toolbar info set below reaches the shared toolbar rather than a
   * fragment-local copy.
   */
  private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties disposal of the composition to the view tree's lifecycle, so the composition ends
      // with the fragment's view rather than with the fragment.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        KCArticleListScreen(onRefresh = ::onRefresh) { article ->
          onArticleTapped(article)
        }
      }
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    toolbarViewModel.setToolbarInfo(ToolbarInfo(title = args.category, subtitle = null))
  }

  override fun onStart() {
    super.onStart()
    // Requesting here, not once at creation, reloads the list each time the fragment starts again,
    // such as after navigating back from an article.
    onRefresh()
  }

  private fun onRefresh() {
    articleListViewModel.getArticles(args.category)
  }

  private fun onArticleTapped(article: KCArticleDto) {
    // The list passes both values, although the action itself also accepts a null title.
    KnowledgeCenterArticleListFragmentDirections
      .actionKnowledgeCenterArticleListFragmentToKnowledgeCenterArticleFragment(
        title = article.title,
        articleId = article.id
      )
      .navigateWith(this)
  }
}
