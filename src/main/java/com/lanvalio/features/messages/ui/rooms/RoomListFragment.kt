/*
 * Shows a paged, searchable list of message rooms and keeps it current. Each edit to the search
 * field starts a half-second debounced search that restarts paging. When scrolling comes to rest
 * at an edge, the next page is fetched. While the view is started, a loop refreshes the loaded
 * data every 30 seconds. Each fetch reads the text from the search field. Room updates are
 * registered in onResume and unregistered in onPause. Tapping a room or the new menu item
 * navigates away.
 */
package com.lanvalio.features.messages.ui.rooms

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.messages.R
import com.lanvalio.features.messages.databinding.FragmentRoomListBinding
import com.lanvalio.features.messages.ui.counts.MessageCountsViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class RoomListFragment : Hilt_RoomListFragment<FragmentRoomListBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRoomListBinding
        get() = FragmentRoomListBinding::inflate

    private val roomListViewModel: RoomListViewModel by viewModels()
    private val messageCountsViewModel: MessageCountsViewModel by activityViewModels()

    /**
     * Names the state derived in onListScrolledToEdge from which vertical directions can still
     * scroll: DOWNWARDS means the list rests at its bottom, UPWARDS at its top, NEITHER somewhere
     * between, and BOTH that all content fits without scrolling.
     */
    private enum class PageScrollDirection {
        UPWARDS,
        DOWNWARDS,
        BOTH,
        NEITHER
    }

    private val roomAdapter = RoomListUiDtoAdapter(this::onRoomTapped)
    /**
     * Holds the latest pending search. It is cancelled on every edit, and the polling loop checks
     * it so a refresh does not race a search about to restart paging.
     */
    private var debounceJob: Job? = null

    companion object {
        private const val POLLING_INTERVAL = 30000L // 30 seconds
        private const val SEARCH_DEBOUNCE_DELAY = 500L // 500ms
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding.roomListSearchText.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Cancelling before launching a new job means typing "a", "ab", "abc" less than
                // 500ms apart loads only once, for "abc".
                debounceJob?.cancel()
                val searchText = s?.toString()

                searchForRooms(searchText)
            }

        })

        binding.roomList.apply {
            val manager = LinearLayoutManager(context)
            val divider = DividerItemDecoration(context, manager.orientation)
            layoutManager = manager
            adapter = roomAdapter
            addItemDecoration(divider)
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Edges are checked once the list comes to rest, not while it is being dragged
                    // or is settling.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }

                    onListScrolledToEdge(recyclerView, newState)
                }
            })
        }

        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                roomListViewModel.roomList.collect {
                    roomAdapter.submitList(it)
                }
            }

            launch {
                delay(POLLING_INTERVAL)
                // Polls every 30 seconds, first waiting a full interval so it doesn't repeat the
                // load onRefresh just started. A tick that finds a search debounce still pending
                // skips its refresh and waits for the next interval.
                while (true) {
                    if (debounceJob?.isActive != true) {
                        refreshCurrentRoomListData()
                    }
                    delay(POLLING_INTERVAL)
                }
            }

            launch {
                roomListViewModel.progress.collect {
                    // searchForRooms shows this indicator itself before its delay, so it stays
                    // visible through the debounce until progress emits false.
                    binding.roomListProgressIndicator.visibility = if (it) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            // Called after the collectors are launched, so the first page is requested from inside
            // the lifecycle-bound block rather than directly in onViewCreated.
            onRefresh()
        }
    }

    private fun onRefresh() {
        restartRoomListPagination()
    }

    override fun onResume() {
        super.onResume()

        roomListViewModel.registerForRoomUpdates()
    }

    override fun onPause() {
        super.onPause()

        roomListViewModel.unregisterFromRoomUpdates()
    }

    override fun onDestroyView() {
        // Detaching the adapter drops the link between roomAdapter, which lives as long as the
        // fragment, and the RecyclerView being destroyed.
        binding.roomList.adapter = null
        super.onDestroyView()
    }

    /**
     * Unlike refreshCurrentRoomListData, this discards the loaded pages and loads from the first
     * one. It also re-requests the unread count.
     */
    private fun restartRoomListPagination() {
        val searchText = binding.roomListSearchText.editText?.text?.toString()
        roomListViewModel.restartPagination()
        roomListViewModel.getNextRooms(searchText = searchText)
        messageCountsViewModel.getCurrentUnreadCount()
    }

    private fun refreshCurrentRoomListData() {
        val searchText = binding.roomListSearchText.editText?.text?.toString()
        roomListViewModel.refreshCurrentRoomListData(searchText = searchText)
    }

    private fun onListScrolledToEdge(recyclerView: RecyclerView, newState: Int) {
        val canGoUpWards = recyclerView.canScrollVertically(-1)
        val canGoDownwards = recyclerView.canScrollVertically(1)

        // For a long list scrolled to the bottom, canGoUpWards is true and canGoDownwards false,
        // which gives DOWNWARDS and loads the next page. A short list where both are false gives
        // BOTH, which also loads, so each idle state pulls another page until the list can scroll.
        val scrollDirection = if (canGoUpWards && !canGoDownwards) {
            PageScrollDirection.DOWNWARDS
        } else if (!canGoUpWards && canGoDownwards) {
            PageScrollDirection.UPWARDS
        } else if (canGoUpWards && canGoDownwards) {
            PageScrollDirection.NEITHER
        } else {
            PageScrollDirection.BOTH
        }

        val searchText = binding.roomListSearchText.editText?.text?.toString()
        when (scrollDirection) {
            PageScrollDirection.DOWNWARDS ->
                roomListViewModel.getNextRooms(searchText = searchText)

            PageScrollDirection.BOTH ->
                roomListViewModel.getNextRooms(searchText = searchText)

            else -> {}
        }
    }

    private fun searchForRooms(searchText: String?) {
        binding.roomListProgressIndicator.visibility = View.VISIBLE
        // Launched in the view lifecycle scope, so a pending search is cancelled with the view. It
        // uses the text captured at the edit, not the field's current text.
        debounceJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(SEARCH_DEBOUNCE_DELAY)

            // Paging restarts because results for the new text replace, rather than extend, the
            // pages already loaded.
            roomListViewModel.restartPagination()
            roomListViewModel.getNextRooms(searchText = searchText)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_room_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The new item opens the compose-type screen. The refresh item repeats the full
            // restart done on first display.
            R.id.menu_room_list_new ->
                RoomListFragmentDirections.actionRoomListFragmentToComposeTypeFragment()
                    .navigateWith(findNavController())

            R.id.menu_room_list_refresh -> onRefresh()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun onRoomTapped(roomId: String) {
        // The tapped room's ID is passed as the navigation argument for the message room screen.
        RoomListFragmentDirections.actionRoomListFragmentToMessageRoomFragment(roomId)
            .navigateWith(findNavController())
    }
}
