/*
 * Holds one shared composable lambda that shows the article screen with its default view model.
 */
package com.lanvalio.features.knowledgecenter.ui.article

import androidx.compose.runtime.Composable

internal object ComposableSingletonsKnowledgeCenterArticleFragment {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        KCArticleScreen()
    }
}
