/*
 * Shows recent care plan changes as HTML in a WebView. The "diff" intent extra holds a JSON object
 * whose "careplan", "profile", "home", "med" and "other" keys map to arrays of HTML fragment
 * strings. Each non-empty array becomes a bold header followed by its entries joined in order, and
 * sections appear in that fixed order. A missing extra shows an error toast and closes the screen;
 * if no section produced content, a "no recent changes" toast is shown instead. A progress bar is
 * visible while the WebView loads.
 */
package com.selsano.client.ui.careplan

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.client.R
import com.selsano.core.ui.databinding.LayoutWebviewBinding
import com.lanvalio.features.shared.ui.base.BaseActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CareplanDiffActivity : BaseActivity<LayoutWebviewBinding>() {

    override val usesLegacyActionBarBackButton: Boolean = true
    override val _ViewBindingInflater: (LayoutInflater) -> LayoutWebviewBinding
        get() = LayoutWebviewBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.careplan_diff)
        setUpWebView()

        // The elvis return ends onCreate after onMissingDiff. A string that is not valid JSON
        // makes JSONObject throw JSONException, which is not caught here.
        val diffString = intent.getStringExtra("diff") ?: return onMissingDiff()
        computeDiffAndDisplay(JSONObject(diffString))
    }

    private fun onMissingDiff() {
        Toast.makeText(this, getString(com.selsano.client.mpluscare.R.string.general_error), Toast.LENGTH_LONG).show()
        finish()
    }

    private fun setUpWebView() {
        // The progress bar is shown when a page starts loading and hidden when it finishes.
        binding.webview.webViewClient = object: WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webviewProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webviewProgressBar.visibility = View.GONE
            }
        }
    }

    private fun computeDiffAndDisplay(diff: JSONObject) {

        var message = ""
        message += getHtmlFromDiff(diff,"careplan", "General")
        message += getHtmlFromDiff(diff,"profile", "Profile")
        message += getHtmlFromDiff(diff,"home", "Home Summary")
        message += getHtmlFromDiff(diff,"med", "Medical")
        message += getHtmlFromDiff(diff,"other", "Other Changes")

        // Empty only when every section returned "", meaning each key was missing, was not an
        // array, or held an empty array.
        if (message.isEmpty()) return onNoChanges()

        val mimeType = "text/html"
        val encoding = "UTF-8"
        // A null base URL is passed, and the HTML is loaded as UTF-8 text.
        binding.webview.loadDataWithBaseURL(null, message, mimeType, encoding, null)
    }

    private fun onNoChanges() {
        Toast.makeText(this, getString(R.string.no_recent_changes), Toast.LENGTH_LONG).show()
        finish()
    }

    /**
     * Builds one section. For example, "med": ["<p>a</p>","<p>b</p>"] gives the "Medical" header
     * span, then "</br><p>a</p><p>b</p></br>". Entries are appended as given, so they render as
     * HTML.
     */
    private fun getHtmlFromDiff(completeString: JSONObject, field: String, header: String): String {
        var diffHtml = StringBuilder()
        try {

            val diffChange: JSONArray = completeString.getJSONArray(field)

            if (diffChange.length() > 0) {
                diffHtml = StringBuilder("<span style=\"font-size: 20px; font-family: arial\"><b>$header</b></span></br>")
                for (i in 0 until diffChange.length()) {
                    diffHtml.append(diffChange.getString(i))
                }
                diffHtml.append("</br>")
            }
        } catch (je: JSONException) {
            // A missing key also lands here, so absent sections are skipped but still reported. If
            // a failure happens mid-loop, the header and any earlier entries are still returned.
            FirebaseCrashlytics.getInstance().recordException(je)
        }
        return diffHtml.toString()
    }
}
