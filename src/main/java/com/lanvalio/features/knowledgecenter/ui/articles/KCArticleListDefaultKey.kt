package com.lanvalio.features.knowledgecenter.ui.articles

// Default key selector for list items: no explicit key, so items are keyed by position.
private data object KCArticleListDefaultKey: (Any?) -> Nothing? {
    /**
     * With position keys, reordering the list shifts remembered state between articles.
     */
    override fun invoke(item: Any?) = null
}
