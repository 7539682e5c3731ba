/*
 * Shows a payment portal page inside a WebView and signs the user in by copying the stored auth
 * token and JWT into cookies for the organization base URL. onViewCreated builds the portal
 * address, shows a progress bar until a page finishes loading, sets the cookies and only then
 * calls loadUrl, so the cookies are already in place when the first request is made. Third-party
 * cookies are allowed while the view exists and turned off again in onDestroyView. In onDestroy,
 * both cookies are overwritten with empty-valued ones under the same names.
 */
package com.selsano.family.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.organization.OrganizationHelper
import com.lanvalio.features.family.databinding.FragmentPaymentWebviewBinding
import com.selsano.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class PaymentWebviewFragment : Hilt_PaymentWebviewFragment<FragmentPaymentWebviewBinding>() {

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    @Inject
    lateinit var organizationHelper: OrganizationHelper

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentWebviewBinding =
        FragmentPaymentWebviewBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val baseUrl = organizationHelper.generateOrganizationBaseUrl()
        // This joins the two strings with no separator, so the path only lands under the base URL
        // when the base ends in a slash: "X/" gives "X/family/invoices".
        val paymentPortal = "$baseUrl$PAYMENT_PORTAL_PATH"
        binding.paymentWebview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // This hides the spinner after every finished page, including later navigation
                // inside the portal, while it is made visible only once below.
                binding.paymentWebviewProgressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }
        }
        binding.paymentWebviewProgressBar.visibility = View.VISIBLE
        val authenticationToken = appUserConfigRepository.authenticationToken
        val authToken = authenticationToken?.authToken
        val jwtToken = authenticationToken?.jwtToken
        // With path=/ each cookie covers every path under the base URL, including the portal path.
        val authCookie = "$AUTH_TOKEN_KEY=$authToken; path=/"
        val jwtCookie = "$JWT_KEY=$jwtToken; path=/"
        binding.paymentWebview.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            val cookieManager = CookieManager.getInstance()
            // This grants the WebView third-party cookies, and onDestroyView revokes the grant.
            cookieManager.setAcceptThirdPartyCookies(binding.paymentWebview, true)
            cookieManager.setCookie(baseUrl, authCookie)
            cookieManager.setCookie(baseUrl, jwtCookie)
        }

        binding.paymentWebview.loadUrl(paymentPortal)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the hidden fragment is shown again, the page goes back to its top.
            binding.paymentWebview.scrollTo(0, 0)
        }
    }

    override fun onDestroyView() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.paymentWebview, false)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blank out the session cookies handed to the payment portal
        val baseUrl = organizationHelper.generateOrganizationBaseUrl()
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(baseUrl, EMPTY_AUTH_COOKIE)
        cookieManager.setCookie(baseUrl, EMPTY_JWT_COOKIE)
    }

    companion object {
        private const val PAYMENT_PORTAL_PATH = "family/invoices"
        private const val AUTH_TOKEN_KEY = "authToken"
        private const val JWT_KEY = "token"
        /**
         * These use the same names and path as the cookies set in onViewCreated, so setting them
         * replaces the stored values.
         */
        private const val EMPTY_AUTH_COOKIE = "$AUTH_TOKEN_KEY=''; path=/"
        private const val EMPTY_JWT_COOKIE = "$JWT_KEY=''; path=/"
    }
}
