/*
 * Hosts the category list screen in a ComposeView and routes its refresh and tap callbacks back to
 * the fragment. Each onStart asks the view model to reload the categories. A tapped category
 * navigates to the article list, passing the category's name as the argument.
 */
package com.lanvalio.features.knowledgecenter.ui.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.knowledgecenter.model.KCCategoryUiDto
import dagger.hilt.android.AndroidEntryPoint

/**
 * KnowledgeCenterCategoryListFragment is responsible for Knowledge Center Category List Screen
 */
@AndroidEntryPoint(Fragment::class)
internal class KnowledgeCenterCategoryListFragment : Hilt_KnowledgeCenterCategoryListFragment() {

    /**
     * Scoped to this fragment, so the view model and its loaded list outlive configuration changes
     * for as long as the fragment exists.
     */
    private val vm by viewModels<KnowledgeCenterCategoryListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view detaches, so it matches the fragment's view lifetime.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            // Remembering keyed on the fragment hands the screen the same function references
            // across recompositions instead of new instances each time.
            KCCategoryListScreen(
                onRefresh = remember(this@KnowledgeCenterCategoryListFragment) { this@KnowledgeCenterCategoryListFragment::onRefresh },
                onCategoryTapped = remember(this@KnowledgeCenterCategoryListFragment) { this@KnowledgeCenterCategoryListFragment::onCategoryTapped }
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the article list, so the categories are
        // fetched again whenever the screen becomes visible.
        onRefresh()
    }

    private fun onRefresh() = vm.getCategories()

    private fun onCategoryTapped(category: KCCategoryUiDto) {
        // Only the category name is sent; the article list reads it as its "category" string
        // argument.
        KnowledgeCenterCategoryListFragmentDirections.actionNavKnowledgeCenterToKnowledgeCenterArticleListFragment(
            category = category.name
        ).navigateWith(this@KnowledgeCenterCategoryListFragment)
    }
}
