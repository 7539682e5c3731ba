/*
 * Hosts the authentication flow. On creation it locks and then disables the app lock, installs the
 * auth navigation graph, and shows a snackbar if the intent carries a logout reason. While the
 * activity is resumed it collects authDoneFlow from the view model, and each emission leaves the
 * flow through authComplete.
 */
package com.selsano.client.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selsano.client.databinding.ActivityAuthBinding
import com.selsano.core.model.consts.user.LogoutReason
import com.selsano.core.ui.R
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.ext.vivagate
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class AuthActivity: Hilt_AuthActivity<ActivityAuthBinding>() {

    private val vM: AuthViewModel by viewModels()

    companion object {
        const val LOGOUT_REASON_INTENT_KEY = "LOGOUT_REASON_INTENT_KEY"
    }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityAuthBinding
        get() = ActivityAuthBinding::inflate


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra or a value of another type becomes null, so no message is shown.
        val logoutReason: LogoutReason? = intent?.getSerializableExtra(LOGOUT_REASON_INTENT_KEY) as? LogoutReason

        applyAuthConfigurationToSecurityViewModel()
        setupNavController(binding.fragmentContainer)

        navController.graph = AuthNavigationFactory.createAuthNavGraph(navController)

        logoutReason?.let {
            showLogoutMessage(logoutReason)
        }

        lifecycleScope.launch {
            // The collection is cancelled when the activity drops below RESUMED and restarted when
            // it resumes, so completion is handled only while the activity is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED){
                launch {
                    vM.authDoneFlow.collect{
                        authComplete()
                    }
                }
            }
        }
    }

    private fun showLogoutMessage(logoutReason: LogoutReason) {
        // Only RESET_PASSWORD produces a message, and every other reason is ignored.
        when (logoutReason) {
            LogoutReason.RESET_PASSWORD -> {
                SnackbarFactory
                    .makeSuccessSnackbarBuilder(binding.root, R.string.reset_password_success)
                    .show()
            }

            else -> {}
        }
    }

    private fun applyAuthConfigurationToSecurityViewModel() {
        appSecurityViewModel.lockApp()
        appSecurityViewModel.disableLock()
    }

    private fun authComplete() {
        // RoutingScreenRoute is an activity destination in the auth graph, and finish then removes
        // this activity from the back stack.
        navController.vivagate(RoutingScreenRoute)

        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }
}
