/*
 * Shows a web page in a WebView, with the URL and screen title taken from the launching intent.
 * onCreate turns on JavaScript and DOM storage and shows a progress bar. It then loads the URL
 * with headers built from the JWT in appUserConfigRepository's config and the token in
 * AuthPreferences. When each page finishes, a script adds a hidden class to elements matching
 * .navbar.
 */
package com.lanvalio.features.shared.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.lanvalio.core.preferences.features.auth.AuthPreferences
import com.lanvalio.features.shared.databinding.FragmentWebviewBinding
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity<FragmentWebviewBinding>() {

    companion object {

        const val URL_INTENT_KEY = "url"
        const val TITLE_INTENT_KEY = "title"
    }

    override val _ViewBindingInflater: (inflater: LayoutInflater) -> FragmentWebviewBinding
        get() = FragmentWebviewBinding::inflate

    override val usesLegacyActionBarBackButton: Boolean
        get() = true

    @Suppress("SetJavaScriptEnabled")
    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        title = intent.getStringExtra(TITLE_INTENT_KEY)

        val url = intent.getStringExtra(URL_INTENT_KEY)

        // Without a URL the activity shows a toast and skips the rest of setup, staying open
        // without loading anything.
        if (url == null) {
            Toast.makeText(this, com.selsano.common.R.string.general_error, Toast.LENGTH_LONG).show()
            return
        }

        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true

        binding.webview.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String?) {
                // This runs on every finished page, so the bar is hidden after the first load.
                binding.webviewProgressBar.visibility = View.GONE
                // The script calls $ jQuery-style, so it only acts on pages that define $.
                view.loadUrl("javascript:$(\".navbar\").addClass(\"hidden\");\n")
                super.onPageFinished(view, url)
            }
        }

        binding.webviewProgressBar.visibility = View.VISIBLE
        binding.webview.loadUrl(url, getHeaders())
    }

    @Inject
    lateinit var authPreferences: AuthPreferences

    private fun getHeaders(): Map<String, String> {

        val appConfig = appUserConfigRepository.appConfig

        // If the config or token is null, the string template below puts the text null after
        // Bearer.
        val jwtToken = appConfig?.authenticationToken?.jwtToken
        // A missing auth token is sent as an empty header value.
        val authToken = authPreferences.getAuthToken() ?: ""

        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $jwtToken"
        headers["auth_token"] = authToken
        return headers
    }
}
