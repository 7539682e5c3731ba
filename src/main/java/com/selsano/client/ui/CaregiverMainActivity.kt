/*
 * Hosts the caregiver's main screen: toolbar, navigation drawer and nav graph, plus the flows and
 * dialogs that run around them. onCreate wires navigation and theme, observes caregiver and
 * organization data, and starts lifecycle-scoped collectors for toolbar text, unread message
 * count, announcements and deep links. The drawer starts locked closed, and the registered unlock
 * callback runs config checks, token and update checks, the notification-then-location permission
 * chain, an announcement fetch and offline data fetches. On each resume, if
 * SecurityController.isLocked(true) returns false, push extras and deep links are routed and then
 * removed so a later resume does not repeat them. Announcements are queued and shown one dialog at
 * a time, with each dialog result triggering the next.
 */
package com.selsano.client.ui

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.navArgs
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import coil.load
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.client.databinding.ActivityMainCaregiverBinding
import com.selsano.client.databinding.NavDrawerHeaderBinding
import com.selsano.client.model.dto.CaregiverInfoDto
import com.selsano.client.mpluscare.R as AppR
import com.selsano.client.ui.auth.orgs.OrganizationsViewModel
import com.selsano.client.ui.booking.BookingActivity
import com.selsano.client.ui.broadcasts.BroadcastViewModel
import com.selsano.client.ui.viewmodel.LocationUpdateViewModel
import com.selsano.client.ui.viewmodel.UserViewModel
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.analytics.AnalyticsViewModel
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import com.lanvalio.core.data.repository.analytics.FCMTokenManager
import com.lanvalio.core.security.utils.SecurityController
import com.lanvalio.features.chat.ui.ChatMessagesActivity
import com.lanvalio.features.messages.ui.counts.MessageCountsViewModel
import com.lanvalio.features.shared.PermissionsViewModel
import com.lanvalio.features.shared.ui.DialogsConsolidator
import com.lanvalio.features.shared.ui.activity.WebViewActivity
import com.lanvalio.features.shared.ui.base.BaseActivity
import com.lanvalio.features.shared.ui.base.LockableCallbacks
import com.lanvalio.features.shared.ui.settings.SettingsFragment
import core.common.AppUpdateManager
import core.common.ext.wait
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class CaregiverMainActivity : Hilt_CaregiverMainActivity<ActivityMainCaregiverBinding>() {

    /**
     * Used only from the unlock callback, together with appUpdateResultLauncher.
     */
    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var fcmTokenManager: FCMTokenManager

    /**
     * Asked once per drawer feature for its permission set; only FeaturePermission.VIEW is checked
     * here.
     */
    @Inject
    lateinit var featurePermissionRepository: CaregiverFeaturePermissionRepository

    /**
     * Lazy so the header view is bound on first use, which comes from the caregiver info observer
     * after binding exists; it binds the first header of the drawer.
     */
    private val navDrawerHeaderBinding: NavDrawerHeaderBinding by lazy {
        NavDrawerHeaderBinding.bind(binding.navHostDrawer.getHeaderView(0))
    }
    /**
     * Holds pushIntent, the intent that handlePush and handleDeeplinks read on every resume and
     * strip of the extras they consume.
     */
    private val args: CaregiverMainActivityArgs by navArgs()

    /**
     * viewModels() scopes each of these to this activity, so they survive configuration changes
     * and return the same instance for the same type.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val caregiverOfflineDataViewModel by viewModels<CaregiverOfflineDataViewModel>()
    private val organizationViewModel: OrganizationsViewModel by viewModels()

    internal val permissionsViewModel: PermissionsViewModel by viewModels()
    internal val analyticsViewModel by viewModels<AnalyticsViewModel>()
    internal val broadcastViewModel by viewModels<BroadcastViewModel>()
    private val locationUpdateViewModel by viewModels<LocationUpdateViewModel>()
    internal val toolbarViewModel by viewModels<ToolbarViewModel>()
    internal val messageCountsViewModel by viewModels<MessageCountsViewModel>()
    internal val caregiverAppViewModel by viewModels<CaregiverAppViewModel>()

    /**
     * Queue of pending announcements whose head is the one on screen; it is filled only while
     * empty by handleBroadcasts and drained by the ANNOUNCEMENT_DIALOG result listener.
     */
    private val broadcasts = LinkedList<Broadcast>()

    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the activity is started; this one only routes the update flow's result to onAppUpdateResult
     * for logging.
     */
    private val appUpdateResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            onAppUpdateResult(activityResult)
        }

    // Launch Push notification permission asking if API 33 or newer
    private val postNotificationsPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // A grant continues to the location step; a denial shows the rejected dialog, which
            // itself continues to location on dismissal.
            onPushNotificationPermissionResult(it)
        }

    // Launch Fine Location permission asking
    private val sendLocationUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onFineLocationPermissionResult(it)
        }

    // Launch Background Location permission asking
    private val backgroundLocationPermissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The result is only logged; nothing else depends on it.
            onBackgroundLocationPermissionResult(it)
        }

    /**
     * Factory the base class uses to inflate the layout and expose it as binding.
     */
    override val _ViewBindingInflater: (LayoutInflater) -> ActivityMainCaregiverBinding
        get() = ActivityMainCaregiverBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar becomes the action bar before the graph-aware toolbar setup and the
        // navigation listeners below use it.
        setSupportActionBar(binding.toolbar)
        // Called before any use of navController further down.
        setupNavController(binding.navHostFragment)
        initTheme()
        setupToolbarWithGraph(
            toolbar = binding.toolbar,
            rootFragments = rootFragments,
            drawerLayout = binding.navHostDrawerLayout
        )

        // NavigationUI makes drawer item clicks navigate and keeps the checked item in step with
        // the current destination, matching menu item ids to destination ids.
        binding.navHostDrawer.setupWithNavController(navController)

        // Top-level screens make the app bar non-liftable: at nav_home setLiftable(false), at
        // clientDetailsFragment setLiftable(true).
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.appBarLayout.setLiftable(!rootFragments.contains(destination.id))
        }

        // Every emission re-renders the drawer header; getCaregiverInfo triggers the load that
        // feeds it.
        userViewModel.caregiverInfoObservable.observe(this) { caregiverInfoDto ->
            setupHamburgerMenuInfo(caregiverInfoDto)
        }
        userViewModel.getCaregiverInfo()

        // Each organization emission recomputes drawer item visibility first and then re-checks
        // the current item, because the visibility pass clears every feature item's checked state.
        organizationViewModel.userOrganizationObservable.observe(this) {
            checkNavDrawerFeatures()
            updateNavigationViewSelectedItem()
        }
        organizationViewModel.getOrganization()

        // Lock navigation drawer closed
        binding.navHostDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Registers the work that runs on unlock and the listener that advances the announcement
        // queue.
        setupUnlockCallback()

        // Hides the whole app bar on the check-in/out, client detail and care plan form screens,
        // and shows it elsewhere.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.appBarLayout.isVisible = nonToolbarFragments.contains(destination.id).not()

            // AppBar subtitle is cleared on every destination change
            if (binding.toolbar.subtitle != null) {
                binding.toolbar.subtitle = null
            }
        }
        // Runs once here, since the badge text does not change after creation.
        showNewForAIOption()

        // With Lifecycle.State.CREATED the four collectors run from creation until the activity is
        // destroyed, so they keep collecting while it is stopped; each sits in its own child
        // launch because collect suspends.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch { toolbarViewModel.toolbarInfo.collect { setToolbarInfo(it) } }
                launch { messageCountsViewModel.unreadCount.collect { updateMessagesUnreadCount(it) } }
                launch { broadcastViewModel.broadcasts.collect { handleBroadcasts(it) } }
                // Each emitted URI is wrapped in an ACTION_VIEW intent so
                // NavController.handleDeepLink can match it against the graph.
                launch { caregiverAppViewModel.deepLinkingFlow.collect { navController.handleDeepLink(Intent(Intent.ACTION_VIEW, it)) } }
            }
        }
    }

    /**
     * A null subtitle in data clears the subtitle shown in the toolbar.
     */
    internal fun setToolbarInfo(data: ToolbarInfo) {
        binding.toolbar.title = data.title
        binding.toolbar.subtitle = data.subtitle
    }

    /**
     * Badge text for the messages item, e.g. 0 or any negative count gives null (no badge), 42
     * gives "42", 150 gives "99+"; the styling is reapplied on every call.
     */
    internal fun updateMessagesUnreadCount(unreadCount: Int) {
        val actionView =
            binding.navHostDrawer.menu.findItem(navMessagesId)?.actionView as? TextView
        val text = if (unreadCount < 1) {
            null
        } else if (unreadCount > 99) "99+" else unreadCount.toString()
        actionView?.apply {
            setText(text)
            setTextColor(ContextCompat.getColor(context, AppR.color.chakra_red_500))
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Puts an upper-cased "new" badge on the AI chat drawer item when that item has a TextView
     * action view.
     */
    private fun showNewForAIOption() {
        val actionView =
            binding.navHostDrawer.menu.findItem(aiChatNavId)?.actionView as? TextView
        actionView?.apply {
            setText(getString(AppR.string.ai_chat_new_badge))
            setTextColor(ContextCompat.getColor(context, AppR.color.chakra_purple_500))
            gravity = Gravity.CENTER_VERTICAL
            setTypeface(null, Typeface.BOLD)
            isAllCaps = true
        }
    }

    /**
     * Unread counts are fetched and live updates registered on every resume, paired with the
     * unregister in onPause.
     */
    override fun onResume() {
        super.onResume()
        messageCountsViewModel.getCurrentUnreadCount()
        messageCountsViewModel.registerForMessageCountUpdates()
        // Push and deep-link routing wait until the lock is open, and handlePush runs before
        // handleDeeplinks.
        if (!SecurityController.isLocked(true)) {
            handlePush()
            handleDeeplinks()
        }
    }

    override fun onPause() {
        super.onPause()
        messageCountsViewModel.unregisterFromMessageCountUpdates()
    }

    /**
     * The "url" extra wins over the intent data: with both present only the url is used, and with
     * neither the method returns without changes.
     */
    private fun handleDeeplinks() {
        val data = args.pushIntent?.data
        val url = args.pushIntent?.extras?.getString("url")
        val caregiverUrl = if (null != url) url.toUri() else null
        val deepLinkUri = caregiverUrl ?: data ?: return
        caregiverAppViewModel.processDeepLink(deepLinkUri)

        // Need to remove data/extras to prevent further handling
        args.pushIntent?.data = null
        args.pushIntent?.removeExtra("url")
    }

    /**
     * Up navigation consults appBarConfiguration, so top-level destinations are treated as roots
     * rather than popping the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    /**
     * Returns early when the back stack is empty; otherwise checks the drawer item whose id equals
     * the current destination id, if one exists.
     */
    private fun updateNavigationViewSelectedItem() {
        with(navController.currentBackStackEntry?.destination ?: return) {
            val menuItem = binding.navHostDrawer.menu.findItem(id)
            menuItem?.isChecked = true
        }
    }

    /**
     * Checks every nav drawer feature for [FeaturePermission.VIEW].
     * Navigation elements of the features without it get hidden.
     */
    internal fun checkNavDrawerFeatures() {
        // Visits each feature in CaregiverFeature.navDrawerFeatures, so features outside that list
        // are never hidden or shown here.
        for (feature in CaregiverFeature.navDrawerFeatures) {
            showHideNavDrawerItemByFeature(feature = feature)
        }
    }

    /**
     * Checks if the caregiver has [FeaturePermission.VIEW] assigned to the given
     * [feature] and shows or hides navigation elements accordingly
     *
     * @param feature [CaregiverFeature] that is to be checked and hidden/shown accordingly
     */
    private fun showHideNavDrawerItemByFeature(feature: CaregiverFeature) {
        // Visibility follows VIEW alone; the checked state is cleared so
        // updateNavigationViewSelectedItem can re-mark the current screen afterwards.
        val featureMenuId = getMenuIdForFeature(feature)
        val hasViewPermission = featurePermissionRepository.getPermissionsFor(feature)
            .contains(FeaturePermission.VIEW)
        binding.navHostDrawer.menu.findItem(featureMenuId)?.apply {
            isVisible = hasViewPermission
            isChecked = false
        }
    }

    /**
     * Return the navigation drawer menu ID that corresponds to the given [feature].
     *
     * @param feature [CaregiverFeature] the menu ID for, that should be found
     * @return menu ID that corresponds to the [feature], or 0 if no menu ID exists for
     * the [feature]
     */
    private fun getMenuIdForFeature(feature: CaregiverFeature): Int {
        // The messages, forms, PTO and AI chat ids come from the companion constants that
        // rootFragments also uses, keeping the drawer and the top-level set in agreement.
        return when (feature) {
            CaregiverFeature.CHAT -> R.id.nav_chat
            CaregiverFeature.MESSAGES -> navMessagesId
            CaregiverFeature.VISITS -> R.id.nav_visits
            CaregiverFeature.AVAILABILITY -> R.id.nav_availability
            CaregiverFeature.MY_CLIENTS -> R.id.nav_clients
            CaregiverFeature.TIMESHEETS -> R.id.nav_timesheets
            CaregiverFeature.EXPENSES -> R.id.nav_expenses
            CaregiverFeature.KNOWLEDGE_CENTER -> R.id.nav_knowledgeCenter
            CaregiverFeature.FORMS -> navFormsId
            CaregiverFeature.PTO -> ptoNavId
            CaregiverFeature.AI_CHAT -> aiChatNavId
            else -> 0
        }
    }

    /**
     * Coil shows the placeholder while the avatar loads and the fallback when avatarUrl is null.
     */
    private fun setupHamburgerMenuInfo(caregiverInfoDto: CaregiverInfoDto) {
        with(navDrawerHeaderBinding) {
            navDrawerHeaderCaregiverName.text = caregiverInfoDto.fullName
            navDrawerHeaderCaregiverId.text = caregiverInfoDto.id
            navDrawerHeaderAvatar.load(caregiverInfoDto.avatarUrl) {
                placeholder(AppR.drawable.action_bar_default_avatar)
                fallback(AppR.drawable.action_bar_default_avatar)
            }
        }
    }

    /**
     * The unlock callback runs its steps in sequence, but the fetches only start work;
     * checkPermissions opens the permission dialog chain.
     */
    private fun setupUnlockCallback() {
        registerLockableCallbacks(object : LockableCallbacks {
            override fun onUnlockCallback() {
                permissionsViewModel.checkUserAndOrganizationConfigs()
                fcmTokenManager.checkFCMToken()

                appUpdateManager.checkForUpdate(appUpdateResultLauncher)

                checkPermissions()

                broadcastViewModel.getBroadcasts()
                caregiverOfflineDataViewModel.fetchClients()
                caregiverOfflineDataViewModel.fetchRemoteBookings()
                caregiverOfflineDataViewModel.fetchRemoteSignatures()
                caregiverOfflineDataViewModel.fetchTasksRemotely()
            }
        })
        // Bound to this activity's lifecycle; each result carries the broadcast whose dialog just
        // closed, e.g. with queue [A, B, C], closing A removes A and shows B.
        supportFragmentManager.setFragmentResultListener(
            "ANNOUNCEMENT_DIALOG",
            this
        ) { _, bundle ->
            bundle.getParcelable<Broadcast?>("ANNOUNCEMENT_DIALOG_RESULT")?.let { broadcast ->
                broadcasts.remove(broadcast)
                // When the queue is empty after removal, no further dialog is shown.
                broadcasts.firstOrNull()?.let { nextBroadcast ->
                    wait {
                        navigateWith(
                            directions = MainNavigationDirections.actionGlobalAnnouncementDialog(
                                broadcast = nextBroadcast
                            ),
                            navController = navController
                        )
                    }
                }
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); older versions
     * go straight to the location step, and every branch reaches checkLocation eventually unless
     * the user leaves a dialog open.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                checkLocation()
            } else {
                if (shouldShowRequestPermissionRationale(
                        POST_NOTIFICATIONS
                    )
                ) {
                    showPushNotificationPermissionRationaleDialog()
                } else {
                    postNotificationsPermissionLauncher.launch(POST_NOTIFICATIONS)
                }
            }
        } else {
            checkLocation()
        }
    }

    /**
     * OK requests the permission; "No thanks" shows the rejected dialog, which then moves on to
     * location.
     */
    private fun showPushNotificationPermissionRationaleDialog() {
        DialogsConsolidator.showDialog(this) {
            setTitle(R.string.push_notification_permission_rationale_title)
            setMessage(R.string.push_notification_permission_rationale_message)
            setPositiveButton(AppR.string.okay_short) { _, _ ->
                postNotificationsPermissionLauncher.launch(POST_NOTIFICATIONS)
            }
            setNegativeButton(AppR.string.no_thanks) { _, _ ->
                showRejectedPushNotificationsDialog()
            }
        }
    }

    private fun onPushNotificationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            checkLocation()
        } else {
            showRejectedPushNotificationsDialog()
        }
    }

    /**
     * Any dismissal, including the OK button, runs checkLocation, so the location step follows a
     * refused notification permission.
     */
    private fun showRejectedPushNotificationsDialog() {
        DialogsConsolidator.showDialog(this) {
            setTitle(R.string.push_notification_permission_rejected_title)
            setMessage(R.string.push_notification_permission_rejected_message)
            setPositiveButton(AppR.string.okay_short, null)
            setOnDismissListener {
                checkLocation()
            }
        }
    }

    /**
     * Already granted sends the location at once; a rationale case shows a dialog whose only
     * button starts the request; otherwise the request is launched directly.
     */
    private fun checkLocation() {
        if (checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onFineLocationPermissionResult(isGranted = true)
            return
        }
        if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            DialogsConsolidator.showDialog(this) {
                setTitle(R.string.permission_rationale_dialog_title)
                setMessage(R.string.fine_location_rationale)
                setPositiveButton(AppR.string.action_location_settings) { _, _ ->
                    sendLocationUpdateLauncher.launch(ACCESS_FINE_LOCATION)
                }
            }
            return
        }
        sendLocationUpdateLauncher.launch(ACCESS_FINE_LOCATION)
    }

    /**
     * A denial is only logged; the location update is skipped until the next unlock runs the chain
     * again.
     */
    private fun onFineLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            sendLocationUpdate()
        } else {
            Log.e(TAG, "Fine location permission denied for caregiver last location update")
        }
    }

    private fun onBackgroundLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            Log.i(TAG, "User has granted background location permission")
        } else {
            Log.w(TAG, "User has denied background location permission")
        }
    }

    /**
     * Checks the fine location permission is granted before sending location updates.
     */
    private fun sendLocationUpdate() {
        // Re-reads the permission at send time, since this can be reached from the already-granted
        // path as well as the launcher callback.
        if (checkSelfPermission(ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        locationUpdateViewModel.sendCgLocationUpdate()
    }

    /**
     * Reading navArgs can throw, in which case the push is dropped with an error log; otherwise
     * the first matching extra key decides the route, checked in the order below.
     */
    private fun handlePush() {
        val pushIntent: Intent?
        try {
            pushIntent = args.pushIntent
        } catch (e: Exception) {
            Log.e(TAG, "Unable to handle push notification, because: ${e.message}")
            return
        }
        if (pushIntent != null) {
            var intent: Intent? = null
            // A booking push opens BookingActivity with the booking id copied from "bid".
            if (pushIntent.hasExtra("bid")) {
                intent = Intent(this@CaregiverMainActivity, BookingActivity::class.java)
                intent.putExtra("bookingId", pushIntent.getStringExtra("bid"))
                pushIntent.removeExtra("bid")
            } else if (pushIntent.hasExtra("rid")) {
                intent = chatPushHandling(pushIntent)
            } else if (pushIntent.hasExtra("jobId")) {
                pushIntent.getStringExtra("jobId")
                pushIntent.removeExtra("jobId")
                binding.navHostDrawer.menu.findItem(R.id.nav_visits)?.onNavDestinationSelected(navController)
                return
            } else if (pushIntent.hasExtra("offerJobId")) {
                intent = Intent(this@CaregiverMainActivity, WebViewActivity::class.java)
                intent.putExtra("url", pushIntent.getStringExtra("link"))
                pushIntent.removeExtra("link")
                pushIntent.removeExtra("offerJobId")
            } else if (pushIntent.hasExtra("clientId")) {
                // A missing value returns before removal, so the key stays and is checked again on
                // the next resume.
                val id = pushIntent.getStringExtra("clientId") ?: return
                pushIntent.removeExtra("clientId")
                navigateWith(
                    MainNavigationDirections.actionGlobalNavClientDetails(id),
                    navController
                )
                return
            } else if (pushIntent.hasExtra("paystubId")) {
                val id = pushIntent.getStringExtra("paystubId") ?: return
                pushIntent.removeExtra("paystubId")
                navigateWith(
                    MainNavigationDirections.actionGlobalTimesheetFragment(id),
                    navController
                )
                return
            } else if (pushIntent.hasExtra("kcArticleId")) {
                val id = pushIntent.getStringExtra("kcArticleId") ?: return
                pushIntent.removeExtra("kcArticleId")
                // The article id is embedded in a deep-link URI that the nav graph resolves to the
                // knowledge center article.
                val uri =
                    "viv-app://com.lanvalio.features.knowledgecenter/article/$id".toUri()
                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                navController.navigate(deepLinkRequest)
                return
            } else if (pushIntent.hasExtra("formid")) {
                binding.navHostDrawer.menu.findItem(navFormsId)?.onNavDestinationSelected(
                    navController
                )
                pushIntent.removeExtra("formid")
                return
            }
            if (intent != null) {
                // CLEAR_TOP brings an existing instance of the target activity forward instead of
                // stacking another copy when it is already in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * Consumes "rid" and "title" in every case; an absent room id becomes an empty string. With
     * MESSAGES enabled it opens the messages graph, then navigates to the room by deep link and
     * returns null so handlePush starts nothing; otherwise it returns a ChatMessagesActivity
     * intent.
     */
    private fun chatPushHandling(intent: Intent): Intent? {
        val isMessagesFeature =
            permissionsViewModel.isFeatureEnabledForCaregiver(CaregiverFeature.MESSAGES)
        var intent1: Intent? = null
        val roomId = intent.getStringExtra("rid").orEmpty()
        val title = intent.getStringExtra("title")
        intent.removeExtra("rid")
        intent.removeExtra("title")
        if (isMessagesFeature) {
            binding.navHostDrawer.menu.findItem(navMessagesId)
                ?.onNavDestinationSelected(navController)
            val uri = "viv-app://com.lanvalio.features.messages/room/$roomId?title=$title".toUri()
            val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
            navController.navigate(deepLinkRequest)
        } else {
            intent1 = Intent(this@CaregiverMainActivity, ChatMessagesActivity::class.java)
            intent1.putExtra("rid", roomId)
            intent1.putExtra("title", title)
        }
        return intent1
    }

    /**
     * A new list is taken only when the queue is empty, so emissions arriving while dialogs are
     * still pending are ignored; only the head is shown here and the rest follow through the
     * result listener.
     */
    internal fun handleBroadcasts(broadcasts: List<Broadcast>) {
        if (this.broadcasts.isEmpty()) {
            this.broadcasts.addAll(broadcasts)
            if (this.broadcasts.isNotEmpty()) {
                this.broadcasts.first().let { broadcast ->
                    navigateWith(
                        directions = MainNavigationDirections.actionGlobalAnnouncementDialog(
                            broadcast = broadcast
                        ),
                        navController = navController
                    )
                }
            }
        }
    }

    /**
     * Applies the caller's block with the toolbar as receiver.
     */
    override fun updateToolbar(predicate: Toolbar.() -> Unit) {
        binding.toolbar.predicate()
    }

    /**
     * The update flow's result code is only logged: RESULT_OK as success, RESULT_CANCELED as
     * cancelled, anything else as a failure.
     */
    private fun onAppUpdateResult(result: ActivityResult) {
        when (result.resultCode) {
            RESULT_OK -> {
                appLogger.i(TAG, "In-app update completed successfully.")
            }

            RESULT_CANCELED -> {
                appLogger.w(TAG, "In-app update was cancelled or denied.")
            }

            else -> {
                appLogger.e(TAG, "In-app updated failed.")
            }
        }
    }

    /**
     * The stored theme preference defaults to false, giving light mode when unset.
     */
    private fun initTheme() {
        val shouldBeInDarkMode =
            PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(SettingsFragment.PreferenceKey.THEME.key, false)
        val newNightMode = when (shouldBeInDarkMode) {
            true -> MODE_NIGHT_YES
            else -> MODE_NIGHT_NO
        }

        // From Android 12 (S) the night mode is handed to UiModeManager for the application;
        // earlier versions set it through AppCompatDelegate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getSystemService(UiModeManager::class.java).setApplicationNightMode(
                newNightMode
            )
        } else {
            AppCompatDelegate.setDefaultNightMode(newNightMode)
        }
    }

    companion object {
        /**
         * Drawer and destination ids shared by getMenuIdForFeature, the badges and the sets below.
         */
        private val navMessagesId = AppR.id.messages_graph

        private val navFormsId = R.id.nav_forms
        private val navSettingsId = AppR.id.settings_fragment
        private val ptoNavId = AppR.id.nav_pto
        private val aiChatNavId = R.id.nav_caregiver_ai_chat
        /**
         * Top-level destinations: the toolbar setup treats them as roots, and the liftable
         * listener makes the app bar non-liftable on them.
         */
        val rootFragments = setOf(
            R.id.nav_home,
            R.id.nav_availability,
            R.id.nav_clients,
            R.id.nav_chat,
            navMessagesId,
            navFormsId,
            R.id.nav_expenses,
            R.id.nav_visits,
            R.id.nav_timesheets,
            navSettingsId,
            R.id.nav_knowledgeCenter,
            ptoNavId,
            aiChatNavId
        )
        /**
         * Destinations on which the whole app bar is hidden by the destination listener in
         * onCreate.
         */
        val nonToolbarFragments = setOf(
            R.id.checkInOutErrorFragment,
            R.id.checkInOutOnlineFragment,
            R.id.checkInOutOfflineFragment,
            R.id.clientDetailsFragment,
            R.id.careplanFormFragment
        )
        /**
         * Log tag used by every log call in this activity.
         */
        val TAG = "CaregiverMainActivity"
    }
}
