/*
 * Shows a scrollable schedule of visits kept in step with a horizontal date picker, backed by a
 * ScheduleViewModel scoped to a navigation graph. The list is a ConcatAdapter of a top progress
 * row, the visits, and a bottom progress row. The ViewModel is set up in onCreate and asked for
 * the initial visits in onViewCreated; after that its flows drive the list contents, scrolling,
 * calendar events and navigation. When scrolling stops, the first visible visit's date becomes the
 * picker's selected date, and reaching either end requests the adjacent month while showing the
 * matching progress row. The progress rows are hidden when a new list is committed or a failure is
 * emitted.
 */
package com.lanvalio.office.ui.visits.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.util.ext.initAdapter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.rv.ProgressAdapter
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentScheduleBinding
import com.lanvalio.office.model.consts.InlineAlerts
import com.lanvalio.office.ui.InlineAlertsViewModel
import com.lanvalio.office.ui.UserViewModel

import core.common.ext.repeatOnViewLifecycle
import core.common.ext.wait

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(BaseFragment::class)
class ScheduleFragment : Hilt_ScheduleFragment<FragmentScheduleBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentScheduleBinding = FragmentScheduleBinding::inflate

    /**
     * Scoped to the graph with id R.id.fragment_office_schedule, so destinations in that graph
     * share this instance and it outlives this fragment's view.
     */
    private val vM: ScheduleViewModel by hiltNavGraphViewModels(R.id.fragment_office_schedule)
    private val userViewModel by activityViewModels<UserViewModel>()
    private val inlineAlertsViewModel: InlineAlertsViewModel by viewModels()

    private val topLoadStateAdapter = ProgressAdapter()
    private val bottomLoadStateAdapter = ProgressAdapter()
    /**
     * Tapping a visit opens visit editing, passing false and that visit's id.
     */
    private val scheduleAdapter = ScheduleAdapter {
        ScheduleFragmentDirections
            .actionFragmentOfficeScheduleToUserVisitEditing(false, it.visitId)
            .navigateWith(this)
    }
    /**
     * The order matters: the top progress row comes before the visits, and onScroll subtracts its
     * item count to map list positions to visit indexes.
     */
    private val concatAdapter = ConcatAdapter(topLoadStateAdapter, scheduleAdapter, bottomLoadStateAdapter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so init happens before onViewCreated calls getInitialVisits.
        vM.init(requireContext(), userViewModel.userMetadata)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are fields that live as long as the fragment, so a recreated view would
        // otherwise show the previous list until new visits arrive.
        scheduleAdapter.submitList(null)
        vM.getInitialVisits()

        binding.inlineAlert.let { inlineAlertsViewModel.setupHidableAlert(it, InlineAlerts.SCHEDULE_EDIT) }

        setupUi()
        setupCalendar()

        userViewModel.setDefaultUserToolbarInfo()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        setupLifecycleListeners()
        setupFragmentResultListeners()
    }

    private fun setupFragmentResultListeners() {
        // The visit details screen can return the first date of a repeating visit, and the list is
        // then scrolled to that date.
        setFragmentResultListener("VISIT_DETAILS_RESULT_KEY") { _, data ->
            (data.getSerializable("REPEATING_VISIT_FIRST_DATE") as? LocalDate)?.let { date ->
                wait { vM.scrollToSelectedDate(date) }
            }
        }
    }

    private fun setupLifecycleListeners() {
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            // Each flow is collected in its own coroutine, so one suspended collector does not
            // block the others. collectLatest cancels an unfinished handler when a newer value
            // arrives.
            launch {
                vM.listPositionFlow.collectLatest { position ->
                    val layoutManager = binding.visits.layoutManager as LinearLayoutManager
                    // An offset of 0 puts the item at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }

            launch {
                vM.calendarEventsFlow.collectLatest {
                    binding.datePicker.replaceEvents(it)
                }
            }

            launch {
                vM.failureFlow.collectLatest {
                    hideVisibleLoadingStates()
                }
            }

            launch {
                vM.navigationFlow.collectLatest {
                    it.navigateWith(this@ScheduleFragment)
                }
            }

            launch {
                vM.visitsFlow.collectLatest { visits ->
                    scheduleAdapter.submitList(visits) {
                        // The progress rows are hidden only in the commit callback, so they stay
                        // visible until the diffed list is actually shown.
                        hideVisibleLoadingStates()
                    }
                }
            }
        }
    }

    private fun setupCalendar() {
        with(binding.datePicker) {
            getDatePickerUiStateLivedata()?.observe(viewLifecycleOwner) {
                // Null states are ignored. Each non-null state records the picker's visible date
                // and loads visits around it. On first start, the top progress row is shown as
                // well.
                it?.let {
                    vM.setDateInView(it.dateInView)
                    vM.loadMore(it.dateInView)

                    if (vM.isFirstStart) {
                        topLoadStateAdapter.show(true)
                    }
                } ?: return@observe
            }

            setOnDateItemClickListener {
                vM.scrollToSelectedDate(it.date)
            }
            setCurrentDateUpdateListener {
                binding.date.text = it
            }
        }

        // Tapping the date header moves both the picker and the list to today.
        binding.date.setOnClickListener {
            val today = LocalDate.now()
            binding.datePicker.setSelectedDate(today)
            vM.scrollToSelectedDate(today)
        }
    }

    private fun setupUi() {
        with(binding.datePicker) {
            val cardColors = requireContext().getColorStateList(R.color.office_calendar_date_card_color_selector)
            val dateTextColors = requireContext().getColorStateList(R.color.office_calendar_date_text_color_selector)
            val dayOfWeekColors = requireContext().getColorStateList(R.color.office_calendar_week_text_color)
            setColors(cardColors, dateTextColors, dayOfWeekColors)
        }
        binding.visits.initAdapter(concatAdapter)

        binding.visits.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state is handled, so selection and paging happen once per settled
                // scroll rather than on every frame.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        onScroll(recyclerView)
                    }
                }
            }
        })
    }

    private fun onScroll(recyclerView: RecyclerView) {
        val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return

        val visits = scheduleAdapter.currentList
        if (visits.isEmpty()) return
        // The list's positions count the top loading row; the schedule's indexes do not.
        val visitIndex = (firstVisibleItemPosition - topLoadStateAdapter.itemCount).coerceIn(0, visits.lastIndex)
        vM.setCurrentlyScrolledPosition(visitIndex)
        val currentDate = visits[visitIndex].shiftDate
        binding.datePicker.setSelectedDate(currentDate)

        // Reaching either end of the list loads the adjacent month
        if (recyclerView.canScrollVertically(1).not()) {
            // plusMonths clamps to the end of the month, so a visit on the 31st gives the last day
            // of a shorter following month.
            val nextMonth = currentDate.plusMonths(1)
            loadMore(nextMonth)
            bottomLoadStateAdapter.show(true)
        } else if (recyclerView.canScrollVertically(-1).not()) {
            val previousMonth = currentDate.minusMonths(1)
            loadMore(previousMonth)
            topLoadStateAdapter.show(true)
        }
    }

    private fun hideVisibleLoadingStates() {
        // when applies only the first matching branch. If both rows are showing, only the top one
        // is hidden by this call.
        when {
            topLoadStateAdapter.currentList.isNotEmpty() -> topLoadStateAdapter.show(false)
            bottomLoadStateAdapter.currentList.isNotEmpty() -> bottomLoadStateAdapter.show(false)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view is destroyed detaches the fragment-held adapters
        // from the old RecyclerView.
        binding.visits.adapter = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.schedule_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.new_visit -> {
                // Visit creation goes through the ViewModel, while the filter item navigates
                // directly and then returns the superclass result.
                vM.createVisit()
                return true
            }
            R.id.visits_filter -> ScheduleFragmentDirections
                .actionFragmentOfficeScheduleToScheduleVisitsFilterDialog()
                .navigateWith(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwards the adjacent month chosen in onScroll to the ViewModel.
     */
    private fun loadMore(date: LocalDate) {
        vM.loadMore(date)
    }
}
