/*
 * Keeps a month-by-month list of visits for a screen that pairs a list with a calendar, and
 * publishes it through flows that replay their latest value. Each load calls the abstract
 * getVisits for a month and then onVisitsMapped, which sorts uiItems by date and emits the list,
 * the calendar events and an empty-state failure. PaginationManager picks the next month to load
 * and tracks which months are loaded. The isLoading flag gates new loads and is set only through
 * updateProgressBarVisibility. A pending scroll index waits in SavedStateHandle until
 * scrollIfNeeded emits it once.
 */
package com.selsano.client.ui.visits.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.repository.visits.VisitsCache
import com.selsano.client.ui.visits.factories.VisitCalendarDataMapper
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.lanvalio.core.data.repository.PaginationManager
import com.lanvalio.features.shared.ui.custom.calendar.CalendarInteractions
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class VisitsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel(), CalendarInteractions {
    internal val paginationManager = PaginationManager()
    protected val uiItems = arrayListOf<VisitUiDto>()

    val mutex = Mutex()
    private var isLoading = false
    /**
     * Each flow replays its last value, so a collector that subscribes late still gets the current
     * date, list, progress or failure.
     */
    val calendarCurrentDateUpdateFlow = MutableSharedFlow<LocalDate>(replay = 1)
    val visitsScrollFlow = MutableSharedFlow<Int>(replay = 1)
    val visitsFlow = MutableSharedFlow<List<VisitUiDto>>(replay = 1)
    val calendarEventsFlow = MutableSharedFlow<VisitCalendarDataMapper>(replay = 1)
    val failuresFlow = MutableSharedFlow<LegacyUiAdapterErrorState?>(replay = 1)
    val progressFlow = MutableSharedFlow<Pair<PageScrollDirection, Boolean>>(replay = 1)
    val navigationFlow = MutableSharedFlow<NavDirections>(replay = 1)
    var monthInView: YearMonth = YearMonth.now()
    /**
     * Parent job for the coroutines launched below; onCleared cancels it.
     */
    private var job: CompletableJob = Job()

    // Recreates the job if a previous one was cancelled
    private val validJob: CompletableJob
        get() {
            // A cancelled Job cannot take new children, so launching under it would cancel each
            // new coroutine at once; a fresh Job is created instead.
            if (job.isCancelled) {
                job = Job()
            }
            return job
        }

    fun fetchVisits() {
        viewModelScope.launch(validJob) {
            // Only the first fetch loads data. Later calls re-emit what is already held.
            if (uiItems.isEmpty()) {
                if (isLoading) return@launch
                // Near the end of the month the next month is loaded as well
                if (LocalDate.now()
                        .plusDays(10).month != YearMonth.now().month
                ) {
                    getVisits(
                        YearMonth.now(), PageScrollDirection.UPWARDS
                    )
                    getVisits(
                        YearMonth.now().plusMonths(1), PageScrollDirection.DOWNWARDS
                    )

                    onVisitsMapped()
                    scrollToInitialDate()
                    return@launch
                } else {
                    getVisits(
                        YearMonth.now(), PageScrollDirection.UPWARDS
                    )
                    onVisitsMapped()
                    scrollToInitialDate()
                    return@launch
                }
            } else {
                // Drops the replayed scroll index so a returning collector does not jump back to
                // an old position.
                visitsScrollFlow.resetReplayCache()
                onVisitsMapped()
            }
        }
    }

    fun loadMoreVisits(
        scrollingDirection: PageScrollDirection
    ) {
        // The check runs before launching, so a request made during a load is dropped, not queued.
        if (isLoading) return
        viewModelScope.launch(validJob) {
            val month = paginationManager.getMonthToLoad(scrollingDirection)
            failuresFlow.emit(null)
            getVisits(
                month, scrollingDirection
            )
            onVisitsMapped()
        }
    }

    override fun onScroll(itemPosition: Int) {
        // Positions of -1 or past the end of uiItems are ignored.
        if (uiItems.isEmpty() || itemPosition == -1 || uiItems.size <= itemPosition) {
            return
        }
        val item = uiItems[itemPosition]
        viewModelScope.launch(validJob) {
            calendarCurrentDateUpdateFlow.emit(item.getVisitDate())
        }
    }

    fun scrollToDate(localDate: LocalDate) {
        viewModelScope.launch(validJob) {
            onDateSelected(localDate)
        }
    }

    override suspend fun onDateSelected(date: LocalDate) {
        if (uiItems.isEmpty()) {
            return
        }
        // Searches the same date-sorted order that onVisitsMapped emits, so the index matches the
        // shown list. If no visit falls on that date, nothing is emitted.
        val index = uiItems
            .sortedBy { it.getVisitDate() }
            .indexOfFirst { it.getVisitDate().isEqual(date) }.takeIf { it != -1 } ?: return
        visitsScrollFlow.emit(index)
    }

    protected open suspend fun onVisitsMapped() {
        val list = uiItems.sortedBy { it.getVisitDate() }
        visitsFlow.emit(list)
        calendarEventsFlow.emit(VisitCalendarDataMapper(list.filterIsInstance<VisitUiDto.VisitView>()))
        // An empty result reports no data for monthInView rather than an empty list alone.
        if (list.isEmpty()) {
            failuresFlow.emit(
                LegacyUiAdapterErrorState.NoDataErrorLegacy(monthInView)
            )
        } else {
            failuresFlow.emit(null)
        }
    }

    suspend fun loadVisitsForMonth(monthInView: YearMonth) {
        // Stored before the loading check, so the empty-state message names the month that was
        // asked for, even when this load is skipped.
        this.monthInView = monthInView
        if (isLoading) return
        if (!paginationManager.isMonthLoaded(monthInView)) {
            // Defaults to downwards when the manager returns no direction for this month.
            val scrollDirection = paginationManager.getScrollDirection(monthInView)
                ?: PageScrollDirection.DOWNWARDS
            getVisits(
                monthInView, scrollDirection
            )
            onVisitsMapped()
        } else {
            // For a month that is already loaded, a re-emit only happens when nothing is held, so
            // the empty state still appears.
            if (uiItems.isEmpty()) {
                mutex.withLock {
                    uiItems.clear()
                }
                onVisitsMapped()
            }
        }
    }

    abstract suspend fun getVisits(
        month: YearMonth,
        scrollingDirection: PageScrollDirection
    )

    suspend fun scrollToInitialDate() {
        // Stores the position of today's or the nearest visit in saved state, so it survives until
        // scrollIfNeeded uses it.
        val dto = NearestVisitDateFactory(uiItems).getTodayOrNearestDateVisit()
        dto?.let {
            savedStateHandle[KEY_INDEX_TO_SCROLL_TO] = uiItems.indexOf(it)
        }
        scrollIfNeeded()
    }

    protected suspend fun updateProgressBarVisibility(scrollingDirection: PageScrollDirection, progress: Boolean) {
        // isLoading follows the progress flag; fetch and load requests are dropped while it is
        // true. An earlier failure is cleared when a load starts, not when it ends, so that the
        // load's own failure stays.
        isLoading = progress
        progressFlow.emit(scrollingDirection to progress)
        if (progress) failuresFlow.emit(null)
    }

    suspend fun updateCalendarEvents() {
        calendarEventsFlow.emit(
            VisitCalendarDataMapper(uiItems.filterIsInstance<VisitUiDto.VisitView>())
        )
    }

    open fun showDetails(visit: VisitUiDto.VisitView) {
        // Taps are ignored while no visits are held.
        visit.takeIf { uiItems.isEmpty().not() } ?: return
        viewModelScope.launch(validJob) {
            val destination = getDetailsScreenDestination(visit.jobId)
            destination?.let { navigationFlow.emit(it) }
        }
    }

    open fun refresh() {
        // Cleared before the launch so that fetchVisits finds uiItems empty and takes the
        // initial-load path, including the two-month case.
        uiItems.clear()
        paginationManager.clearCache()
        VisitsCache.clear()
        viewModelScope.launch(validJob) {
            calendarCurrentDateUpdateFlow.emit(LocalDate.now())
            calendarEventsFlow.emit(
                VisitCalendarDataMapper(listOf())
            )
            fetchVisits()
        }
    }

    fun retry() {
        viewModelScope.launch(validJob) {
            val month = paginationManager.getMonthToLoad(PageScrollDirection.DOWNWARDS)
            // Captured before loading, so the initial scroll only follows a retry that fills an
            // empty list.
            val wasEmpty = uiItems.isEmpty()
            getVisits(
                month, PageScrollDirection.DOWNWARDS
            )
            onVisitsMapped()
            if (wasEmpty) {
                scrollToInitialDate()
            }
        }
    }

    abstract fun getDetailsScreenDestination(visitId: String): NavDirections?

    private suspend fun scrollIfNeeded() {
        val visitAt = savedStateHandle
            .get<Int>(KEY_INDEX_TO_SCROLL_TO)
        if (visitAt != null) {
            visitsScrollFlow.emit(visitAt)
            // Removed after emitting, so each stored index scrolls only once.
            savedStateHandle.remove<Int>(KEY_INDEX_TO_SCROLL_TO)
        }
    }

    override fun onCleared() {
        super.onCleared()
        validJob.cancel()
    }

    fun loadNextMonth() {
        // Only changes the shown month. loadMoreVisits asks paginationManager which month to
        // fetch.
        monthInView = monthInView
            .plusMonths(1)
        loadMoreVisits(PageScrollDirection.DOWNWARDS)
        viewModelScope.launch {
            // Moves the calendar to the first day of the new month.
            calendarCurrentDateUpdateFlow.emit(
                monthInView.atDay(1)
            )
        }
    }

    companion object {
        const val KEY_INDEX_TO_SCROLL_TO = "KEY_INDEX_TO_SCROLL_TO"
    }
}
