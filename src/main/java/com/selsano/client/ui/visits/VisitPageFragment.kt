/*
 * Shows one month-paged list of visits under a parent calendar fragment, and keeps that list and
 * the calendar in step with a shared VisitsViewModel. The view model's flows drive the screen:
 * they deliver list contents, scroll targets, calendar events, progress, navigation and failures.
 * The fragment sends scroll, click, retry and calendar-date events back to it. Most one-shot flows
 * are collected only while resumed, and their replay cache is cleared after each value is handled.
 * The list is a ConcatAdapter that wraps the visits between a top and a bottom progress adapter,
 * with a no-data adapter that can move to the front.
 */
package com.selsano.client.ui.visits

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selsano.client.R
import com.selsano.client.databinding.ViewErrorStateLegacyBinding
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.ui.visits.adapter.VisitRvAdapter
import com.selsano.client.ui.visits.viewmodel.VisitsViewModel
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.selsano.core.ui.SpeedySnappingLinearLayoutManager
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerItem
import core.common.ext.repeatOnViewLifecycle
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch

/**
 * Subclasses supply the view mode, the view model, the RecyclerView and the error-state binding
 * that this class wires together.
 */
abstract class VisitPageFragment<V : ViewBinding> : BaseViewBindingFragment<V>() {
    /**
     * The `as` cast fails whenever the parent fragment is not a VisitCalendarFragment, so a page
     * must be hosted by one.
     */
    internal val visitsFragment: VisitCalendarFragment
        get() = parentFragment as VisitCalendarFragment

    abstract val viewMode: VisitViewMode

    abstract val visitsViewModel: VisitsViewModel

    /**
     * Created on first access from the subclass's viewMode.
     */
    private val visitsAdapterProvider: VisitsAdapterProvider by lazy { VisitsAdapterProvider(viewMode) }

    abstract val visitsList: RecyclerView

    abstract val errorView: ViewErrorStateLegacyBinding

    val visitsCommunicationViewModel: VisitsCommunicationViewModel by navGraphViewModels(R.id.nav_visits)

    private val locale = LocalePreferences.getDefaultAppLocale()

    /**
     * Two separate instances let onProgress show a spinner above the list or below it on its own.
     */
    private val topProgressAdapter = visitsAdapterProvider.getProgressAdapter()
    private val bottomProgressAdapter =
        visitsAdapterProvider.getProgressAdapter()
    internal val visitsAdapter: VisitRvAdapter = VisitRvAdapter { onVisitClicked(it) }

    /**
     * Lazy because requireContext only works once the fragment is attached; its action asks the
     * view model for the next month.
     */
    private val noDataErrorAdapter by lazy {
        visitsAdapterProvider.getNoDataAdapter(
            requireContext(),
            locale
        ) {
            visitsViewModel.loadNextMonth()
        }
    }
    /**
     * Order sets the display order: top spinner, visits, no-data message, bottom spinner;
     * onDataLoadFailure may move the no-data adapter to index 0.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            topProgressAdapter,
            visitsAdapter,
            noDataErrorAdapter,
            bottomProgressAdapter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visitsViewModel.fetchVisits()
        // If the calendar returns no LiveData, nothing is observed. Otherwise each UI state loads
        // the month of its dateInView, so a date in view on the 15th of a month loads that whole
        // month.
        visitsFragment.binding.visitCalendar.getDatePickerUiStateLivedata()?.observe(
            viewLifecycleOwner
        ) {
            lifecycleScope.launch {
                val yearMonth = YearMonth.from(it.dateInView)
                visitsViewModel.loadVisitsForMonth(yearMonth)
            }
        }
        initVisitsList()
        setupEmptyDataView()
        setupErrorView()

        errorView.retryBtn.setOnClickListener {
            retry()
        }

        // Refresh requests are collected from CREATED, not RESUMED, so a refresh still runs while
        // the page is only created or started.
        lifecycleScope.launch {
            visitsCommunicationViewModel.refreshActionObservable.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.CREATED
            ).collect {
                refreshData()
            }
        }

        lifecycleScope.launch {
            visitsViewModel.calendarCurrentDateUpdateFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                visitsFragment.binding.visitCalendar.setSelectedDate(it)
                // Clearing the replay cache stops the same date from being set again when
                // collection restarts on the next resume.
                visitsViewModel.calendarCurrentDateUpdateFlow.resetReplayCache()
            }
        }

        lifecycleScope.launch {
            visitsViewModel.visitsScrollFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            )
                .collect {
                    (visitsList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        it,
                        0
                    )
                    visitsViewModel.visitsScrollFlow.resetReplayCache()
                }
        }

        lifecycleScope.launch {
            visitsViewModel.visitsFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                visitsAdapter.submitList(it)
                visitsViewModel.visitsFlow.resetReplayCache()
            }
        }

        lifecycleScope.launch {
            visitsViewModel.calendarEventsFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED
            ).collect {
                visitsFragment.binding.visitCalendar.replaceEvents(it)
                visitsViewModel.calendarEventsFlow.resetReplayCache()
            }
        }

        lifecycleScope.launch {
            // Progress values are not cleared from the replay cache, so the last known spinner
            // state is applied again on each resume.
            visitsViewModel.progressFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                onProgress(it)
            }
        }

        lifecycleScope.launch {
            visitsViewModel.navigationFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                it.navigateWith(this@VisitPageFragment)
                visitsViewModel.navigationFlow.resetReplayCache()
            }
        }

        lifecycleScope.launch {
            visitsViewModel.failuresFlow.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED,
            ).collect {
                onDataLoadFailure(it)
                visitsViewModel.failuresFlow.resetReplayCache()
            }
        }

        // Both jobs run in the block passed for RESUMED. Any emission of the default-date action
        // scrolls to today, whatever value it carries.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {
            launch { visitsViewModel.updateCalendarEvents() }
            launch {
                visitsCommunicationViewModel.defaultDateActionObservable.collect {
                    visitsViewModel.scrollToDate(LocalDate.now())
                }
            }
        }
    }

    /**
     * Scroll events are handled only once the list settles. The first completely visible position
     * goes to the view model; LinearLayoutManager gives -1 when no row is fully visible.
     */
    private fun initVisitsList() = with(visitsList) {
        initAdapter(
            adapter = concatAdapter,
            layoutManager = SpeedySnappingLinearLayoutManager(requireContext())
        )
        setHasFixedSize(true)
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val first =
                        (recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()
                    visitsViewModel.onScroll(first)
                    // The bottom is checked first, so a list too short to scroll either way loads
                    // DOWNWARDS only.
                    if (!recyclerView.canScrollVertically(1)) {
                        loadMore(PageScrollDirection.DOWNWARDS)
                    } else if (!recyclerView.canScrollVertically(-1)) {
                        loadMore(PageScrollDirection.UPWARDS)
                    }
                }
            }
        })
    }

    private fun setupErrorView() {
        // A single tint from the view mode is applied to every text, the icon and the retry
        // button, so the error state matches the page style.
        val infoTextTintRes = viewMode.getInfoTextTintRes()
        with(errorView) {
            title.setTextColor(getColor(infoTextTintRes))
            description.setTextColor(getColor(infoTextTintRes))
            errorMessage.setTextColor(getColor(infoTextTintRes))
            retryBtn.setStrokeColorResource(infoTextTintRes)
            retryBtn.setTextColor(getColor(infoTextTintRes))
            retryBtn.setIconTintResource(infoTextTintRes)
            icon.setColorFilter(getColor(infoTextTintRes))
        }
    }

    /**
     * The pair holds a direction and a loading flag. While loading, a one-item list shows the
     * spinner at the top for UPWARDS and at the bottom for any other direction. When loading ends,
     * both spinners are cleared, whatever the direction.
     */
    internal fun onProgress(progress: Pair<PageScrollDirection, Boolean>) {
        if (progress.second) {
            if (progress.first == PageScrollDirection.UPWARDS) {
                topProgressAdapter.submitList(arrayListOf(true))
            } else {
                bottomProgressAdapter.submitList(arrayListOf(true))
            }
        } else {
            bottomProgressAdapter.submitList(null)
            topProgressAdapter.submitList(null)
        }
    }

    open fun refreshData() {
        // Clearing the list first removes stale visits before the view model reloads.
        visitsAdapter.submitList(null)
        visitsViewModel.refresh()
    }

    open fun retry() {
        visitsViewModel.retry()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached again on every resume, so the page that was resumed last
        // receives the calendar's date clicks.
        visitsFragment.binding.visitCalendar.setOnDateItemClickListener {
            onCalendarDateSelected(
                it
            )
        }
    }

    open fun onCalendarDateSelected(datePickerItem: DatePickerItem) {
        visitsViewModel.scrollToDate(datePickerItem.date)
    }

    open fun loadMore(pageScrollDirection: PageScrollDirection) {
        visitsViewModel.loadMoreVisits(pageScrollDirection)
    }

    open fun onVisitClicked(visit: VisitUiDto.VisitView) {
        visitsViewModel.showDetails(visit)
    }

    /**
     * Called with each failure state. A null state, or one that is neither no-data nor network,
     * takes the last branch and clears both error displays.
     */
    open fun onDataLoadFailure(errorState: LegacyUiAdapterErrorState?) {
        if (errorState is LegacyUiAdapterErrorState.NoDataErrorLegacy) {
            // Removing before adding keeps a single copy of the adapter and moves it to the very
            // top, above the top spinner; scrolling to 0 then brings the message into view.
            concatAdapter.removeAdapter(noDataErrorAdapter)
            concatAdapter.addAdapter(0, noDataErrorAdapter)
            noDataErrorAdapter.submitList(arrayListOf(errorState))
            visitsList.scrollToPosition(0)
        } else if (errorState is LegacyUiAdapterErrorState.NetworkFailure) {
            // A resource id of 0 means none was given, so the general error string is used.
            val errorRes =
                if (errorState.errorRes != 0) errorState.errorRes
                else com.selsano.client.mpluscare.R.string.general_error
            val errorMsg = getString(errorRes)
            // The flag chooses between the full-page error view and a short toast with the same
            // message.
            if (errorState.showAsErrorView) {
                errorView.root.visibility = View.VISIBLE
                errorView.title.setText(errorMsg)
            } else {
                Toast.makeText(
                    requireContext(),
                    errorMsg,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            errorView.root.visibility = View.GONE
            concatAdapter.removeAdapter(noDataErrorAdapter)
            noDataErrorAdapter.submitList(null)
        }
    }

    private fun setupEmptyDataView() {
    }
}
