/*
 * Shows a web page inside a fragment: onCreate reads the URL and screen title from the navigation
 * arguments, and onViewCreated starts the load behind a progress bar that hides once the page
 * finishes. The url field must be set in onCreate, before the view exists.
 */
package com.lanvalio.features.shared.ui.settings.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.lanvalio.features.shared.databinding.FragmentWebviewBinding

class WebViewFragment : BaseViewBindingFragment<FragmentWebviewBinding>() {

    private var url: String = ""

    override val _ViewBindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentWebviewBinding
        get() = FragmentWebviewBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argsData = WebViewFragmentArgs.fromBundle(requireArguments())
        // Kept in a field because the view is created later; fromBundle throws if the URL or title
        // argument is missing or null.
        this.url = argsData.argUrl

        this.activity?.title = argsData.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The client is installed before loadUrl so the first page's finish callback can hide the
        // progress bar.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.webviewProgressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }

        binding.webviewProgressBar.visibility = View.VISIBLE
        binding.webview.loadUrl(url)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Each time the fragment is shown again, the page returns to its top.
        if (!hidden) {
            binding.webview.scrollTo(0, 0)
        }
    }
}
