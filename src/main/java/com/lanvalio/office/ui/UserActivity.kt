/*
 * Hosts the screens for one office user (caregiver, client or lead), with a toolbar, a bottom
 * navigation bar and a nav host. onCreate hands the profile id and user type from the navigation
 * arguments to UserViewModel. It then collects view-model flows that drive the toolbar title and
 * the schedule tab, and wires the nav controller to the toolbar and bottom bar. A destination
 * listener shows the bottom bar and a search-style home icon only on the four root destinations.
 * Each unlock refreshes permissions, attributes and admin permissions, then checks for an app
 * update, whose result is only logged.
 */
package com.lanvalio.office.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navArgs
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.network.profile.CaregiverProfile
import com.selsano.core.model.office.network.profile.ClientProfile
import com.selsano.core.model.office.network.profile.LeadProfile
import com.selsano.core.model.office.network.profile.UserProfile
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.analytics.AnalyticsViewModel
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ActivityUserBinding
import com.lanvalio.features.shared.PermissionsViewModel
import com.lanvalio.features.shared.ui.base.BaseActivity
import com.lanvalio.features.shared.ui.base.LockableCallbacks
import com.lanvalio.office.ext.fetchSystemColor
import com.lanvalio.office.ext.updateNavigationIconColor
import com.lanvalio.office.model.consts.profile.ClientStatus
import core.common.AppUpdateManager
import core.common.ext.wait
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class UserActivity : Hilt_UserActivity<ActivityUserBinding>() {
    companion object {
        private const val TAG = "UserActivity"
        /**
         * Top-level destinations: on these the bottom bar is shown, the home icon is the user
         * search glyph, and Up finishes the activity instead of popping the back stack.
         */
        private val rootFragments = setOf(
            R.id.fragment_office_profile,
            R.id.fragment_office_schedule,
            R.id.fragment_office_messages,
            R.id.fragment_office_notes
        )
    }

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    private val toolbarViewModel: ToolbarViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    private val permissionsViewModel: PermissionsViewModel by viewModels()
    private val attributesViewModel: AttributesViewModel by viewModels()
    private val adminPermissionsViewModel: AdminPermissionsViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()

    private val args: UserActivityArgs by navArgs()

    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the activity result API requires.
     */
    private val appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onAppUpdateResult(result = result)
        }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityUserBinding
        get() = ActivityUserBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the title and subtitle until one of the toolbar flows below emits.
        setToolbarInfo(ToolbarInfo("", ""))

        setupUnlockCallback()

        val (profileId, userType) = args.profileId to args.userType
        userViewModel.setUserDetails(profileId = profileId, userType = userType)
        // Runs on every creation, including recreation after a configuration change.
        userViewModel.deleteVisitsCache()

        lifecycleScope.launch {
            // All four collectors run while the activity is at least CREATED and are cancelled
            // when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    permissionsViewModel.permissionsUpdated.collect {
                        analyticsViewModel.initializePendoIfNeeded()
                    }
                }
                launch {
                    // Listen for changes in the header.
                    toolbarViewModel.toolbarInfo.collect {
                        setToolbarInfo(it)
                    }
                }
                launch {
                    // Listen for changes in the toolbar
                    userViewModel.userToolbarInfo.collect {
                        setToolbarInfo(it)
                    }
                }
                launch {
                    //Listen for changes in our profile.
                    userViewModel.profile.collect {
                        // Can only reveal the schedule tab, never hide it, so a tab shown earlier
                        // stays visible.
                        checkScheduleVisibility(profile = it)
                    }
                }
            }
        }

        setupNavController(fragmentContainerView = binding.userNavHostFragment)

        binding.toolbar.apply {
            // Passes an empty set rather than rootFragments; the root check for Up is done in
            // onSupportNavigateUp.
            setupToolbarWithGraph(toolbar = this, rootFragments = setOf())
        }

        binding.userBottomNavigationView.setupWithNavController(navController = navController)

        // Lets caregivers see the schedule tab at once, without waiting for the profile to load.
        initialScheduleVisibility(userType = userType)

        binding.appbar.apply {
            setLiftable(true)
            setLifted(true)
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            val isTopLevelDestination = rootFragments.contains(destination.id)

            // Acts only when the bar's current visibility disagrees with the new destination.
            if ((binding.userBottomNavigationView.visibility == View.VISIBLE) != isTopLevelDestination) {
                wait(delay = 400L) {
                    // Re-reads the current destination after the 400 ms delay instead of using the
                    // captured one. For example, if navigation goes from profile to a detail
                    // screen and back to schedule within the delay, the bar stays visible.
                    binding.userBottomNavigationView.isVisible = rootFragments.contains(navController.currentDestination?.id)
                }
            }

            if (isTopLevelDestination) {
                val color = fetchSystemColor(systemColorAttribute = android.R.attr.colorControlNormal)

                binding.toolbar.updateNavigationIconColor(color = color)

                // On root screens the home button shows the search glyph tinted with
                // colorControlNormal; other screens get a tinted back arrow.
                ContextCompat.getDrawable(this@UserActivity, com.selsano.core.designsystem.R.drawable.fa_user_magnifying_glass_solid)?.let {
                    it.setTint(color)

                    supportActionBar?.setHomeAsUpIndicator(it)
                }
            } else {
                val color = fetchSystemColor(systemColorAttribute = android.R.attr.colorControlNormal)

                val drawable = getDrawable(com.selsano.core.designsystem.R.drawable.fa_arrow_left_solid)?.also {
                    it.setTint(color)
                }

                supportActionBar?.setHomeAsUpIndicator(drawable)
            }
        }
    }

    private fun setupUnlockCallback() {
        // The callback runs each time the app is unlocked, so configuration and the update check
        // repeat after every unlock.
        registerLockableCallbacks(lockableCallbacks = object : LockableCallbacks {
            override fun onUnlockCallback() {
                updateAppConfigurations()

                appUpdateManager.checkForUpdate(resultLauncher = appUpdateResultLauncher)
            }
        })
    }

    /**
     * Fires three independent refreshes; the results arrive through the view models' own state,
     * not return values.
     */
    private fun updateAppConfigurations() {
        permissionsViewModel.checkUserAndOrganizationConfigs()
        attributesViewModel.getRemoteAttributes()
        adminPermissionsViewModel.getAdminPermissions()
    }

    override fun onSupportNavigateUp(): Boolean {
        val destination = navController.currentDestination
        // At a root destination there is nothing to pop, so Up closes the activity and returns
        // true to mark it handled.
        if (rootFragments.contains(destination?.id)) {
            finish()

            return true
        }

        return navController.navigateUp(appBarConfiguration = appBarConfiguration)
    }

    /**
     * Colors and centering are reapplied on every call, so each title update also restores the
     * toolbar styling.
     */
    private fun setToolbarInfo(data: ToolbarInfo) {
        binding.toolbar.apply {
            title = data.title

            subtitle = data.subtitle

            // Set the configuration colors and alignment.
            setBackgroundColor(fetchSystemColor(com.google.android.material.R.attr.colorSurface))
            setTitleTextColor(fetchSystemColor(android.R.attr.textColorPrimary))
            setSubtitleTextColor(fetchSystemColor(android.R.attr.textColorPrimary))
            setTitleCentered(true)
            setSubtitleCentered(true)
        }
    }

    /**
     * Runs the caller's block directly on the bound toolbar, so subclasses or fragments can adjust
     * it in place.
     */
    override fun updateToolbar(predicate: Toolbar.() -> Unit) {
        predicate(binding.toolbar)
    }

    /**
     * Clients and leads keep the menu's initial tab visibility here; checkScheduleVisibility may
     * reveal the tab once their profile arrives.
     */
    private fun initialScheduleVisibility(userType: LocalUserType) {
        when (userType) {
            LocalUserType.CAREGIVER -> {
                showScheduleTab()
            }
            LocalUserType.CLIENT -> {
                //Do nothing
            }
            LocalUserType.LEAD -> {
                //Do nothing
            }
        }
    }

    private fun checkScheduleVisibility(profile: UserProfile?) {
        when (profile) {
            is CaregiverProfile -> {
                showScheduleTab()
            }
            is ClientProfile -> {
                // Matches the status string to a ClientStatus name ignoring case, so "prospect"
                // resolves to PROSPECT. A null or unrecognised status gives null, which is not
                // PROSPECT, so the tab is shown.
                val clientStatus = ClientStatus.entries.find { it.name.equals(profile.status, true) }
                if (clientStatus != ClientStatus.PROSPECT) {
                    showScheduleTab()
                }
            }
            is LeadProfile -> {
                //Do nothing
            }
            null -> {
                //Do nothing
            }
        }
    }

    private fun showScheduleTab() {
        // The safe call leaves the menu unchanged if the menu has no schedule item.
        binding.userBottomNavigationView.menu.findItem(R.id.fragment_office_schedule)?.isVisible = true
    }

    private fun onAppUpdateResult(result: ActivityResult) {
        // RESULT_OK and RESULT_CANCELED are logged as info and warning; any other code, such as a
        // flow error, is logged as an error.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                appLogger.i(TAG, "In-app update completed successfully.")
            }
            Activity.RESULT_CANCELED -> {
                appLogger.w(TAG, "In-app update was cancelled or denied.")
            }
            else -> {
                appLogger.e(TAG, "In-app updated failed.")
            }
        }
    }
}
