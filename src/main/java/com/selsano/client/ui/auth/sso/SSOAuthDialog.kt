/*
 * Shows a full-screen dialog that loads a sign-in page in a WebView and reacts to what its
 * SSOAuthViewModel emits. The page URL comes from the typed navigation route and is loaded with an
 * Accept-Language header taken from the device locale. The WebView client comes from
 * createWebViewClient, given the WebView and this dialog. View-model flows toggle the progress
 * bar, finish login through the activity-scoped AuthViewModel, open account selection, or show a
 * generic error alert. All WebView cookies are removed when the dialog is dismissed.
 */
package com.selsano.client.ui.auth.sso

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import com.selsano.client.R
import com.selsano.client.databinding.DialogSsoWebviewBinding
import com.selsano.client.ui.auth.AccountSelectorDialogRoute
import com.selsano.client.ui.auth.AuthViewModel
import com.selsano.client.ui.auth.SSODialogRoute
import com.selsano.client.ui.base.BaseFragmentDialogVB
import com.selsano.core.ui.ext.vivagate
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragmentDialogVB::class)
class SSOAuthDialog : Hilt_SSOAuthDialog<DialogSsoWebviewBinding>() {

    init {
        setFullScreenDialog()
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSsoWebviewBinding
        get() = DialogSsoWebviewBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeDialogBtn.setOnClickListener {
            findNavController().popBackStack()
        }
        // Each flow is collected in its own launched coroutine, since a collect call suspends and
        // would otherwise block the collectors after it.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                viewModel.loadingIndicatorFlow.collect { isLoading ->
                    binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.singleAccountResponseFlow.collect {
                    // A single-account result completes login in the shared view model; the
                    // emitted value itself is ignored.
                    authVM.onLoginDone()
                }
            }
            launch {
                viewModel.multiAccountResponseFlow.collect {
                    findNavController().vivagate(AccountSelectorDialogRoute)
                }
            }
            launch {
                // The raw message goes only to the log; the user always sees the fixed
                // unknown-error title and description.
                viewModel.errorMessageFlow.collect { message ->
                    Log.e(TAG, message)
                    DialogsConsolidator.showErrorAlert(
                        requireActivity(),
                        getString(R.string.error_unknown_title),
                        getString(R.string.error_unknown_description)
                    )
                }
            }

        }
        binding.webview.apply {
            // A 1 percent initial scale, with overview mode and a wide viewport, makes the page
            // open zoomed out to fit the screen width.
            setInitialScale(1)
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
            // The extra headers apply only to this first request, not to later navigations inside
            // the page.
            loadUrl(args.url, headers)
            webViewClient = createWebViewClient(this, this@SSOAuthDialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears every cookie in the app's WebView cookie store, so the next sign-in starts
        // without the previous session; the empty callback means completion is not awaited.
        CookieManager.getInstance().removeAllCookies {}
    }

    companion object {
        internal const val TAG = "SSOAuthDialog"
    }

    /**
     * Lazy because the nav controller is only reachable once the dialog is attached;
     * getBackStackEntry throws if no SSODialogRoute entry is on the back stack.
     */
    private val args: SSODialogRoute by lazy {
        findNavController().getBackStackEntry<SSODialogRoute>().toRoute<SSODialogRoute>()
    }
    internal val viewModel: SSOAuthViewModel by viewModels()
    /**
     * Scoped to the activity, so login completion is visible after this dialog closes.
     */
    internal val authVM: AuthViewModel by activityViewModels()

    /**
     * Extra headers for the initial WebView load,
     * providing the Accept-Language header with the system default language.
     */
    internal val headers: Map<String, String>
        get() = mapOf(
            "Accept-Language" to Locale.getDefault().language
        )

}
