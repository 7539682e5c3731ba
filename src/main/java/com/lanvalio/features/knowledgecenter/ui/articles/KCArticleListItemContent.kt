/*
 * Renders the item at a given index as a KCArticleListItem and passes the tap callback through
 * unchanged.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvalio.features.knowledgecenter.model.KCArticleDto

private class KCArticleListItemContent(
    private val items: List<Any?>,
    private val onArticleTapped: (KCArticleDto) -> Unit,
    ) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the item at this index is not a KCArticleDto.
        val article = items[index] as KCArticleDto
        KCArticleListItem(article = article, onArticleTapped = onArticleTapped)
    }
}
