/*
 * Shows a Knowledge Center article as HTML in a web view and draws a centered progress spinner
 * while the view model reports loading. Both view model flows are collected with lifecycle
 * awareness, so collection pauses while the screen is below the started state.
 */
package com.lanvalio.features.knowledgecenter.ui.article

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.selsano.core.designsystem.R
import com.selsano.core.ui.composables.HTMLWebView

@Composable
internal fun KCArticleScreen(model: KnowledgeCenterArticleViewModel = viewModel()) {
    // Until the flow emits, html stays null and the web view receives an empty string.
    val html by model.articleHtml.collectAsStateWithLifecycle(null)
    val progress = model.progress.collectAsStateWithLifecycle(false).value

    HTMLWebView(
        webViewSetup = ::webViewSetup,
        html = html ?: ""
    )

    // The box fills the available space. The indicator's own align places it at the center and
    // overrides the box's TopStart content alignment.
    if (progress) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.Companion.align(Alignment.Center),
                color = colorResource(R.color.maven_blue)
            )
        }
    }
}

/**
 * Sets a plain WebViewClient so that followed links load inside this web view instead of an
 * external browser. Then enables JavaScript and DOM storage, fits wide pages to the view width,
 * and allows zoom.
 */
private fun webViewSetup(webView: WebView) = webView.settings.apply {
    webView.webViewClient = WebViewClient()
    javaScriptEnabled = true
    domStorageEnabled = true
    loadWithOverviewMode = true
    setSupportZoom(true)
}
