/*
 * Shows a booking's recent activity as a list with an empty-state view and pull-to-refresh.
 * Booking details emitted by the view model shared across the booking navigation graph trigger a
 * fetch in this fragment's own timeline view model, and a swipe re-fetches through it. The
 * timeline view model's UI state drives the refresh spinner, and its activity list is handed to
 * setAdapter, which switches between the list and the empty view.
 */
package com.selsano.client.ui.booking.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.client.R
import com.selsano.client.databinding.FragmentBookingTimelineBinding
import com.selsano.client.model.dto.booking.RecentActivityData
import com.selsano.client.ui.booking.BookingViewModel
import com.selsano.client.ui.booking.RecentActivityAdapter
import com.selsano.core.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class BookingTimelineFragment : Hilt_BookingTimelineFragment<FragmentBookingTimelineBinding>() {

    @Inject
    lateinit var recentActivityAdapter: RecentActivityAdapter

    /**
     * Scoped to booking_nav_graph, so this instance is shared with other destinations of that
     * graph, while the timeline view model below lives only as long as this fragment.
     */
    private val bookingViewModel: BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    private val bookingTimelineViewModel: BookingTimelineViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBookingTimelineBinding
        get() = FragmentBookingTimelineBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each booking emission starts a fetch; if the fragment has no context at that moment the
        // fetch is skipped.
        bookingViewModel.bookingDetailsObservable.observe(viewLifecycleOwner) { booking ->
            context?.let { context ->
                bookingTimelineViewModel.fetchRecentActivity(booking, context)
            }
        }
        binding.timelineSwipeRefreshContainer.setOnRefreshListener {
            context?.let { context ->
                bookingTimelineViewModel.fetchRecentActivity(context)
            }
        }
        bookingTimelineViewModel.getUIState().observe(viewLifecycleOwner) { state ->
            binding.timelineSwipeRefreshContainer.isRefreshing = state.shouldDisplayLoadingSpinner
        }
        bookingTimelineViewModel.recentActivity.apply {
            // Applies any list already held before registering the observer for later changes.
            value?.let(::setAdapter)
            observe(viewLifecycleOwner, ::setAdapter)
        }
    }

    /**
     * Zero items shows emptyView and hides the list; one or more items does the reverse. The list
     * is submitted even when empty, so the adapter is cleared as well.
     */
    private fun setAdapter(dataList: List<RecentActivityData>) = with(binding) {
        if (dataList.isEmpty()) {
            emptyView.visibility = View.VISIBLE
            recentActivityList.visibility = View.GONE
        } else {
            emptyView.visibility = View.GONE
            recentActivityList.visibility = View.VISIBLE
        }
        recentActivityList.apply {
            // The layout manager and adapter are reassigned on every call.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recentActivityAdapter
        }
        recentActivityAdapter.submitList(dataList)
    }

    companion object {
        private const val TAG = "BookingTimelineFragment"
    }
}
