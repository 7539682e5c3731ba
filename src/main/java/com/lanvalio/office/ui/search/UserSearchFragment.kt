/*
 * Drives a user search screen where a toggle picks client, caregiver or lead mode and a text field
 * feeds a debounced search. Each keystroke cancels the pending job and starts a new 500 ms delay,
 * after which onSearchTextChanged either loads recent users (under 3 characters) or asks
 * UserSearchViewModel for up to 20 matches in the configured geos. The view model's results,
 * recents, metadata and progress flows are collected for the view's lifetime, and both lists share
 * one adapter. The searchMode field is the shared state every step reads; it is saved as its enum
 * name and restored by clicking the matching toggle button.
 */
package com.lanvalio.office.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R as DesignR
import com.selsano.core.model.dto.auth.ApplicationConfiguration
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentUserSearchBinding
import com.lanvalio.features.shared.PermissionsViewModel
import com.lanvalio.office.model.dto.UserSearchResultUiDto
import com.lanvalio.office.ui.OfficeAppActivity
import com.lanvalio.office.ui.messages.central.CentralMessagesViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class UserSearchFragment : Hilt_UserSearchFragment<FragmentUserSearchBinding>() {

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Lazy, so the AWS settings are read from the repository once, on first access, and kept for
     * the fragment's life.
     */
    private val awsConfig: AwsConfiguration? by lazy { appConfig?.awsConfiguration }
    /**
     * Falls back to an empty list when there is no app config or no geo configurations; the list
     * is passed unchanged to every live search.
     */
    private val geoIds: List<String> by lazy { appConfig?.geoConfigurations?.map { geo -> geo.geoId } ?: listOf() }

    private val appConfig: ApplicationConfiguration? by lazy { appUserConfigRepository.appConfig }

    private var noGeoDialog: MaterialDialogWrapper? = null

    private var missingDataDialog: MaterialDialogWrapper? = null

    /**
     * Built on first use with whatever awsConfig held then; row clicks are routed to
     * onUserSelected, which hands them to the view model.
     */
    private val searchResultAdapter: UserSearchResultUiDtoAdapter by lazy {
        UserSearchResultUiDtoAdapter(
            awsConfiguration = awsConfig,
            clickHandler = ::onUserSelected
        )
    }

    // Pending search, delayed between keystrokes before invoking live search.
    private var debounceJob: Job? = null

    /**
     * Starts as CLIENT, changes only in onSearchModeChanged and in restoreSearchMode, and chooses
     * the heading and hint text when lists are shown.
     */
    private var searchMode = LocalUserType.CLIENT

    companion object {
        private const val MODE_KEY = "SEARCH_MODE"

        /**
         * Texts of this length or longer run a live search; shorter ones show recent users
         * instead.
         */
        private const val SEARCH_TEXT_LENGTH_THRESHOLD = 3

        /**
         * Typing again within this many milliseconds cancels the pending search.
         */
        private const val SEARCH_DEBOUNCE_DELAY = 500L // Milliseconds

        /**
         * Sent to the view model as the result limit, and compared with the result count to pick
         * the "max" heading.
         */
        private const val MAX_RESULT_SIZE = 20
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserSearchBinding
        get() = FragmentUserSearchBinding::inflate

    private val searchViewModel: UserSearchViewModel by viewModels()
    private val centralMessagesViewModel: CentralMessagesViewModel by activityViewModels()
    private val permissionsViewModel: PermissionsViewModel by activityViewModels()

    /**
     * Allows left swipes only, and only while it is attached, which happens in updateRecentsList
     * when enableRecentDeletion is true; updateResultsList detaches it so search results can't be
     * swiped.
     */
    private val swipeDeletionHelper: ItemTouchHelper = ItemTouchHelper(object: ItemTouchHelper.SimpleCallback(
        // No drag
        0,
        // Left swipe
        ItemTouchHelper.LEFT
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            swipeDir: Int
        ) {
            // Works on a copy because the adapter's current list is read-only; the swiped row is
            // removed by its adapter position and the shorter list is resubmitted, so the row
            // disappears before the view model deletes it.
            val swipeList = searchResultAdapter.currentList.toMutableList()
            val swipedData = swipeList.removeAt(viewHolder.bindingAdapterPosition)
            onRecentSwiped(swipedData)
            updateRecentsList(swipeList)
        }
    })

    /**
     * Checked each time recents are shown, to decide whether the swipe helper is attached.
     */
    private var enableRecentDeletion = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Enable the version of onCreateOptionsMenu that allows for
        // menu item inflation and selection.
        setHasOptionsMenu(true)

        // Initialize dialogs
        initDialogs()

        // Only the newly checked button's event is handled, so the button that becomes unchecked
        // doesn't start a second mode change.
        binding.userSearchModeToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                onSearchModeChanged(checkedId)
            }
        }

        // Init search mode based on view recreation
        restoreSearchMode(savedInstanceState)

        // The listener is added after restoreSearchMode, so the restore clicks don't reach it.
        binding.userSearchText.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, pasted text and deletions included, so each change restarts
            // the debounce.
            override fun afterTextChanged(s: Editable?) {
                // Always cancel the most recent request and start the delay process over
                debounceJob?.cancel()

                // If the text is null, skip
                s ?: return

                // Copy the value for reference; if the user presses a new key, s will change
                // even as we pause before calling the onSearchTextChanged method
                val text = s.toString()

                // The progress bar shows right away while the debounce waits; the progress flow
                // collector hides it again when the view model reports it is done.
                binding.userSearchProgressBar.visibility = VISIBLE
                binding.userSearchResultsHint.visibility = GONE

                // If nothing else updates the search string within the debounce delay, run search
                debounceJob = viewLifecycleOwner.lifecycleScope.launch {
                    // delay is cancellable, so a newer keystroke's cancel() stops the job here.
                    // For example, keys at 0 ms and 300 ms give one search at 800 ms, using the
                    // second text.
                    delay(SEARCH_DEBOUNCE_DELAY)

                    // Invoke the search
                    onSearchTextChanged(searchMode, text)
                }
            }
        })
        // Setup results list and recents list
        binding.userSearchResultsList.apply {
            adapter = searchResultAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Collectors run while the view lifecycle is at least CREATED and are cancelled when the
        // view is destroyed, so binding is only touched while the view exists.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Toss up new options menu whenever the permission set changes
            launch {
                // Rebuilds the options menu, so onCreateOptionsMenu checks the lead-creation
                // setting again.
                permissionsViewModel.permissionsUpdated.collect {
                    activity?.invalidateOptionsMenu()
                }
            }

            launch {
                searchViewModel.resultsFlow.collect {
                    updateResultsList(it)
                }
            }

            launch {
                searchViewModel.recentUsersFlow.collect {
                    updateRecentsList(it)
                }
            }

            launch {
                // Emitted after a user is selected: null shows the missing-data dialog, while a
                // value navigates with its profile id and user type.
                searchViewModel.metadataFlow.collect {
                    // Without metadata the selected user can't be opened
                    if (it == null) {
                        missingDataDialog?.showDialog()
                    } else {
                        val action = UserSearchFragmentDirections.actionFragmentUserSearchToUserActivity(
                            it.profileId,
                            it.userType
                        )
                        action.navigateWith(findNavController())
                    }
                }
            }

            launch {
                searchViewModel.progress.collect {
                    binding.userSearchProgressBar.visibility = if (it) VISIBLE else GONE
                }
            }

        }
        // Tied to STARTED, so the loop below stops when the screen leaves the foreground and
        // restarts from a fresh 30 second wait when it returns.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            // Refresh incoming thread count every 30 seconds
            launch {
                while(true) {
                    delay(30 * 1000)
                    centralMessagesViewModel.updateUnreadThreadCount()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Load the recent users if a search is not yet active
        if ((binding.userSearchText.editText?.text?.length ?: 0) < SEARCH_TEXT_LENGTH_THRESHOLD)
            searchViewModel.loadRecentUsers(searchMode)
    }

    /**
     * With no saved state nothing happens here and searchMode keeps its CLIENT default.
     */
    private fun restoreSearchMode(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val savedMode = savedInstanceState.getString(MODE_KEY)
            if (savedMode != null) {
                // An unknown saved name falls back to CLIENT. The match ignores case.
                searchMode = LocalUserType.entries
                    .firstOrNull { it.name.equals(savedMode, ignoreCase = true) } ?: LocalUserType.CLIENT

                // This will invoke the OnCheckedChangedListener associated with
                // the toggle above.
                when(searchMode) {
                    LocalUserType.CLIENT -> binding.userSearchModeClient.performClick()
                    LocalUserType.CAREGIVER -> binding.userSearchModeCaregiver.performClick()
                    LocalUserType.LEAD -> binding.userSearchModeLead.performClick()
                }
            }
        }
    }

    /**
     * Ids other than the three mode buttons return early and leave the mode unchanged.
     */
    private fun onSearchModeChanged(checkedId: Int) {
        val newSearchMode = when(checkedId) {
            R.id.user_search_mode_client -> LocalUserType.CLIENT
            R.id.user_search_mode_caregiver -> LocalUserType.CAREGIVER
            R.id.user_search_mode_lead -> LocalUserType.LEAD
            else -> return
        }
        updateScreenTitle(newSearchMode)
        setToggleIconVisibility(newSearchMode)
        val searchText = binding.userSearchText.editText?.text?.toString() ?: ""
        // The new mode is passed in explicitly because the searchMode field is only updated on the
        // next line.
        onSearchTextChanged(newSearchMode, searchText)
        searchMode = newSearchMode
    }

    /**
     * Shared by the debounced text watcher and mode changes. Any running search is cancelled
     * before a new request is made, so a slower older search can't replace newer results.
     */
    private fun onSearchTextChanged(searchMode: LocalUserType, searchText: String) {
        val searchTextLengthIsValid = searchText.length >= SEARCH_TEXT_LENGTH_THRESHOLD

        setHintText(searchMode, searchText)

        searchViewModel.cancelSearch()
        if (!searchTextLengthIsValid) {
            searchViewModel.loadRecentUsers(searchMode)
        } else {
            searchViewModel.searchForUsers(searchMode, searchText, geoIds, MAX_RESULT_SIZE)
        }
    }

    /**
     * Both dialogs are built once per view with just an OK button, and onDestroyView destroys
     * them.
     */
    private fun initDialogs() {
        missingDataDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.user_search_missing_data_dialog_title)
            setMessage(R.string.user_search_missing_data_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }

        noGeoDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.user_search_no_geo_dialog_message)
            setPositiveButton(R.string.okay_short, null)
        }

    }

    private fun updateScreenTitle(mode: LocalUserType) {
        val title = when(mode) {
            LocalUserType.CLIENT -> R.string.user_search_client_title
            LocalUserType.CAREGIVER -> R.string.user_search_caregiver_title
            LocalUserType.LEAD -> R.string.user_search_lead_title
        }
        (activity as OfficeAppActivity).updateToolbar {
            setTitle(getString(title))
        }
    }

    /**
     * Only the selected mode's button gets an icon; the other two have theirs cleared.
     */
    private fun setToggleIconVisibility(mode: LocalUserType) {
        binding.userSearchModeClient.icon =
            if (mode == LocalUserType.CLIENT) {
                ContextCompat.getDrawable(binding.root.context, DesignR.drawable.fa_user_solid)
            } else {
                null
            }
        binding.userSearchModeCaregiver.icon =
            if (mode == LocalUserType.CAREGIVER) {
                ContextCompat.getDrawable(binding.root.context, DesignR.drawable.fa_user_nurse_solid)
            } else {
                null
            }
        binding.userSearchModeLead.icon =
            if (mode == LocalUserType.LEAD) {
                ContextCompat.getDrawable(binding.root.context, DesignR.drawable.fa_chart_user_solid)
            } else {
                null
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_top_menu, menu)
        // Missing organization preferences count as disabled, which hides the add-lead item.
        val leadAddEnabled = organizationPreferences.getPreferences()?.officeAppLeadCreation == true
        menu.findItem(R.id.search_menu_add_lead)?.isVisible = leadAddEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.search_menu_add_lead -> {
                // A primary geo is required to create a lead
                val primaryGeoId = appUserConfigRepository.userConfig?.primaryGeoId
                // Returning true marks the click as handled, so nothing else reacts to it.
                if (primaryGeoId == null) {
                    noGeoDialog?.showDialog()
                    return true
                }

                with(UserSearchFragmentDirections.actionFragmentUserSearchToCreateLeadFragment(
                    primaryGeoId
                )) {
                    navigateWith(findNavController())
                }
                true
            }
            // Default to the superclass behavior
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Store as the string instead of the enum
        outState.putSerializable(MODE_KEY, searchMode.name)
    }

    private fun updateResultsList(results: List<UserSearchResultUiDto>) {
        // Detached first so live search results can't be removed by swiping.
        swipeDeletionHelper.attachToRecyclerView(null)
        searchResultAdapter.submitList(results)
        val count = results.size
        // Set heading
        binding.userSearchResultsHint.visibility = GONE
        binding.userSearchResultsDivider.isActivated = true
        binding.userSearchResultsHeading.apply {
            isActivated = true
            text = when(searchMode) {
                // A count equal to MAX_RESULT_SIZE uses the "max" text, since more matches may
                // exist. For example, 20 results use the max string and 7 use the plural form with
                // quantity 7.
                LocalUserType.CLIENT ->
                    if (count == MAX_RESULT_SIZE) getString(
                        R.string.user_search_results_client_max,
                        count
                    ) else resources.getQuantityString(
                        R.plurals.user_search_results_client,
                        count,
                        count
                    )
                LocalUserType.CAREGIVER ->
                    if (count == MAX_RESULT_SIZE) getString(
                        R.string.user_search_results_caregiver_max,
                        count
                    ) else resources.getQuantityString(
                        R.plurals.user_search_results_caregiver,
                        count,
                        count
                    )
                LocalUserType.LEAD ->
                    if (count == MAX_RESULT_SIZE) getString(
                        R.string.user_search_results_lead_max,
                        count
                    ) else resources.getQuantityString(
                        R.plurals.user_search_results_lead,
                        count,
                        count
                    )
            }
        }
    }

    private fun updateRecentsList(recents: List<UserSearchResultUiDto>) {
        // Display the most recent hits by default
        searchResultAdapter.submitList(recents) {
            binding.userSearchResultsList.scrollToPosition(0)
        }

        // Enable recent deletion
        if (enableRecentDeletion)
            swipeDeletionHelper.attachToRecyclerView(binding.userSearchResultsList)

        // Set heading
        val headingRes = when(searchMode) {
            LocalUserType.CLIENT -> R.string.user_search_recent_clients_heading
            LocalUserType.CAREGIVER -> R.string.user_search_recent_caregivers_heading
            LocalUserType.LEAD -> R.string.user_search_recent_leads_heading
        }
        // Recents mode shows the hint and deactivates the heading and divider; updateResultsList
        // does the reverse.
        binding.userSearchResultsHint.visibility = VISIBLE
        binding.userSearchResultsDivider.isActivated = false
        binding.userSearchResultsHeading.apply {
            isActivated = false
            text = getString(headingRes)
        }
    }

    /**
     * Both vals are assigned exactly once in every branch of the when below.
     */
    private fun setHintText(searchMode: LocalUserType, searchText: String) {
        val hintTextId: Int
        val hintTextIconId: Int?

        binding.userSearchResultsHintText.apply {
            text = when {
                // A length of 1 or 2 shows the "type more" instruction with no icon. An empty text
                // or one of 3 or more characters gets the mode's instruction and icon.
                searchText.length in 1 until SEARCH_TEXT_LENGTH_THRESHOLD -> {
                    hintTextId = R.string.user_search_instructions_length
                    hintTextIconId = null
                    getString(hintTextId)
                }
                else -> when (searchMode) {
                    LocalUserType.CLIENT -> {
                        hintTextIconId = DesignR.drawable.fa_user_solid
                        hintTextId = R.string.user_search_instructions_client
                        getString(hintTextId)
                    }

                    LocalUserType.CAREGIVER -> {
                        hintTextIconId = DesignR.drawable.fa_user_nurse_solid
                        hintTextId = R.string.user_search_instructions_caregiver
                        getString(hintTextId)
                    }

                    LocalUserType.LEAD -> {
                        hintTextIconId = DesignR.drawable.fa_chart_user_solid
                        hintTextId = R.string.user_search_instructions_lead
                        getString(hintTextId)
                    }
                }
            }

            // The icon goes in the end slot; a null icon clears any icon set before.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, if (hintTextIconId != null) {
                    ContextCompat.getDrawable(context, hintTextIconId)
                } else null, null,
            )
        }
    }

    private fun onUserSelected(userId: String, selectedMode: LocalUserType) {
        searchViewModel.onUserSelected(userId, selectedMode)
    }

    /**
     * Only client and caregiver rows can be deleted; any other row type returns without calling
     * the view model, though it has already been dropped from the shown list.
     */
    private fun onRecentSwiped(data: UserSearchResultUiDto) {
        val (userId, selectedMode) = when(data) {
            is UserSearchResultUiDto.ClientResultUiDto -> Pair(data.id, LocalUserType.CLIENT)
            is UserSearchResultUiDto.CaregiverResultUiDto -> Pair(data.id, LocalUserType.CAREGIVER)
            // Deletion is not supported for leads
            else -> return
        }
        searchViewModel.deleteRecentUser(userId, selectedMode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Destroy dialogs
        missingDataDialog?.destroy()
        noGeoDialog?.destroy()
    }

}
