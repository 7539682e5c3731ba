/*
 * Maps a list index to the key that the selector returns for that item.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

private class KCArticleListItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
): (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
