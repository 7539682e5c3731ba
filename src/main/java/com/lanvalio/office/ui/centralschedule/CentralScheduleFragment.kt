/*
 * Shows one day of visits in a scrollable list, with toolbar controls to move between days, jump
 * back to the current day, refresh, filter, pick a date and toggle missing visits. On view
 * creation it wires the buttons and starts collecting the view model's flows while the view is at
 * least STARTED, then asks for the first visits. From then on every visible state, from the list
 * and loading bars to the header date, comes from those flows. The list and the no-data panel
 * replace each other: a visits emission shows the list and a no-data emission shows the panel.
 * Paging runs from the scroll listener, which requests earlier or later pages when the list
 * settles at an edge.
 */
package com.lanvalio.office.ui.centralschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.components.timeview.VivTimeUiDto
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.FragmentCentralScheduleBinding
import com.lanvalio.feature.office.databinding.ListItemCentralScheduleNoDataBinding
import com.lanvalio.features.shared.ui.custom.datetimepicker.VivDateTimePicker
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleNoDataDto
import core.common.ext.repeatOnViewLifecycle
import core.common.util.LocalTimeUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch
import com.selsano.core.designsystem.R as DesignR

/**
 * Hilt generates Hilt_CentralScheduleFragment as the superclass, and it extends BaseFragment with
 * this binding type.
 */
@AndroidEntryPoint(BaseFragment::class)
class CentralScheduleFragment :
    Hilt_CentralScheduleFragment<FragmentCentralScheduleBinding>() {
    /**
     * Scoped to the navigation graph with this id rather than to the fragment, so the view model
     * and its state outlive this fragment's view.
     */
    private val viewModel: CentralScheduleViewModel by hiltNavGraphViewModels(
        R.id.fragment_central_schedule,
    )
    /**
     * Created with the fragment and reused across view recreations. Tapping a visit hands it to
     * the view model, which can then emit the directions that navigationFlow performs.
     */
    private val adapter: CentralScheduleVisitsAdapter = CentralScheduleVisitsAdapter {
        viewModel.navigateToVisitEditing(it)
    }
    /**
     * Full weekday, full month name and day of month, used for the header date.
     */
    private val dateFormatter: DateTimeFormatter =
        LocalizedDateTimeFormatter.ofPattern("EEEE, MMMM d")
    /**
     * Read once when the fragment is created, and used only by NoDataViewHolder to format the time
     * shown with the load-earlier button.
     */
    private val appLocale = LocalePreferences.getDefaultAppLocale()
    /**
     * Written and read only inside the scroll listener, where it holds the result of the last
     * settled scroll.
     */
    private var scrollingDirection: PageScrollDirection? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCentralScheduleBinding
        get() = FragmentCentralScheduleBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbarButtons()
        setupFlows()
        setupRecyclerView()
        setupViews()
    }

    /**
     * The screen draws its own day navigation, so the activity's action bar is hidden while
     * resumed and its subtitle is cleared; onPause shows the bar again.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.apply {
                hide()
                subtitle = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.show()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached first to let
        // go of the destroyed RecyclerView before the base class handles the view's destruction.
        binding.visits.adapter = null
        super.onDestroyView()
    }

    private fun setupViews() {
        binding.noData.loadEarlierVisitsButton.setOnClickListener {
            viewModel.loadMoreByReverseSorting()
        }

        binding.noData.clearFiltersBtn.setOnClickListener {
            // Passing an empty set removes every active filter.
            viewModel.updateFilters(mutableSetOf())
        }
    }

    private fun setupRecyclerView() {
        binding.visits.apply {
            this.adapter = this@CentralScheduleFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Edges are checked only once scrolling has settled, so one fling triggers
                        // at most one round of page requests.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // canScrollVertically(-1) is true while content remains above, and
                            // canScrollVertically(1) while content remains below.
                            val isScrollingUp = recyclerView.canScrollVertically(-1)
                            val isScrollingDown = recyclerView.canScrollVertically(1)

                            // Traced cases: content above only means the list rests at the bottom,
                            // giving DOWNWARDS and loadNextPage. Content below only means it rests
                            // at the top, giving UPWARDS and loadPreviousPage. Content on both
                            // sides means the middle, giving NEITHER and no request. No content
                            // either way means the list fits, giving BOTH and both requests.
                            scrollingDirection = when {
                                isScrollingUp && !isScrollingDown -> PageScrollDirection.DOWNWARDS
                                !isScrollingUp && isScrollingDown -> PageScrollDirection.UPWARDS
                                isScrollingUp && isScrollingDown -> PageScrollDirection.NEITHER
                                else -> PageScrollDirection.BOTH
                            }

                            when (scrollingDirection) {
                                PageScrollDirection.UPWARDS -> viewModel.loadPreviousPage()
                                PageScrollDirection.DOWNWARDS -> viewModel.loadNextPage()
                                PageScrollDirection.BOTH -> {
                                    viewModel.loadNextPage()
                                    viewModel.loadPreviousPage()
                                }
                                else -> { /* no-op */ }
                            }
                        }
                    }
                },
            )
        }
    }

    private fun setupFlows() {
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.noDataErrorFlow.collect {
                    // A new holder wraps the included no-data layout on each emission. It is used
                    // outside any RecyclerView only to bind the panel, and the list is hidden so
                    // the two never show together.
                    NoDataViewHolder(binding.noData).apply {
                        itemView.isVisible = true
                        bind(it)
                    }

                    binding.visits.isVisible = false
                }
            }

            launch {
                viewModel.missingButtonStateFlow.collect {
                    // The missing toggle's activation state is set only here. The click handler
                    // reads it to work out which state to request.
                    binding.missingContainer.isActivated = it
                }
            }

            launch {
                viewModel.missingCountFlow.collect { count ->
                    binding.missingCount.text = count.toString()
                    // The container is hidden when the count is null, so the text set for a null
                    // count is never seen.
                    binding.missingCountContainer.isVisible = count != null
                }
            }

            launch {
                // Any emission, even an empty list, switches the screen back from the no-data
                // panel to the list.
                viewModel.visitsFlow.collect { filteredVisits ->
                    binding.noData.root.isVisible = false
                    binding.visits.isVisible = true
                    adapter.submitList(filteredVisits)
                }
            }

            launch {
                viewModel.topLoadingIndicatorStateFlow.collect {
                    binding.topLoadingIndicator.isVisible = it
                }
            }

            launch {
                viewModel.bottomLoadingIndicatorStateFlow.collect {
                    binding.bottomLoadingIndicator.isVisible = it
                }
            }

            launch {
                // Each emission is a string resource id, shown as a failure snackbar.
                viewModel.failureMessagesFlow.collect { resId ->
                    SnackbarFactory.makeFailureSnackbarBuilder(binding.root, resId).show()
                }
            }

            launch {
                viewModel.currentDayFlow.collect { date ->
                    val currentDate = LocalDate.now()
                    binding.date.text = date.format(dateFormatter)
                    // The today button is activated only when the shown day equals the device's
                    // current date, compared without the time of day.
                    binding.today.isActivated = currentDate == date.toLocalDate()
                }
            }

            launch {
                viewModel.navigationFlow.collect { directions ->
                    directions.navigateWith(this@CentralScheduleFragment)
                }
            }

            launch {
                viewModel.scrollPositionFlow.collect { position ->
                    binding.visits.scrollToPosition(position)
                }
            }

            // Requested inside the same block as the collectors, after they are launched.
            viewModel.getInitialVisits()
        }
    }

    private fun setupToolbarButtons() {
        binding.nextDay.setOnClickListener {
            viewModel.nextDay()
        }

        binding.previousDay.setOnClickListener {
            viewModel.previousDay()
        }

        // The today and refresh buttons both call refresh.
        binding.today.setOnClickListener {
            viewModel.refresh()
        }

        binding.refreshBtn.setOnClickListener {
            viewModel.refresh()
        }

        binding.filterBtn.setOnClickListener {
            CentralScheduleFragmentDirections
                .actionCentralScheduleFragmentToCentralScheduleFilterDialogFragment()
                .navigateWith(this@CentralScheduleFragment)
        }

        binding.dateTimePickerBtn.setOnClickListener {
            showDatePicker()
        }

        binding.missingContainer.setOnClickListener {
            // The toggle does not flip itself. It asks the view model for the opposite of its
            // current state, and the change shows only when missingButtonStateFlow emits.
            val newActivationState = !binding.missingContainer.isActivated

            viewModel.toggleMissingFiltering(newActivationState)
        }
    }

    private fun showDatePicker() {
        // The picker opens on the view model's selected date-time, and a submitted value goes back
        // through setDate. It uses the child fragment manager, so it is tied to this fragment.
        VivDateTimePicker()
            .setCurrentDateTime(viewModel.getSelectedDateTime())
            .setDateTimeSubmitListener {
                viewModel.setDate(it)
            }
            .show(childFragmentManager, "DateTimePicker")
    }

    /**
     * Declared inner so that applyConfiguration can read the fragment's appLocale.
     */
    inner class NoDataViewHolder(private val binding: ListItemCentralScheduleNoDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shorter than the header format: abbreviated month and day only.
         */
        private val dateFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d")

        /**
         * The load-earlier button and the time view follow one flag, and both spacers follow its
         * opposite. For example, showLoadEarlierButton true shows the button and time, hides the
         * spacers and sets the time from currentDateTime; false does the reverse. The date text is
         * set in every case.
         */
        private fun applyConfiguration(noDataConfiguration: CentralScheduleNoDataDto) {
            binding.run {
                loadEarlierVisitsButton.isVisible =
                    noDataConfiguration.showLoadEarlierButton
                clearFiltersBtn.isVisible =
                    noDataConfiguration.activeFilter.isNotEmpty()
                topSpace.isVisible =
                    !noDataConfiguration.showLoadEarlierButton
                bottomSpace.isVisible =
                    !noDataConfiguration.showLoadEarlierButton
                time.isVisible = noDataConfiguration.showLoadEarlierButton
                date.text = noDataConfiguration.currentDateTime.format(dateFormatter)
                if (noDataConfiguration.showLoadEarlierButton) {
                    // The time view gets the time text, the time-of-day value and the AM flag,
                    // each computed from the local time of currentDateTime using the app locale.
                    LocalTimeUtils(appLocale).let { utils ->
                        noDataConfiguration.currentDateTime.toLocalTime()
                            .let { localTime ->
                                VivTimeUiDto(
                                    time = utils.getTimeOnly(localTime),
                                    timeOfDay = utils.getTimeOfDay(localTime),
                                    isAM = utils.isAM(localTime),
                                ).let(time::setTime)
                            }
                    }
                }
            }
        }

        private fun showEmptyView() {
            binding.root.context.getString(R.string.cs_no_data).let { emptyText ->
                binding.icon.load(DesignR.drawable.fa_empty_set_solid)
                binding.description.text = emptyText
            }
        }

        /**
         * Counts the missed-check filters first and then picks a message. With none, the wording
         * depends on how many filters are active. With two there is one combined message.
         * Otherwise it uses whichever missed filter is present, testing check-in first. Example:
         * [MISSED_CHECK_OUT, another filter] counts 1 and shows the check-out message, ignoring
         * the other filter.
         */
        fun showFilteredView(activeFilters: List<CentralScheduleVisitFilter>) {
            val visitIncompleteCount =
                activeFilters.count {
                    it == CentralScheduleVisitFilter.MISSED_CHECK_IN ||
                        it == CentralScheduleVisitFilter.MISSED_CHECK_OUT
                }

            when (visitIncompleteCount) {
                0 -> {
                    // bind never passes an empty list, so size 0 is reached only through direct
                    // calls. Four or more filters leave the description as it was.
                    when (activeFilters.size) {
                        0, 3 -> binding.description.text =
                            binding.root.context.getString(R.string.cs_no_data)
                        2 -> binding.description.text =
                            binding.root.context.getString(
                                R.string.cs_no_data_filtered_multiple,
                                binding.root.context.getString(
                                    CentralScheduleFilterHelper.getFilterNameRes(activeFilters[0]),
                                ),
                                binding.root.context.getString(
                                    CentralScheduleFilterHelper.getFilterNameRes(activeFilters[1]),
                                ),
                            )
                        1 -> binding.description.text =
                            binding.root.context.getString(
                                R.string.cs_no_data_filtered,
                                binding.root.context.getString(
                                    CentralScheduleFilterHelper.getFilterNameRes(activeFilters[0]),
                                ),
                            )
                        else -> {
                            // no-op
                        }
                    }
                }
                // A count of two means both MISSED_CHECK_IN and MISSED_CHECK_OUT are present,
                // unless the list repeats one of them.
                2 -> binding.description.text =
                    binding.root.context.getString(
                        R.string.cs_no_data_missing_check_in_out,
                    )
                else -> {
                    if (activeFilters.contains(CentralScheduleVisitFilter.MISSED_CHECK_IN)) {
                        binding.description.text = binding.root.context.getString(
                            R.string.cs_no_data_missing_check_in,
                        )
                    } else if (activeFilters.contains(CentralScheduleVisitFilter.MISSED_CHECK_OUT)) {
                        binding.description.text = binding.root.context.getString(
                            R.string.cs_no_data_missing_check_out,
                        )
                    }
                }
            }

            // The thumbs-up icon is set in every filtered case, whichever text was chosen.
            binding.icon.load(DesignR.drawable.fa_thumbs_up_solid)
        }

        /**
         * Chooses the filtered text when any filter is active and the generic text otherwise.
         * applyConfiguration runs afterwards in both cases to set the date, button, spacers and
         * time.
         */
        fun bind(item: CentralScheduleNoDataDto) {
            when (item.activeFilter.isNotEmpty()) {
                true -> showFilteredView(item.activeFilter)
                else -> showEmptyView()
            }

            applyConfiguration(item)
        }
    }

    // This section is here to keep track of user scrolling direction
    private enum class PageScrollDirection {
        /**
         * UPWARDS comes from the list resting at its top edge and leads to loading the previous
         * page. DOWNWARDS comes from the bottom edge and loads the next page.
         */
        UPWARDS,
        DOWNWARDS,
        /**
         * BOTH means the list cannot scroll either way, so both pages are requested. NEITHER means
         * the list rests mid-way, so nothing is requested.
         */
        BOTH,
        NEITHER,
    }
}
