/*
 * Loads a user's visit schedule from local storage, fetching months from the network when needed,
 * and turns the visits into status-filtered UI rows. It publishes those rows, calendar markers,
 * list positions, failures and navigation targets through shared flows. init must run first: it
 * stores the user metadata in saved state and creates the UI factory used by the load paths.
 * uiData is the in-memory row list that each load, filter change or successful fetch rebuilds, and
 * the scroll and calendar helpers read it. Filters, metadata, scroll date and the first-start flag
 * live in SavedStateHandle.
 */
package com.lanvalio.office.ui.visits.schedule

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.consts.LocalUserType
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.schedule.ScheduleCalendarDateMapper
import com.lanvalio.office.repository.visits.schedule.ScheduleRepository
import com.lanvalio.office.ui.components.factory.VisitsUiFactory
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.YearMonth
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val visitEditingRepository: VisitEditingRepository,
    private val scheduleRepository: ScheduleRepository,
): ViewModel() {
    /**
     * Assigned only in init; getInitialVisits and getRemoteVisits use it, so calling them before
     * init throws UninitializedPropertyAccessException.
     */
    private lateinit var uiFactory: VisitsUiFactory
    /**
     * Rows are kept in the order the factory returns them; updateUi emits a sorted copy and does
     * not reorder this list, which the position helpers index into.
     */
    private val uiData = mutableListOf<ScheduleUIData>()
    private val appLocale = LocalePreferences.getDefaultAppLocale()

    /**
     * Defaults to every VisitStatus, so the first load shows visits of all statuses.
     */
    val filtersState = SavedStateHandleWrapper(savedStateHandle, SCHEDULE_VISITS_FILTERS, VisitStatus.entries.toMutableSet())
    /**
     * Not saved in state and starts at the current month, so setDateInView for a date in the
     * current month does nothing until the month changes.
     */
    private var calendarMonthInView = YearMonth.now()
    private val userMetadataState = SavedStateHandleWrapper<UserMetadata>(savedStateHandle, USER_METADATA)
    private val currentScrolledDateState = SavedStateHandleWrapper<LocalDate>(savedStateHandle, CURRENTLY_SCROLLED_DATE)

    // Persisted in the saved state so it survives process recreation
    var isFirstStart: Boolean = true
        get() = savedStateHandle.get<Boolean>(FIRST_START) ?: true
        /**
         * The getter reads only the saved-state key and treats an absent key as true.
         */
        private set(value) {
            savedStateHandle[FIRST_START] = value
            field = value
        }

    /**
     * These flows have no replay, so a collector sees only values emitted while it is subscribed.
     */
    private val _visitsFlow = MutableSharedFlow<List<ScheduleUIData>>()
    val visitsFlow = _visitsFlow.asSharedFlow()
    private val _calendarEventsFlow = MutableSharedFlow<ScheduleCalendarDateMapper>()
    val calendarEventsFlow = _calendarEventsFlow.asSharedFlow()
    private val _listPositionFlow = MutableSharedFlow<Int>()
    val listPositionFlow = _listPositionFlow.asSharedFlow()
    private val _failureFlow = MutableSharedFlow<Throwable>()
    val failureFlow = _failureFlow.asSharedFlow()
    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    fun init(
        context: Context,
        userMetadata: UserMetadata?
    ) {
        // userMetadataState reads this key, so every later requireValue call depends on this
        // write.
        savedStateHandle[USER_METADATA] = userMetadata
        uiFactory = VisitsUiFactory(context, appLocale)
    }

    /**
     * Shows local visits when there are any; with an empty local schedule it asks the network for
     * the current month instead.
     */
    fun getInitialVisits() {
        uiData.clear()
        viewModelScope.launch {
            val metadata = userMetadataState.requireValue()
            with(scheduleRepository) {
                val visits = getLocalUserSchedule(metadata)
                if (visits.isEmpty()) {
                    getRemoteVisits(YearMonth.now())
                } else {
                    uiData.addAll(uiFactory.mapVisitsToUi(visits, getPreviouslySearchedMonths(), filtersState.requireValue()))
                    updateUi()
                }
            }
        }
    }

    private suspend fun getPreviouslySearchedMonths() =
        scheduleRepository.getPreviouslySearchedMonths()

    /**
     * Starts an IO coroutine and returns without waiting for it, so the caller's coroutine ends
     * before the fetch does.
     */
    private suspend fun getRemoteVisits(month: YearMonth) {
        viewModelScope.launch(Dispatchers.IO) {
            val previouslySearchedMonths = getPreviouslySearchedMonths()
            // Each month is fetched from the network only once
            if (previouslySearchedMonths.contains(month)) {
                return@launch
            }
            // The month is marked before the request and unmarked on failure, so a failed month
            // can be requested again.
            previouslySearchedMonths.add(month)
            val metadata = userMetadataState.requireValue()
            with(scheduleRepository) {
                getNetworkUserSchedule(metadata.userType, metadata.profileId, month).onSuccess {
                    val visits = getLocalUserSchedule(metadata)
                    val data = uiFactory.mapVisitsToUi(visits, previouslySearchedMonths, filtersState.requireValue())
                    // uiData is written on the main thread, where the other methods read it.
                    withContext(Dispatchers.Main) {
                        uiData.clear()
                        uiData.addAll(data)
                        updateUi()
                    }
                }.onFailure {
                    previouslySearchedMonths.remove(month)
                    _failureFlow.emit(it)
                }
            }
        }
    }

    /**
     * On first start, today is set as the scroll target before emitting, so the first list scrolls
     * to today. The calendar and position updates follow the list emission.
     */
    private suspend fun updateUi() {
        val sortedUiData = uiData.sortedBy { it.shiftDate }
        if (isFirstStart) {
            isFirstStart = false
            setCurrentlyScrolledDate(LocalDate.now())
        }
        _visitsFlow.emit(sortedUiData)
        updateCalendarEvents()
        scrollListToDate()
    }

    fun setCurrentlyScrolledDate(localDate: LocalDate) {
        currentScrolledDateState.set(localDate)
    }

    fun scrollToSelectedDate(localDate: LocalDate) {
        viewModelScope.launch {
            setCurrentlyScrolledDate(localDate)
            scrollListToDate()
        }
    }

    fun setCurrentlyScrolledPosition(position: Int) {
        // NO_POSITION is -1, which would otherwise index outside the list.
        if (uiData.isNotEmpty() && position != RecyclerView.NO_POSITION) {
            setCurrentlyScrolledDate(uiData[position].shiftDate)
        }
    }

    /**
     * Emits only when a row matches the date exactly: with rows on days 3, 5 and 8 and a target of
     * day 4, indexOfFirst gives -1 and nothing is emitted.
     */
    private suspend fun scrollListToDate() {
        val date = currentScrolledDateState.value ?: LocalDate.now()
        val listPosition =
            if (uiData.isEmpty()) -1
            else uiData.indexOfFirst { it.shiftDate.isEqual(date) }

        if (listPosition != -1) {
            _listPositionFlow.emit(listPosition)
        }
    }

    fun loadMore(calendarDate: LocalDate) {
        viewModelScope.launch {
            // Any day in a month maps to that month's YearMonth, so loadMore for any date in a
            // month that has already been fetched returns early.
            val month = YearMonth.of(calendarDate.year, calendarDate.month)
            getRemoteVisits(month)
        }
    }

    /**
     * Recomputes calendar events only when the visible month changes; moving within one month
     * emits nothing.
     */
    fun setDateInView(dateInView: LocalDate) {
        val month = YearMonth.of(dateInView.year, dateInView.month)
        if (calendarMonthInView != month) {
            calendarMonthInView = month
            viewModelScope.launch {
                updateCalendarEvents()
            }
        }
    }

    private suspend fun updateCalendarEvents() {
        // Only visit cards reach the calendar. Other kinds of schedule rows are left out. uiData is
        // read here, on the main thread, where it is written.
        val data = uiData.filterIsInstance<ScheduleUIData.VisitCardUIDto>()
        withContext(Dispatchers.IO) {
            val mapper = ScheduleCalendarDateMapper(data)
            _calendarEventsFlow.emit(mapper)
        }
    }

    /**
     * Metadata is read before launching, so a missing value fails on the caller's thread.
     * Caregivers go to client search. Clients first get a temporary visit, then open editing with
     * its id. A null id is logged and navigation stops. LEAD throws inside the coroutine instead
     * of navigating.
     */
    fun createVisit() {
        val metadata = userMetadataState.requireValue()
        viewModelScope.launch {
            val direction: NavDirections? = when (metadata.userType) {
                LocalUserType.CAREGIVER -> {
                    ScheduleFragmentDirections.actionFragmentOfficeScheduleToClientSearchBottomSheetDialog()
                }
                LocalUserType.CLIENT -> visitEditingRepository.createTempClientVisit(metadata)?.let { visitId ->
                    ScheduleFragmentDirections.actionFragmentOfficeScheduleToUserVisitEditing(true, visitId)
                } ?: run {
                    appLogger.e(TAG, "failed to create temp visit for client")
                    null
                }
                LocalUserType.LEAD -> {
                    throw UnsupportedOperationException("Leads are not supported for schedule")
                }
            }

            if (direction == null) {
                appLogger.e(TAG, "Unable to navigate to visit details, user metadata = null")
                return@launch
            }
            _navigationFlow.emit(direction)
        }
    }

    fun updateFilters(context: Context, updatedFilters: MutableSet<VisitStatus>) {
        // Saved first, so requireValue below returns the new set.
        filtersState.set(updatedFilters)
        val metadata = userMetadataState.requireValue()
        viewModelScope.launch {
            // Builds a factory from the given context and re-maps only the local schedule; no
            // network request is made.
            val uiFactory = VisitsUiFactory(context, appLocale)
            val visits = scheduleRepository.getLocalUserSchedule(metadata)
            uiData.clear()
            uiData.addAll(uiFactory.mapVisitsToUi(visits, getPreviouslySearchedMonths(), filtersState.requireValue()))
            updateUi()
        }
    }

    /**
     * Keys for the values kept in SavedStateHandle, which survive process recreation.
     */
    companion object {
        private const val TAG = "ScheduleViewModel"
        private const val USER_METADATA = "user_metadata"
        private const val CURRENTLY_SCROLLED_DATE = "LIST_SCROLL_DATE"
        private const val FIRST_START = "first_start"
        private const val SCHEDULE_VISITS_FILTERS = "SCHEDULE_VISITS_FILTERS"
    }
}
