/*
 * Base activity that adds app-lock security, a forced password reset, logout on an invalid token
 * and a font-size threshold to any subclass. onCreate connects the security launcher and sends
 * security events to LockableViewModel together with the registered LockableCallbacks. It then
 * collects network errors while the activity is at least STARTED. Each onResume sets a process
 * listener that locks the app when it goes to background, re-evaluates the security state and
 * re-checks the password reset. The token-invalid dialog reference is shared by the network
 * collector, onStop, which dismisses it, and onDestroy, which clears it.
 */
package com.lanvalio.features.shared.ui.base

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.core.model.consts.user.LogoutReason
import com.selsano.core.ui.ActivityFontManager
import com.lanvalio.core.data.NetworkEvent
import com.lanvalio.core.data.NetworkEventDispatcher
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.security.utils.AppSecurityViewModel
import com.lanvalio.features.shared.ui.settings.resetpassword.ResetPasswordDialog
import core.common.lifecycle.ProcessLifecycleObserver
import core.common.lifecycle.ProcessLifecycleState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Move all classes and logic to Security module.
 */
@AndroidEntryPoint(AppCompatActivity::class)
@Deprecated("Use Lockable Activity from the Security module")
open class LegacyLockableActivity : Hilt_LegacyLockableActivity() {
    open val usesLegacyActionBarBackButton = false

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    /**
     * Handles security events and logout for this activity.
     */
    val mainViewModel by viewModels<LockableViewModel>()

    /**
     * Responsible for enforcing app lock security and handling unlock and timeout logic.
     */
    internal val appSecurityViewModel: AppSecurityViewModel by viewModels<AppSecurityViewModel>()

    /**
     * Keep this public to be able to interact with callbacks from base activities
     */
    var lockableCallbacks: LockableCallbacks? = null
        /**
         * Only registerLockableCallbacks assigns this, so security events receive null until a
         * subclass registers.
         */
        private set

    /**
     * Holds the last forced-reset dialog so the next check can dismiss it before deciding again.
     */
    private var resetPasswordDialog: ResetPasswordDialog? = null

    /**
     * Dialog shown when [NetworkEventDispatcher.networkErrorChannel] reports an invalid token, informing the user
     * that they need to log back in.
     */
    var tokenInvalidAlertDialog: AlertDialog? = null

    /**
     * Created at construction because attachBaseContext uses it, and that runs before onCreate.
     */
    private val activityFontManager = ActivityFontManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appSecurityViewModel.setupSecurityLauncher(this)
        // The lambda reads lockableCallbacks when each event arrives, so callbacks registered
        // after onCreate are still passed on.
        appSecurityViewModel.setupSecurityEventsListener { securityEvent ->
            mainViewModel.onSecurityEvent(
                securityEvent,
                this,
                lockableCallbacks
            )
        }

        initNetworkUiBridge()

        // Any exception from the action bar is reported to Crashlytics instead of crashing
        // onCreate.
        try {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Listen to process lifecycle state and lock the app when it goes to background.
        ProcessLifecycleObserver.setLifecycleListener { lifecycleState: ProcessLifecycleState ->
            if (lifecycleState == ProcessLifecycleState.BACKGROUND) {
                appSecurityViewModel.lockApp()
            }
        }

        appSecurityViewModel.evaluateSecurityState(this)

        checkIfPasswordResetRequired()
    }

    /**
     * Checks if password reset is required based on user config.
     */
    private fun checkIfPasswordResetRequired() {
        (resetPasswordDialog
            ?: supportFragmentManager.findFragmentByTag(ResetPasswordDialog.TAG) as? ResetPasswordDialog)
            ?.dismissAllowingStateLoss()
        // SSO organizations never get the reset dialog, though the dismissal above still runs
        // first, so an earlier dialog is removed.
        val isSSOEnabled = organizationPreferences.getPreferences()?.usesSSO == true
        if (isSSOEnabled) {
            return
        }
        // A missing user config counts as no reset required.
        val shouldResetPassword = appUserConfigRepository.userConfig?.shouldResetPassword ?: false
        if (shouldResetPassword) {
            val dialog = ResetPasswordDialog.getForcePasswordResetInstance()
            dialog.show(supportFragmentManager, ResetPasswordDialog.TAG)
            // Kept so the next onResume dismisses this dialog before showing another, which avoids
            // stacking dialogs on every resume.
            resetPasswordDialog = dialog
        }
    }

    /**
     * Registers lockable callbacks to listen about unlock successful event
     */
    fun registerLockableCallbacks(lockableCallbacks: LockableCallbacks) {
        this.lockableCallbacks = lockableCallbacks
    }

    /**
     * Treats the home item as back when [usesLegacyActionBarBackButton] is set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (usesLegacyActionBarBackButton && item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Handles overlay dialogs on top of application
     */
    private fun initNetworkUiBridge() {
        lifecycleScope.launch {
            NetworkEventDispatcher.networkErrorChannel
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { errorEvent ->
                when (errorEvent) {
                    NetworkEvent.TOKEN_INVALID -> {
                        // Token errors are ignored entirely while app security is disabled.
                        if(!appSecurityViewModel.isSecurityEnabled) {
                            return@collect
                        }

                        // A burst of TOKEN_INVALID events shows only one dialog while it stays
                        // open.
                        if(tokenInvalidAlertDialog?.isShowing == true) return@collect

                        // Confirming the dialog logs out with INVALID_TOKEN as the reason.
                        tokenInvalidAlertDialog = NetworkEventsDialogsWrapper(context = this@LegacyLockableActivity).showTokenExpiredDialog {
                            mainViewModel.logout(this@LegacyLockableActivity, LogoutReason.INVALID_TOKEN)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Collection pauses below STARTED, so the dialog is closed here, and a fresh event after
        // restart can show it again.
        tokenInvalidAlertDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference so the destroyed activity's dialog is not kept.
        tokenInvalidAlertDialog = null
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Runs after super so the base context is already attached when the font threshold is
        // applied.
        activityFontManager.addFontSizeThreshold(
            activity = this,
            newBase = newBase
        )
    }
}
