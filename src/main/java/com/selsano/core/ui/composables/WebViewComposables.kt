/*
 * Hosts an Android WebView inside Compose, showing either a URL or an HTML string. In both, the
 * caller's setup lambda configures the view once when the factory creates it, and the update block
 * loads the content.
 */
package com.selsano.core.ui.composables

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
public fun URLWebView(
    webViewSetup: WebView.() -> Unit,
    url: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply(webViewSetup)
        },
        modifier = modifier,
        update = { webView ->
            webView.loadUrl(url)
        }
    )
}

@Composable
public fun HTMLWebView(
    webViewSetup: WebView.() -> Unit,
    html: String,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply(webViewSetup)
        },
        modifier = modifier,
        update = { webView ->
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    )
}
