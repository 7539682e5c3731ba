package com.lanvalio.office.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.analytics.AnalyticsViewModel
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ActivityOfficeAppBinding
import com.lanvalio.features.shared.PermissionsViewModel
import com.lanvalio.features.shared.ui.base.LockableCallbacks
import com.lanvalio.office.ext.fetchSystemColor
import com.lanvalio.office.ui.messages.central.CentralMessagesViewModel
import core.common.AppUpdateManager
import core.common.logger.appLogger
import com.lanvalio.features.shared.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The office home. Hosts office_graph with a bottom navigation between central schedule, central
 * messages, user search, settings and AI chat. The central schedule and AI chat tabs show only
 * when the organization enables them.
 */
@AndroidEntryPoint(BaseActivity::class)
class OfficeAppActivity : Hilt_OfficeAppActivity<ActivityOfficeAppBinding>() {
    companion object {
        private const val TAG = "OfficeAppActivity"
        private val rootFragments = setOf(
            R.id.fragment_central_schedule,
            R.id.fragment_central_messages,
            R.id.fragment_user_search,
            R.id.fragment_office_settings,
            R.id.nav_office_ai_chat
        )
    }

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    internal lateinit var organizationPrefs: OrganizationPreferences

    private val officeAppViewModel: OfficeAppViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by viewModels()
    private val centralMessagesViewModel: CentralMessagesViewModel by viewModels()
    private val permissionsViewModel: PermissionsViewModel by viewModels()
    private val attributesViewModel: AttributesViewModel by viewModels()
    private val adminPermissionsViewModel: AdminPermissionsViewModel by viewModels()
    private val analyticsViewModel: AnalyticsViewModel by viewModels()

    private val appUpdateResultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            onAppUpdateResult(result = result)
        }

    override val _ViewBindingInflater: (LayoutInflater) -> ActivityOfficeAppBinding
        get() = ActivityOfficeAppBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Visits cached by an earlier session are dropped before the central schedule loads.
        if (savedInstanceState == null) {
            officeAppViewModel.deleteCacheOnStartup()
        }

        setToolbarInfo(ToolbarInfo("", ""))

        setupUnlockCallback()

        setupNavController(binding.officeNavHostFragment)
        setupToolbarWithGraph(binding.officeToolbar, rootFragments)

        setupTabs()
        binding.officeBottomNavigationView.setupWithNavController(navController = navController)

        binding.officeAppBar.apply {
            setLiftable(true)
            setLifted(true)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    permissionsViewModel.permissionsUpdated.collect {
                        analyticsViewModel.initializePendoIfNeeded()
                    }
                }
                launch {
                    toolbarViewModel.toolbarInfo.collect {
                        setToolbarInfo(it)
                    }
                }
                launch {
                    // Badge on the central messages tab: the number of threads with unread
                    // messages, none at zero.
                    centralMessagesViewModel.unreadThreadCount.collect { count ->
                        if (count > 0) {
                            binding.officeBottomNavigationView
                                .getOrCreateBadge(R.id.fragment_central_messages).number = count
                        } else {
                            binding.officeBottomNavigationView
                                .removeBadge(R.id.fragment_central_messages)
                        }
                    }
                }
            }
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            // The bottom navigation shows on the root screens only, and within a root's nested
            // graph (Settings' settings_graph sits two levels under its tab).
            binding.officeBottomNavigationView.isVisible = destination.hierarchy.any { rootFragments.contains(it.id) }
        }

        centralMessagesViewModel.updateUnreadThreadCount()
    }

    /**
     * The central schedule and AI chat tabs follow the organization's settings. With the central
     * schedule off, the graph starts at the user search.
     */
    private fun setupTabs() {
        val organization = organizationPrefs.getPreferences()
        val centralScheduleEnabled = organization?.isMobileOfficeCentralScheduleEnabled == true
        val aiChatEnabled = organization?.isOfficeAIChatEnabled == true

        with(binding.officeBottomNavigationView.menu) {
            findItem(R.id.fragment_central_schedule)?.isVisible = centralScheduleEnabled
            findItem(R.id.nav_office_ai_chat)?.isVisible = aiChatEnabled
        }

        val graph = navController.navInflater.inflate(R.navigation.office_graph)
        graph.setStartDestination(
            if (centralScheduleEnabled) R.id.fragment_central_schedule else R.id.fragment_user_search
        )
        navController.graph = graph
    }

    private fun setupUnlockCallback() {
        registerLockableCallbacks(lockableCallbacks = object : LockableCallbacks {
            override fun onUnlockCallback() {
                permissionsViewModel.checkUserAndOrganizationConfigs()
                attributesViewModel.getRemoteAttributes()
                adminPermissionsViewModel.getAdminPermissions()

                appUpdateManager.checkForUpdate(resultLauncher = appUpdateResultLauncher)
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration = appBarConfiguration) ||
            super.onSupportNavigateUp()

    private fun setToolbarInfo(data: ToolbarInfo) {
        binding.officeToolbar.apply {
            title = data.title
            subtitle = data.subtitle

            setBackgroundColor(fetchSystemColor(com.google.android.material.R.attr.colorSurface))
            setTitleTextColor(fetchSystemColor(android.R.attr.textColorPrimary))
            setSubtitleTextColor(fetchSystemColor(android.R.attr.textColorPrimary))
            setTitleCentered(true)
            setSubtitleCentered(true)
        }
    }

    /**
     * Lets the hosted screens change the toolbar directly.
     */
    override fun updateToolbar(predicate: Toolbar.() -> Unit) {
        predicate(binding.officeToolbar)
    }

    private fun onAppUpdateResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> appLogger.i(TAG, "In-app update completed successfully.")
            Activity.RESULT_CANCELED -> appLogger.w(TAG, "In-app update was cancelled or denied.")
            else -> appLogger.e(TAG, "In-app updated failed.")
        }
    }
}
