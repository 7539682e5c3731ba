/*
 * Ties app locking, forced password resets and token-expiry handling to the lifecycle of a
 * view-binding activity. On creation it sets up the security view model's launcher and an event
 * listener that forwards security events to the lockable view model together with any registered
 * callbacks. While resumed, three coroutines run: network event collection, security evaluation
 * followed by the reset check, and a collector that adds the reset dialog route to the nav graph
 * on demand and navigates to it. Each resume installs a process listener that locks the app on
 * backgrounding.
 */
package com.lanvalio.features.shared.ui.base

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.contains
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.get
import androidx.viewbinding.ViewBinding
import com.selsano.core.model.consts.user.LogoutReason
import com.selsano.core.ui.ActivityFontManager
import com.lanvalio.core.data.NetworkEvent
import com.lanvalio.core.data.NetworkEventDispatcher
import com.lanvalio.core.security.utils.AppSecurityViewModel
import com.lanvalio.features.shared.ui.settings.resetpassword.ResetPasswordDialog
import core.common.lifecycle.ProcessLifecycleObserver
import core.common.lifecycle.ProcessLifecycleState
import kotlinx.coroutines.launch

abstract class LockableActivity<V : ViewBinding> : ViewBindingActivity<V>() {

    /**
     * Read inside the security event lambda at call time, so callbacks registered after onCreate
     * still reach the view model.
     */
    private var lockableCallbacks: LockableCallbacks? = null
    /**
     * Kept so a repeated TOKEN_INVALID replaces the dialog instead of stacking another; dismissed
     * in onStop and released in onDestroy.
     */
    private var tokenInvalidAlertDialog: AlertDialog? = null

    internal val lockableViewModel: LockableViewModel by viewModels()
    internal val appSecurityViewModel: AppSecurityViewModel by viewModels()
    private val activityFontManager = ActivityFontManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appSecurityViewModel.setupSecurityLauncher(this)

        appSecurityViewModel.setupSecurityEventsListener { event ->
            lockableViewModel.onSecurityEvent(event, this, lockableCallbacks)
        }

        lifecycleScope.launch {
            // All three children are cancelled when the activity leaves RESUMED and restarted on
            // the next resume, so the security evaluation and reset check run again on every
            // resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    initNetworkEventsFlow()
                }
                launch {
                    appSecurityViewModel.evaluateSecurityState(this@LockableActivity)
                    // Runs only after evaluateSecurityState returns, since both calls are
                    // sequential in one coroutine.
                    lockableViewModel.checkIfPasswordResetIsRequired()
                }
                launch {
                    lockableViewModel.passwordResetFlow.collect {
                        // the reset password dialog is added to the graph on demand
                        if (!navController.graph.contains(RESET_PASSWORD_ROUTE)) {
                            injectResetPasswordDestinationToCurrentGraph()
                        }

                        // Skips navigation when the dialog is already the current destination, so
                        // repeated emissions do not open it twice.
                        if (navController.currentDestination?.route != RESET_PASSWORD_ROUTE) {
                            navController.navigate(
                                resId = navController.graph[RESET_PASSWORD_ROUTE].id,
                                args = Bundle().apply {
                                    putBoolean(
                                        "REQUIRE_PASSWORD_RESET",
                                        true
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun injectResetPasswordDestinationToCurrentGraph() {
        val myDestination = DialogFragmentNavigatorDestinationBuilder(
            DialogFragmentNavigator(
                context = this,
                fragmentManager = supportFragmentManager,
            ),
            RESET_PASSWORD_ROUTE,
            ResetPasswordDialog::class
        ).apply {
            // Non-null with a default of false, so navigating without arguments still yields a
            // value; the collector above passes true.
            argument("REQUIRE_PASSWORD_RESET") {
                nullable = false
                defaultValue = false
            }
        }
        // Mutates the current graph in place, which is why the collector checks contains before
        // every navigation.
        navController.graph.addDestination(myDestination.build())
    }


    fun registerLockableCallbacks(lockableCallbacks: LockableCallbacks) {
        this.lockableCallbacks = lockableCallbacks
    }

    /**
     * The CREATED bound sits inside the RESUMED scope from onCreate, so collection actually stops
     * whenever that outer scope is cancelled on pause.
     */
    internal suspend fun initNetworkEventsFlow() {
        NetworkEventDispatcher.networkErrorChannel.flowWithLifecycle(
            lifecycle,
            Lifecycle.State.CREATED
        ).collect {
            when (it) {
                NetworkEvent.TOKEN_INVALID -> {
                    tokenInvalidAlertDialog?.dismiss()
                    // After the dismiss above, the old dialog reports not showing, so each
                    // TOKEN_INVALID replaces it with a fresh dialog.
                    if (tokenInvalidAlertDialog?.isShowing != true) {
                        tokenInvalidAlertDialog =
                            NetworkEventsDialogsWrapper(this).showTokenExpiredDialog {
                                lockableViewModel.logout(this, LogoutReason.INVALID_TOKEN)
                            }
                    }
                }

                // Unknown errors are ignored here.
                NetworkEvent.UNKNOWN_ERROR -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on each resume; a BACKGROUND state locks the app and any other state does
        // nothing.
        ProcessLifecycleObserver.setLifecycleListener { appLifecycleState ->
            if (appLifecycleState == ProcessLifecycleState.BACKGROUND) {
                appSecurityViewModel.lockApp()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the dialog once the activity is no longer visible; the reference stays until
        // onDestroy.
        tokenInvalidAlertDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        tokenInvalidAlertDialog = null
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        activityFontManager.addFontSizeThreshold(this, newBase)
    }

    companion object {
        private const val RESET_PASSWORD_ROUTE = "reset_password"
    }
}
