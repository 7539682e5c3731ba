/*
 * Shows a timesheet's HTML in a WebView and titles the toolbar with the timesheet number from the
 * navigation arguments. onViewCreated first needs a caregiver id from the injected config
 * repository; without one, it only shows an error toast. With an id, it sets up the WebView
 * client, then, tied to the view lifecycle, collects the view model's HTML flow and asks for the
 * timesheet for that caregiver and paystub. A null HTML value shows the toast instead of loading a
 * page.
 */
package com.selsano.client.ui.timesheet

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.selsano.client.R
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.databinding.LayoutWebviewBinding
import com.lanvalio.core.data.repository.AppUserConfigRepository
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class TimesheetFragment :
    Hilt_TimesheetFragment<LayoutWebviewBinding>() {

    companion object {
        /**
         * Passed with ENCODING to loadDataWithBaseURL, so the string is read as UTF-8 HTML.
         */
        private const val MIME_TYPE = "text/html"
        private const val ENCODING = "UTF-8"
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutWebviewBinding
        get() = LayoutWebviewBinding::inflate

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private val args: TimesheetFragmentArgs by navArgs()
    private val vM by viewModels<TimesheetViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null configuration and a configuration without an id both fall through to the error
        // toast.
        appUserConfigRepository.caregiverConfiguration?.caregiverId?.let { caregiverId ->
            (activity as? AppCompatActivity)?.supportActionBar?.title =
                getString(R.string.fragment_timesheet_title, args.timesheetNum)
            setUpWebView()
            // The collector is launched before getTimesheet is called in the same block.
            repeatOnViewLifecycle(Lifecycle.State.CREATED) {
                launch {
                    vM.timesheetHtml.collect {
                        if (it == null) {
                            showErrorToast()
                            // Skips only this value, so later HTML from the flow still loads.
                            return@collect
                        }
                        // With a null base URL, the page loads as about:blank, so relative links
                        // in the HTML have no base to resolve against.
                        binding.webview.loadDataWithBaseURL(null, it, MIME_TYPE, ENCODING, null)
                    }
                }
                vM.getTimesheet(caregiverId, args.paystubId)
            }
        } ?: run { showErrorToast() }
    }

    private fun setUpWebView() {
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Shown for each page load and hidden again in onPageFinished.
                binding.webviewProgressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.webviewProgressBar.visibility = View.GONE
            }
        }
    }

    private fun showErrorToast() {
        Toast.makeText(
            requireContext(),
            getString(com.selsano.client.mpluscare.R.string.general_error),
            Toast.LENGTH_LONG
        ).show()
    }
}
