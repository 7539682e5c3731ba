package com.selsano.client.ui.auth.sso

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONTokener

/**
 * The SSO sign-in ends on a page of the organization's own server that holds the application
 * configuration(s) as JSON. Each page of that host that finishes loading is read back and, when
 * its text is JSON, handed to [SSOAuthViewModel.parseHtmlResponse]; the identity provider's own
 * pages are left alone.
 */
internal fun createWebViewClient(webView: WebView, dialog: SSOAuthDialog): WebViewClient {
    return object : WebViewClient() {
        // The first page loaded is the organization's SSO start page.
        private var organizationHost: String? = webView.url?.let { Uri.parse(it).host }
        private var handedOver = false

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (organizationHost == null) organizationHost = url?.let { Uri.parse(it).host }
            handedOver = false
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            val host = url?.let { Uri.parse(it).host }
            if (handedOver || host == null || (organizationHost != null && host != organizationHost)) return
            view.evaluateJavascript(READ_PAGE_SCRIPT) { result ->
                // evaluateJavascript hands the string back JSON-encoded ("\u003Chtml>...").
                val html = (runCatching { JSONTokener(result).nextValue() }.getOrNull() as? String)
                    ?: return@evaluateJavascript
                if (!handedOver && looksLikeJson(html)) {
                    handedOver = true
                    dialog.viewModel.parseHtmlResponse(html)
                }
            }
        }
    }
}

private const val READ_PAGE_SCRIPT = "document.documentElement.outerHTML"

/** The page's text, markup left out, starts with an object or a list. */
private fun looksLikeJson(html: String): Boolean {
    val text = html.replace(Regex("<[^>]*>"), "").trim()
    return text.startsWith("{") || text.startsWith("[")
}
