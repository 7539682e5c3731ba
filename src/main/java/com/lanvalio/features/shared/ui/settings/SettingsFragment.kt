/*
 * Builds the settings screen, inflating a preference layout chosen by the user's role and routing
 * preference taps to dialogs, navigation, security screens, logout and theme changes. Caregivers
 * also get a sync and server status banner, fed by three sources: WorkManager LiveData for queued
 * work, WorkManager LiveData for running work, and the view model's server status flow. Each
 * source writes its own shared field, and every update redraws the banner from all three fields. A
 * network callback is registered in onResume and removed in onPause, and it asks for a server
 * recheck whenever a network appears or is lost. The biometrics switch ignores taps and is set
 * only from the stored setup state once a security screen returns.
 */
package com.lanvalio.features.shared.ui.settings

import android.app.AlertDialog
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.core.model.consts.analytics.ServerStatusCheckResult
import com.selsano.core.model.consts.user.LogoutReason
import com.selsano.core.model.consts.user.UserRole
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.sync.SyncManager
import com.lanvalio.core.data.util.SyncQueryBuilder
import com.lanvalio.core.network.NetworkService
import com.lanvalio.core.preferences.features.auth.SSOPreferences
import com.lanvalio.core.security.flows.biometrics.BiometricsViewModel
import com.lanvalio.core.security.utils.SecurityNavigationHelper
import com.lanvalio.core.security.utils.SecurityScreenFlow
import com.lanvalio.features.shared.R
import com.lanvalio.features.shared.databinding.FragmentSettingsBinding
import com.lanvalio.features.shared.ui.DialogsConsolidator
import com.lanvalio.features.shared.ui.base.LockableViewModel
import com.lanvalio.features.shared.ui.settings.language.LanguageDialogFragment

import core.common.ext.repeatOnViewLifecycle
import core.common.ext.restart
import core.common.logger.appLogger

import dagger.hilt.android.AndroidEntryPoint

import java.time.Year

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(PreferenceFragmentCompat::class)
class SettingsFragment : Hilt_SettingsFragment() {

    companion object {
        private const val TAG = "SettingsFragment"

        /**
         * Flips the shared localhost flag, shows the new value, has the view model reset its
         * network services and then restarts the activity, so the next screens are built against
         * the switched address; the reset comes before the restart.
         */
        private fun SettingsFragment.toggleLocalHostAndRestart(view: View) {
            NetworkService.toggleUseLocalHostUrl()
            Toast.makeText(
                requireContext(),
                "using LocalHost url = ${NetworkService.shouldUseLocalHostUrl()}",
                Toast.LENGTH_LONG
            ).show()
            settingsVM.resetNetworkServices()

            activity?.restart()
        }
    }

    /**
     * Set in onViewCreated; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentSettingsBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Latest server check result; null means no result has arrived yet, which setSyncStatus shows
     * as the "checking" state.
     */
    private var serverStatus: ServerStatusCheckResult? = null

    @Inject
    lateinit var ssoPreferences: SSOPreferences

    @Inject
    lateinit var syncManager: SyncManager

    /**
     * True while the running-sync query reports at least one WorkInfo; only combined with a
     * non-empty syncItems does it select the "syncing" state.
     */
    private var syncRunning: Boolean = false

    private val settingsVM: SettingsViewModel by viewModels()

    private val biometricsVM: BiometricsViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so the logout call reaches the activity-wide view model
     * rather than one owned by this fragment.
     */
    private val mainViewModel: LockableViewModel by activityViewModels()

    /**
     * Computed once per fragment instance; a null appConfig yields null, which later maps to the
     * default layout and a null troubleshooting argument.
     */
    private val userRole: UserRole? by lazy {
        appUserConfigRepository.appConfig?.determineUserRole()
    }

    private val userIsCaregiver: Boolean by lazy {
        userRole == UserRole.CAREGIVER
    }

    /**
     * Whatever the security screen returned, the switch is refreshed from the real setup state, so
     * an abandoned setup leaves it unchecked.
     */
    private val biometricsSetupLauncher = SecurityNavigationHelper.getSecurityScreenLauncher(this) {
        applyBiometricsRules()
    }

    /**
     * Runs after the user passes the security screen: biometrics is turned off in the stored
     * settings first, then the switch is re-read so it shows the new state.
     */
    private val disableBiometricsLauncher =
        SecurityNavigationHelper.getSecurityScreenLauncher(this) {
            settingsVM.updateSecuritySettings { it.isBiometricsEnabled = false }
            applyBiometricsRules()
        }

    private val resetPinLauncher = SecurityNavigationHelper.getSecurityScreenLauncher(this) {
    }

    /**
     * Both gaining and losing a network trigger a recheck; the result does not come back here but
     * through serverStatusFlow, which initServerStatusCheck collects.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            settingsVM.checkServerStatus()
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            settingsVM.checkServerStatus()
        }
    }

    /**
     * Active sync work from the last LiveData update; its size drives the singular or plural
     * banner text.
     */
    private var syncItems: List<WorkInfo> = emptyList()

    //region Lifecycle Methods
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = Unit

    /**
     * The preference hierarchy is inflated here rather than in onCreatePreferences, which is a
     * no-op, so it already exists when onViewCreated looks up preferences by key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, a CAREGIVER role selects settings_caregiver, while a missing config (null
        // role) falls back to settings_default.
        val preferenceXMLId = when (userRole) {
            null -> R.xml.settings_default
            UserRole.OFFICE -> R.xml.settings_office
            UserRole.CAREGIVER -> R.xml.settings_caregiver
            UserRole.FAMILY -> R.xml.settings_family
            else -> R.xml.settings_default
        }

        addPreferencesFromResource(preferenceXMLId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSettingsBinding.bind(view)
        // The SSO rule removes the reset-password entry before anything else touches the screen,
        // and applyBiometricsRules runs after the listener is attached so the initial switch state
        // comes from the stored setup.
        applySSORules()
        initBiometricsSwitchListener()
        initThemePreference()
        applyBiometricsRules()

        // Three separate coroutines are launched so that each endless collect runs on its own and
        // none blocks the others.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                settingsVM.progressFlow.collect {
                    binding.settingsProgressBar.isVisible = it
                }
            }

            launch {
                // The Boolean from the view model is passed to the alert so it can reflect pending
                // sync work; nothing is shown if the fragment has no context.
                settingsVM.logoutDialogFlow.collect { syncWorkPending ->
                    context?.showLogoutDialog(syncWorkPending)
                }
            }

            launch {
                settingsVM.logoutErrorFlow.collect {
                    context?.showLogoutErrorDialog()
                }
            }
        }

        // Only caregiver layouts show the sync banner, so the observers and server checks are
        // started only for that role.
        if (userIsCaregiver) {
            initServerStatusCheck()
            initSyncStatusChecks()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration in onResume and removal in onPause keep at most one registration of the
        // same callback object at a time.
        if (userIsCaregiver) {
            initConnectivityListener()
        }
    }

    override fun onPause() {
        super.onPause()
        if (userIsCaregiver) {
            unsetConnectivityListener()
        }
    }
    //endregion

    //region Check if able to communicate to back end
    private fun initConnectivityListener() {
        // Listing both WiFi and cellular transports lets either one satisfy the request, as long
        // as the network offers internet capability.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        context?.getSystemService(ConnectivityManager::class.java)?.requestNetwork(request, networkCallback)
    }

    /**
     * Unregistering a callback that was never registered, for example because there was no context
     * in onResume, throws; the exception is logged so onPause cannot crash.
     */
    private fun unsetConnectivityListener() {
        try {
            context?.getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            appLogger.w(TAG, "Exception while unregistering settings network callback: ${e.message}")
        }
    }

    /**
     * Follows the server status while resumed and refreshes the sync status with each result.
     */
    private fun initServerStatusCheck() {
        // The scope ends with the view, and flowWithLifecycle on the fragment lifecycle stops
        // collection below RESUMED and restarts it on resume; each result is stored and the banner
        // is redrawn with the current sync fields.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsVM.serverStatusFlow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { canCommunicateToBackEnd ->
                    serverStatus = canCommunicateToBackEnd
                    setSyncStatus(syncRunning, syncItems, serverStatus)
                }
        }

        // Starts a check right away so the banner can leave the null "checking" state without
        // waiting for a network change.
        settingsVM.checkServerStatus()
    }

    /**
     * The active query gives the list and count of sync work, while the running query only toggles
     * syncRunning; both observers follow the view lifecycle and redraw with the other stored
     * fields.
     */
    private fun initSyncStatusChecks() {
        context?.also { context ->
            WorkManager.getInstance(context).apply {
                val pendingSyncItemsLiveData = getWorkInfosLiveData(SyncQueryBuilder.buildActiveSyncWorkQuery())
                pendingSyncItemsLiveData.observe(viewLifecycleOwner) { latestSyncItems ->
                    syncItems = latestSyncItems
                    setSyncStatus(syncRunning, syncItems, serverStatus)
                }

                val runningSyncItemsLiveData = getWorkInfosLiveData(SyncQueryBuilder.buildRunningSyncQuery())
                runningSyncItemsLiveData.observe(viewLifecycleOwner) { runningSyncItems ->
                    syncRunning = runningSyncItems.isNotEmpty()
                    setSyncStatus(syncRunning, syncItems, serverStatus)
                }
            }
        }
    }

    /**
     * Picks one banner state by precedence: running sync with items, then pending items, then
     * server status. Example: syncRunning true with 3 items gives the plural syncing text with
     * count 3 in blue and no tap action. syncRunning true with an empty list skips the first two
     * branches and shows the server state. With 1 item and nothing running, the banner shows the
     * singular pending text in red and a tap opens the offline dialog.
     */
    private fun setSyncStatus(
        syncRunning: Boolean,
        syncItems: List<WorkInfo>,
        serverStatus: ServerStatusCheckResult?
    ) {
        // LiveData or flow updates can arrive while the fragment has no context; in that case the
        // banner is left as it is.
        val context = context ?: return

        // These values are declared without initial values, so Kotlin requires every branch below
        // to assign all six exactly once.
        val syncStatusText: String
        val connectionStatusText: Int
        val textColor: Int
        val syncStatusDrawable: Int
        val connectionStatusDrawable: Int
        val syncStatusClickAction: ((View) -> Unit)?

        if (syncRunning && syncItems.isNotEmpty()) {
            // The plural string takes the item count as its format argument; the singular string
            // has none.
            syncStatusText =
                if (syncItems.size == 1)
                    context.getString(R.string.settings_sync_status_syncing_single)
                else
                    context.getString(R.string.settings_sync_status_syncing_multiple, syncItems.size)
            connectionStatusText = R.string.settings_server_status_syncing
            textColor = com.selsano.core.designsystem.R.color.blue_700
            syncStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_cloud_with_arrow
            connectionStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_phone_struck
            syncStatusClickAction = null

        } else if (syncItems.isNotEmpty()) {
            syncStatusText =
                if (syncItems.size == 1)
                    context.getString(R.string.settings_sync_status_pending_single)
                else
                    context.getString(R.string.settings_sync_status_pending_multiple, syncItems.size)
            // Pending work with no running sync is shown as offline, whatever serverStatus says.
            connectionStatusText = R.string.settings_server_status_offline
            textColor = com.selsano.core.designsystem.R.color.red_600
            syncStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_cloud_with_exclamation
            connectionStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_no_wifi
            syncStatusClickAction = { showOfflineModeDialog() }

        } else {
            when (serverStatus) {
                ServerStatusCheckResult.GOOD -> {
                    syncStatusText = context.getString(R.string.settings_sync_status_online)
                    connectionStatusText = R.string.settings_server_status_online
                    textColor = com.selsano.core.designsystem.R.color.green_700
                    syncStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_cloud_with_checkmark
                    connectionStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_wifi
                    syncStatusClickAction = { showOnlineModeDialog() }
                }
                null -> {
                    syncStatusText = context.getString(R.string.settings_sync_status_checking)
                    connectionStatusText = R.string.settings_server_status_checking
                    textColor = com.selsano.core.designsystem.R.color.blue_700
                    syncStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_cloud_with_circular_arrow
                    connectionStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_hourglass
                    syncStatusClickAction = null
                }
                else -> {
                    syncStatusText = context.getString(R.string.settings_sync_status_offline)
                    connectionStatusText = R.string.settings_server_status_try_to_connect
                    textColor = com.selsano.core.designsystem.R.color.orange_700
                    syncStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_cloud_with_x
                    connectionStatusDrawable = com.selsano.core.designsystem.R.drawable.ic_tap
                    syncStatusClickAction = { showOfflineModeDialog() }
                }
            }
        }

        // textColor holds a color resource id and is resolved to an ARGB value here; the
        // connection status text color is left unchanged.
        val textColorInt = ContextCompat.getColor(context, textColor)

        // A null action replaces any earlier listener, so states without an action do not keep a
        // stale dialog from a previous state.
        binding.syncContainer.setOnClickListener(syncStatusClickAction)

        binding.syncStatus.apply {
            text = syncStatusText
            setTextColor(textColorInt)
            // The sync icon goes on the start side and the connection icon on the end side; a 0
            // argument means no drawable on that side.
            setCompoundDrawablesWithIntrinsicBounds(
                syncStatusDrawable,
                0,
                0,
                0
            )
        }

        binding.connectionStatus.apply {
            setText(connectionStatusText)
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                connectionStatusDrawable,
                0
            )
        }
    }
    //endregion

    //region Initialisers
    @Suppress("DEPRECATION")
    private fun initBiometricsSwitchListener() {
        // Returns silently when the role's layout has no such key or the preference is not a
        // SwitchPreference.
        val preference =
            findPreference<Preference>(PreferenceKey.SETUP_BIOMETRICS.key) as? SwitchPreference ?: return
        preference.setOnPreferenceChangeListener { _, newValue ->
            when (newValue) {
                // Turning the switch on starts the biometrics setup flow, and
                // biometricsSetupLauncher refreshes the switch afterwards.
                true -> {
                    SecurityNavigationHelper.launchSecurityScreen(
                        requireContext(),
                        biometricsSetupLauncher,
                        SecurityScreenFlow.FLOW_BIOMETRICS_SETUP
                    )
                }
                false -> {
                    // Turning it off first asks for confirmation; Cancel leaves the switch
                    // checked, and only the positive button opens the security screen whose
                    // launcher disables biometrics.
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(getString(R.string.dialog_disable_biometrics_title))
                        .setMessage(getString(R.string.dialog_disable_biometrics_message))
                        .setNegativeButton(R.string.cancel) { _, _ ->
                            //NO-OP
                        }
                        .setPositiveButton(getString(R.string.dialog_disable_biometrics_action_disable)) { _, _ ->
                            SecurityNavigationHelper.launchSecurityScreen(
                                requireContext(),
                                disableBiometricsLauncher,
                                SecurityScreenFlow.FLOW_DEFAULT
                            )
                        }
                        .show()
                }
                else -> {
                    //NO-OP
                }
            }
            //the switch is left unchanged here; applyBiometricsRules sets it once the security screen returns
            false
        }
    }

    @Suppress("DEPRECATION")
    private fun initThemePreference() {
        // Any value other than true is treated as light mode.
        val themeSwitchPreference = findPreference<Preference>(PreferenceKey.THEME.key) as? SwitchPreference ?: return
        themeSwitchPreference.setOnPreferenceChangeListener { _, newValue ->
            val nightMode = when (newValue) {
                true -> {
                    themeSwitchPreference.isChecked = true
                    AppCompatDelegate.MODE_NIGHT_YES
                }
                else -> {
                    themeSwitchPreference.isChecked = false
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            // From Android 12 (S) the night mode is handed to UiModeManager, which stores it per
            // application; older versions set the AppCompat default night mode for the process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requireContext().getSystemService(UiModeManager::class.java).setApplicationNightMode(nightMode)
            } else {
                AppCompatDelegate.setDefaultNightMode(nightMode)
            }
            //the checked state is already set above
            false
        }
    }
    //endregion

    //region Apply Rules
    private fun applyBiometricsRules() {
        // Reads the stored setup state instead of trusting the tap, so the switch cannot show
        // enabled after a cancelled setup.
        val isBiometricsEnabled = biometricsVM.isBiometricsSetup()
        (findPreference<Preference>(PreferenceKey.SETUP_BIOMETRICS.key) as? SwitchPreference)?.isChecked = isBiometricsEnabled
    }

    private fun applySSORules() {
        // Whenever getPreferences returns a non-null value, the reset-password entry is removed
        // from the screen, so its click case below cannot be reached.
        if (ssoPreferences.getPreferences() != null) {
            findPreference<Preference?>(PreferenceKey.RESET_PASSWORD.key)?.also {
                preferenceScreen.removePreference(it)
            }
        }
    }
    //endregion

    //region Preference Clicks
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Returning false for keyless or unknown preferences hands them to the base class's
        // default click handling; true marks the click as handled.
        if (!preference.hasKey()) return false
        return when (preference.key) {
            PreferenceKey.PRIVACY.key -> {
                showPrivacyFragment()
                true
            }
            PreferenceKey.LICENSES.key -> {
                showLicensesActivity()
                true
            }
            PreferenceKey.LOCATION_DISCLOSURE.key -> {
                showLocationDisclosureFragment()
                true
            }
            PreferenceKey.ABOUT.key -> {
                showAboutAlert()
                true
            }
            PreferenceKey.RESET_PASSWORD.key -> {
                SettingsFragmentDirections.actionGlobalResetPasswordDialog().navigateWith(this)
                true
            }
            PreferenceKey.LOGOUT.key -> {
                // No dialog is shown here; the confirmation appears only when logoutDialogFlow
                // emits, and the actual logout runs in showLogoutDialog's confirm action.
                settingsVM.performLogout()
                true
            }
            PreferenceKey.TROUBLESHOOTING.key -> {
                // The role is passed as its enum name, or null when no role could be determined.
                showTroubleshootingFragment(userRole)
                true
            }
            PreferenceKey.LANGUAGE.key -> {
                showLanguageDialog()
                true
            }
            PreferenceKey.RESET_PIN.key -> {
                // Unlike the biometrics flows, this one is started with the activity as context.
                SecurityNavigationHelper.launchSecurityScreen(
                    requireActivity(),
                    resetPinLauncher,
                    SecurityScreenFlow.FLOW_PIN_RESET
                )
                true
            }
            else -> {
                false
            }
        }
    }
    //endregion

    //region Dialogs & Alerts
    private fun showLanguageDialog() {
        // Shown through the child fragment manager under a fixed tag.
        LanguageDialogFragment().show(childFragmentManager, "LANGUAGE_DIALOG")
    }

    //endregion

    //region Fragment Navigation
    private fun showPrivacyFragment() {
        // The localized title and a fixed address are passed as navigation arguments to the web
        // view screen.
        val title = getString(R.string.privacy_webview_title)
        SettingsFragmentDirections
            .actionSettingsFragmentToWebViewFragment("https://company.example/privacy-policy", title)
            .navigateWith(this)
    }

    private fun showLicensesActivity() {
        startActivity(Intent(requireContext(), OssLicensesMenuActivity::class.java))
    }

    private fun showLocationDisclosureFragment() {
        SettingsFragmentDirections.actionSettingsFragmentToLocationDisclosureFragment().navigateWith(this)
    }

    private fun showOnlineModeDialog() {
        DialogsConsolidator.showDialog(requireContext()) {
            setTitle(R.string.settings_online_mode_dialog_title)
            setMessage(R.string.settings_online_mode_dialog_body)
            setPositiveButton(R.string.settings_dialog_button_ok) { _, _ -> }
        }
    }

    private fun showOfflineModeDialog() {
        DialogsConsolidator.showDialog(requireContext()) {
            setTitle(R.string.settings_offline_mode_dialog_title)
            setMessage(R.string.settings_offline_mode_dialog_body)
            setPositiveButton(R.string.settings_dialog_button_ok) { _, _ -> }
            setNegativeButton(R.string.settings_offline_mode_dialog_am_online) { _, _ ->
                setSyncStatus(false, emptyList(), null)
                // overrideInterval = true asks the view model to skip its usual check interval for
                // this request.
                settingsVM.checkServerStatus(overrideInterval = true)
            }
        }
    }

    private fun showAboutAlert() {
        // Falls back to "App" when no context is available; the text is built from the app name, a
        // version string and a number.
        val appName = context?.getString(com.selsano.common.R.string.app_name) ?: "App"
        val title = getString(R.string.about_title)
        var message = getString(R.string.about_text, appName, "3.34.0", 121)
        message += "\n\n${getString(com.selsano.common.R.string.copyright, Year.now().value.toString())}"
        AlertDialog.Builder(activity).setTitle(title).setCancelable(true).setMessage(message).show()
        // The full dialog text is logged after the dialog is shown.
        appLogger.i(TAG, "Has shown dialog with title \"$title\" and message \"$message\".")
    }

    private fun Context.showLogoutDialog(syncWorkPending: Boolean) {
        // The confirm callback logs out through the activity-scoped view model, marked as a
        // user-invoked logout.
        DialogsConsolidator.showLogoutAlert(this, syncWorkPending) {
                mainViewModel.logout(requireActivity(), LogoutReason.USER_INVOKED)
        }
    }

    /**
     * Shown when logoutErrorFlow emits; OK only dismisses the dialog.
     */
    private fun Context.showLogoutErrorDialog() {
        DialogsConsolidator.showDialog(this) {
            setTitle(R.string.settings_log_out_error_title)
            setMessage(R.string.settings_log_out_error_message)
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }
    }

    private fun showTroubleshootingFragment(userRole: UserRole?) {
        // Goes through the generated navigation directions, passing the role name as the argument.
        SettingsFragmentDirections.actionSettingsFragmentToTroubleshootingFragment(userRole?.name)
            .navigateWith(this)
    }
    //endregion

    /**
     * The keys in the settings XML files are plain strings, so we define them here
     * to reference them throughout the code base in a typesafe manner.
     */
    enum class PreferenceKey(val key: String) {
        /**
         * Each key must match the android:key value in the settings XML files exactly, including
         * case and separator style, or lookups and click matching fail.
         */
        LOGOUT("logOut"),
        ABOUT("about"),
        RESET_PASSWORD("resetPassword"),
        TROUBLESHOOTING("troubleshooting"),
        LICENSES("licenses"),
        PRIVACY("privacy"),
        LOCATION_DISCLOSURE("locationDisclosure"),
        LANGUAGE("language"),
        RESET_PIN("reset_pin"),
        SETUP_BIOMETRICS("setup_biometrics"),
        THEME("theme"),
    }
}
