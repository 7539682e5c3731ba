/*
 * Maps a list index to the content type that the selector returns for the item at that index.
 */
package com.lanvalio.features.knowledgecenter.ui.articles

private class KCArticleListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
