/*
 * Shows a searchable, refreshable list of central messages and opens a chat or text thread when an
 * item is picked. Search text, swipe-to-refresh, the first load and a 30-second poll all end in
 * viewModel.getCentralMessageItems with the current query. The view model's progress flow drives
 * the refresh spinner, and its uiItems flow feeds the adapter. debounceJob is shared between the
 * text watcher and the poll loop, so a search that has not yet run suppresses polling.
 */
package com.lanvalio.office.ui.messages.central

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.OfficeGraphDirections
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentCentralMessagesBinding
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class CentralMessagesFragment : Hilt_CentralMessagesFragment<FragmentCentralMessagesBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCentralMessagesBinding =
        FragmentCentralMessagesBinding::inflate

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    private var debounceJob: Job? = null

    /**
     * activityViewModels scopes the view model to the host activity, so its flows and state
     * outlive this fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: CentralMessagesViewModel by activityViewModels()
    /**
     * Lazy, so the repository is read on first use, which is when the adapter is built in
     * onViewCreated, after Hilt has injected it.
     */
    private val awsConfig: AwsConfiguration? by lazy { appUserConfigRepository.awsConfiguration }
    private val itemAdapter: CentralMessagesUiDtoAdapter by lazy {
        CentralMessagesUiDtoAdapter(awsConfig, ::onChatSelected, ::onTextSelected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.centralMessagesSwipeRefreshContainer.setOnRefreshListener(this)
        binding.centralMessagesSearch.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Cancelling the previous job means only the last edit within
                // SEARCH_DEBOUNCE_DELAY fetches: typing "a" then "ab" 200 ms apart cancels the "a"
                // job and queries "ab" 500 ms after the last key.
                if (debounceJob != null) debounceJob!!.cancel()
                val searchText = s?.toString() ?: ""

                // Launched in the view lifecycle scope, so a pending search is cancelled when the
                // view is destroyed.
                debounceJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(SEARCH_DEBOUNCE_DELAY)
                    viewModel.getCentralMessageItems(searchText)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Setup recycler view
        val divider = binding.centralMessagesList.let { recyclerView ->
            val linearLayoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = itemAdapter
            // The divider takes the layout manager's orientation, so it matches the list
            // direction.
            MaterialDividerItemDecoration(recyclerView.context, linearLayoutManager.orientation).apply {
                setDividerColorResource(
                    recyclerView.context,
                    R.color.messages_central_divider
                )
            }
        }
        binding.centralMessagesList.addItemDecoration(divider)

        repeatOnViewLifecycle (Lifecycle.State.CREATED){
            // Progress indicator
            launch {
                viewModel.progress.collect { isProgress ->
                    binding.centralMessagesSwipeRefreshContainer.isRefreshing = isProgress
                    // Each time progress turns true, the unread thread count is refreshed as well.
                    if (isProgress) viewModel.updateUnreadThreadCount()
                }
            }

            // Response
            launch {
                viewModel.uiItems.collect { items -> itemAdapter.submitList(items) }
            }

            // Perform initial get request
            onRefresh()
        }

        // Periodically refresh every POLLING_INTERVAL after life cycle start state, unless a search is pending
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                while (true) {
                    delay(POLLING_INTERVAL)
                    // A poll runs only when no search is pending. A cancelled or finished job
                    // reports isCompleted as true, so only a job still in its delay or fetch skips
                    // the poll.
                    if (debounceJob == null || (debounceJob?.isCompleted == true))
                        onRefresh()
                }
            }
        }
    }

    /**
     * Implementation of [SwipeRefreshLayout.OnRefreshListener]
     */
    override fun onRefresh() {
        // Reuses the current search text, so a swipe or poll refresh keeps the list filtered.
        val searchText = binding.centralMessagesSearch.editText?.text.toString()
        viewModel.getCentralMessageItems(searchText)
    }

    private fun onChatSelected(roomId: String, title:String) {
        // Passes the selected room's id and title as navigation arguments to the chat screen.
        OfficeGraphDirections.actionGlobalCentralChatFragment(roomId,title).navigateWith(findNavController())
    }

    private fun onTextSelected(threadId: String, contactName: String) {
        // Passes the thread id and contact name to the text-thread screen.
        OfficeGraphDirections.actionGlobalCentralUnicomFragment(threadId,contactName).navigateWith(findNavController())
    }

    companion object {
        /**
         * Milliseconds, so the list is polled every 30 seconds.
         */
        const val POLLING_INTERVAL = 30000L
        /**
         * Milliseconds of quiet typing before a search request is sent.
         */
        private const val SEARCH_DEBOUNCE_DELAY = 500L
    }
}
