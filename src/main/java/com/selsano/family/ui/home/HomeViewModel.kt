/*
 * Runs a family agenda home screen: it loads bookings one month at a time from AgendaRepository,
 * maps them into agenda rows, and builds calendar day cells that carry per-day booking counts.
 * Results reach the UI through shared flows for rows, failures, scroll targets, navigation,
 * calendar days and weekday letters. setup must run first because it stores the factory that
 * getBookings needs; it then emits the weekday names, draws the calendar and loads the calendar's
 * month. uiItems links row positions to dates in both directions, and a mutex keeps calendar
 * redraws from overlapping.
 */
package com.selsano.family.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState
import com.selsano.core.model.family.response.FamilyVisitResponse
import com.selsano.family.model.NearestDateFinder
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.selsano.family.model.mappers.AgendaUiFactory
import com.selsano.family.repository.AgendaRepository
import com.lanvalio.core.data.repository.PaginationManager
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarDayItem
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarRepository
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarStateManager
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: AgendaRepository,
    private val vivCalendarRepository: VivCalendarRepository
) : ViewModel() {

    /**
     * updateProgressBarVisibility sets isLoading around each getBookings, and loadMore does
     * nothing while it is true; isRefreshing stops repeat refresh calls until a load hides the
     * progress.
     */
    private var isLoading = false
    private var isRefreshing = false
    /**
     * Rows from the latest successful load. Each success replaces them all and refresh clears
     * them, so indexes match the list last sent to agendasFlow.
     */
    private val uiItems = arrayListOf<AgendaUiDto>()

    private val appLocale = LocalePreferences.getDefaultAppLocale()
    val calendarStateManager = VivCalendarStateManager(savedStateHandle, appLocale)

    /**
     * Records which months are loaded and picks the month loadMore should fetch next.
     */
    private val paginationManager = PaginationManager()

    /**
     * Set only by setup; a getBookings call before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agendaUiFactory: AgendaUiFactory

    /**
     * These flows have no replay, so a value emitted while nothing collects is lost; when there
     * are collectors, emit suspends until each one has taken the value.
     */
    private val _visitsScrollFlow = MutableSharedFlow<Int>()
    val visitsScrollFlow = _visitsScrollFlow.asSharedFlow()
    private val _agendasFlow = MutableSharedFlow<List<AgendaUiDto>?>()
    val agendasFlow = _agendasFlow.asSharedFlow()
    private val _failuresFlow = MutableSharedFlow<LegacyUiAdapterErrorState?>()
    val failuresFlow = _failuresFlow.asSharedFlow()
    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow: SharedFlow<NavDirections> = _navigationFlow.asSharedFlow()

    private val calendarUpdates = Mutex()
    private val _calendarDaysFlow = MutableSharedFlow<List<VivCalendarDayItem>>()
    val calendarDaysFlow: SharedFlow<List<VivCalendarDayItem>> = _calendarDaysFlow.asSharedFlow()

    /**
     * Replay of one, so a collector that subscribes after setup still gets the weekday letters.
     */
    private val _weekDayNamesFlow = MutableSharedFlow<List<Pair<String, Boolean>>>(replay = 1)
    val weekDayNamesFlow: SharedFlow<List<Pair<String, Boolean>>> =
        _weekDayNamesFlow.asSharedFlow()

    /**
     * Kept in SavedStateHandle so a pending scroll target survives recreation; null means no
     * scroll is pending.
     */
    private var scrollPosition: Int?
        get() = savedStateHandle[KEY_INDEX_TO_SCROLL_TO]
        set(value) {
            savedStateHandle[KEY_INDEX_TO_SCROLL_TO] = value
        }

    /**
     * Passing coroutineContext to viewModelScope.launch makes this job the parent of the loadMore
     * and refresh coroutines, so onCleared cancels them through it.
     */
    private var job = Job()

    private val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + getJob()

    /**
     * Swaps in a fresh job once the old one is cancelled; otherwise later launches with
     * coroutineContext would be cancelled as they start.
     */
    private fun getJob(): CompletableJob {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }

    fun setup(agendaUiFactory: AgendaUiFactory) {
        this.agendaUiFactory = agendaUiFactory
        viewModelScope.launch {

            val currentDate = LocalDate.now()
            // The month comes from the calendar state, which may have been restored, while
            // currentDate is used only to mark today's weekday.
            val currentMonth = YearMonth.of(
                calendarStateManager.getCurrentDate().year,
                calendarStateManager.getCurrentDate().month
            )

            val weekDayNames = vivCalendarRepository.getWeekDayNames()
                .map {
                    // Keeps the first character of the full name, for example "Monday" becomes
                    // "M"; the Boolean marks today's weekday.
                    val dayLetter = it.getDisplayName(TextStyle.FULL, appLocale)
                        .first().toString()
                    Pair(dayLetter, it == currentDate.dayOfWeek)
                }

            _weekDayNamesFlow.emit(weekDayNames)
            updateCalendar()
            getBookings(currentMonth)
        }
    }

    /**
     * On success it reads the booking list from the no-argument repo.getBookings, maps it and
     * replaces the rows, so pagination rebuilds the whole list instead of appending to it.
     */
    suspend fun getBookings(targetMonth: YearMonth) {

        // A month already in flight is skipped, so the same month is not requested twice at once.
        if (repo.isMonthInLoading(targetMonth)) return

        // Taken before the load so the jump to today happens only on the first successful load,
        // not on later pages.
        val dataIsEmpty = uiItems.isEmpty()
        updateProgressBarVisibility(true)

        val response = repo.getBookings(targetMonth)

        if (response.isSuccess) {

            val visits = repo.getBookings()
            val mappedUiVisits = agendaUiFactory.mapToAgenda(visits)

            // The month is marked loaded before the redraw, so updateCalendar does not start
            // another load for it.
            paginationManager.addLoadedMonth(targetMonth)
            updateCalendar()
            onVisitsMapped(mappedUiVisits, targetMonth)

            if (dataIsEmpty) {
                scrollToInitialDate()
            }
        }
        // showAsErrorView is true only when no visits were shown before or after this failed load.
        response.exceptionOrNull()?.let {
            val noDataErrorState = LegacyUiAdapterErrorState.NetworkFailure(
                showAsErrorView = uiItems.isEmpty(),
                errorRes = com.selsano.common.R.string.general_error
            )
            _failuresFlow.emit(noDataErrorState)
        }
        // Runs after both success and failure, so isLoading always drops back to false.
        updateProgressBarVisibility(false)
    }

    fun onScroll(itemPosition: Int) {
        // Ignores -1 and any index past the end, for example position 5 when there are 5 rows.
        if (uiItems.isEmpty() || itemPosition == -1 || uiItems.size <= itemPosition) return
        val currentItem = uiItems[itemPosition]
        viewModelScope.launch {
            calendarStateManager.setCurrentDate(currentItem.itemDate)
            updateCalendar()
        }
    }

    private suspend fun onVisitsMapped(visits: List<AgendaUiDto>, dateToLoad: YearMonth) {
        uiItems.clear()
        uiItems.addAll(visits)
        _agendasFlow.emit(visits)
        // An empty result reports NoDataErrorLegacy for that month; otherwise null clears any
        // error shown earlier.
        if (visits.isEmpty()) {
            _failuresFlow.emit(LegacyUiAdapterErrorState.NoDataErrorLegacy(dateToLoad))
        } else {
            _failuresFlow.emit(null)
        }
    }

    private suspend fun scrollToInitialDate() {
        // Works on a copy, so the index found matches the list the finder searched.
        val sameDataList = ArrayList(uiItems)
        val dtoNearestToday = NearestDateFinder(sameDataList).getTodayOrNearestDateVisit()
        dtoNearestToday?.let {
            // When the finder returns null, scrollPosition keeps whatever value it already had,
            // and scrollIfNeeded still emits it.
            val visitToScroll = sameDataList.indexOf(dtoNearestToday)
            scrollPosition = visitToScroll
        }
        scrollIfNeeded()
    }

    private suspend fun updateProgressBarVisibility(isVisible: Boolean) {
        isLoading = isVisible

        // Clears any shown error as soon as a load starts.
        if (isVisible) _failuresFlow.emit(null)

        if (isRefreshing && !isVisible) {
            isRefreshing = isVisible
        }
    }

    fun loadMore(scrollingDirection: PageScrollDirection) {
        if (isLoading) return

        viewModelScope.launch(coroutineContext) {
            // The pagination manager picks the month from the scroll direction.
            val monthToLoad = paginationManager.getMonthToLoad(
                scrollingDirection
            )
            _failuresFlow.emit(null)
            getBookings(monthToLoad)
        }
    }

    fun refresh() {
        if (isRefreshing) return

        // Caches and the selected date are reset synchronously, before any coroutine runs, so the
        // next load starts from an empty state.
        isRefreshing = true
        uiItems.clear()
        paginationManager.clearCache()
        repo.clearCache()
        calendarStateManager.setCurrentDate(LocalDate.now())
        restoreTodayDate()

        viewModelScope.launch(coroutineContext) {
            // null tells collectors to clear the list before the current month reloads.
            _agendasFlow.emit(null)

            updateCalendar()
            getBookings(YearMonth.now())
        }
    }

    fun showDetails(detailsView: AgendaUiDto.AgendaView) {
        viewModelScope.launch {
            val visits = repo.getBookings()
            // Matches on booking id; if no booking matches, nothing is emitted.
            val targetVisit = visits.firstOrNull { detailsView.bookingId == it.id }
            targetVisit?.let {
                val fragmentDirection =
                    HomeFragmentDirections.actionFragmentFamilyHomeToAgendaDetailsFragment(
                        booking = targetVisit
                    )
                _navigationFlow.emit(fragmentDirection)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        getJob().cancel()
    }

    private suspend fun scrollIfNeeded() {
        // The target is used once and then cleared, so it is not replayed on a later call.
        scrollPosition?.let {
            _visitsScrollFlow.emit(it)
            scrollPosition = null
        }
    }

    fun loadNextMonth() {
        viewModelScope.launch {
            // Loads the month of the calendar's selected date.
            val targetMonth = YearMonth.of(
                calendarStateManager.getCurrentDate().year,
                calendarStateManager.getCurrentDate().month
            )
            getBookings(targetMonth)
        }
    }

    fun onNextMonth() {
        viewModelScope.launch {
            calendarStateManager.next()
            updateCalendar()
        }
    }

    /**
     * Calls run one at a time, in order, each reading the calendar state as it starts. The days
     * are built off the main thread, so an earlier call (the mode toggled) could otherwise emit
     * its month after a later one (the next month).
     */
    private suspend fun updateCalendar() = calendarUpdates.withLock {
        val currentDate = calendarStateManager.getCurrentDate()
        val viewMode = calendarStateManager.getViewMode()

        // Generar los días del calendario según el modo de vista
        val calendarDays = vivCalendarRepository.getDays(
            date = currentDate,
            viewMode = viewMode
        )

        // The first and last generated days bound the booking query; first() throws if getDays
        // returns no days.
        val (startDate, endDate) = calendarDays.asSequence().run { first() to last() }

        val bookings = repo.getBookingsForRange(startDate, endDate)

        val bookingsByDate = mutableMapOf<LocalDate, MutableList<FamilyVisitResponse>>()

        for (dtoBooking in bookings) {
            // Groups by start day, so two visits starting on the same date give that cell an
            // eventsCount of 2.
            val localDate = dtoBooking.startDate.toLocalDate()
            bookingsByDate.getOrPut(localDate) { mutableListOf() }.add(dtoBooking)
        }

        // When the visible range has no bookings and the selected month was not loaded yet, this
        // starts a load of it; getBookings returns early while the repository reports that month
        // as loading.
        if (bookingsByDate.isEmpty() &&
            !paginationManager.isMonthLoaded(YearMonth.of(currentDate.year, currentDate.month))
        ) {
            // Launched rather than awaited because getBookings calls updateCalendar, which would
            // wait forever on the mutex this call still holds.
            viewModelScope.launch {
                val calendarMonth = YearMonth.of(currentDate.year, currentDate.month)
                getBookings(calendarMonth)
            }
        }

        // Crear objetos VivCalendarDayItem por cada día
        val calendarDayItem = calendarDays.map { day ->
            val calendarMonth = YearMonth.of(day.year, day.month)
            val eventsCount = bookingsByDate[day]?.size ?: 0
            val isSelected = currentDate == day
            // Compares each day with the selected date's month, not today's, so leading and
            // trailing days of other months are flagged false.
            val isCurrentMonth = calendarMonth == YearMonth.of(
                currentDate.year,
                currentDate.month
            )
            VivCalendarDayItem(
                date = day,
                eventsCount = eventsCount,
                isSelected = isSelected,
                isWithinCurrentMonth = isCurrentMonth
            )
        }.toList()

        _calendarDaysFlow.emit(calendarDayItem)
    }

    fun onPreviousMonth() {
        viewModelScope.launch {
            calendarStateManager.previous()
            updateCalendar()
        }
    }

    fun onDateSelected(calendarDayItem: VivCalendarDayItem) {
        // The date is set before launching, so the state is already updated when the coroutine
        // reads it.
        calendarStateManager.setCurrentDate(calendarDayItem.date)
        viewModelScope.launch {
            updateCalendar()
            // indexOfFirst gives -1 when no row has that date; that value is stored and emitted
            // like any other index.
            val visitPosition = uiItems.indexOfFirst { it.itemDate == calendarDayItem.date }
            scrollPosition = visitPosition
            scrollIfNeeded()
        }
    }

    fun toggleCalendarSize() {
        viewModelScope.launch {
            calendarStateManager.toggleCalendarMode()
            updateCalendar()
        }
    }

    fun restoreTodayDate() {
        // Resets the date synchronously; when refresh has just cleared uiItems, the finder
        // searches an empty list.
        calendarStateManager.resetDate()
        viewModelScope.launch {
            scrollToInitialDate()
        }
    }

    companion object {
        private const val KEY_INDEX_TO_SCROLL_TO = "KEY_INDEX_TO_SCROLL_TO"
        private const val TAG = "HomeViewModel"
    }
}
