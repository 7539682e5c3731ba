/*
 * Drives a day-by-day list of visits for one screen: the selected day, both loading flags, the
 * missing-button state and the missing count live in SavedStateHandle and are exposed as
 * StateFlows, while lists, failure message ids, navigation, no-data info and scroll indexes go out
 * as one-off shared-flow events. Day changes, refresh and filter changes cancel the tracked
 * visitsJob, clear the repository cache and the shown list, then load the first page for the
 * selected date-time. Paging asks the repository for its first or last cached visit and loads
 * around it, and is refused while either loading flag is set.
 */
package com.lanvalio.office.ui.centralschedule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.common.R
import com.selsano.core.model.consts.PageScrollDirection
import com.selsano.core.model.consts.SortOrder
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleDataModel
import com.selsano.core.model.office.data.schedule.centeralschedule.CentralScheduleVisitFilter
import com.lanvalio.core.data.repository.office.schedule.central.CentralScheduleRepository
import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleListUiDto
import com.lanvalio.office.model.dto.centralschedule.CentralScheduleNoDataDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository
import core.common.logger.getAppLogger
import core.common.util.TimezoneConversionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CentralScheduleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val centralScheduleRepository: CentralScheduleRepository,
    private val visitEditingRepository: VisitEditingRepository,
    private val caregiverSuggestionsRepository: CaregiverSuggestionsRepository,
    private val visitTypeRepository: VisitTypesRepository,
) : ViewModel() {
    private var currentDateTime = LocalDateTime.now()
    /**
     * Mirrors CURRENT_DATE_TIME_KEY, so every setCurrentDateTime call reaches collectors; with
     * nothing saved it starts at the time the ViewModel was built.
     */
    val currentDayFlow: StateFlow<LocalDateTime> = savedStateHandle.getStateFlow(CURRENT_DATE_TIME_KEY, LocalDateTime.now())
    val topLoadingIndicatorStateFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(TOP_LOADING_INDICATOR_KEY, false)
    val bottomLoadingIndicatorStateFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(BOTTOM_LOADING_INDICATOR_KEY, false)
    val missingButtonStateFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(MISSING_BUTTON_STATE_KEY, false)
    /**
     * Null while a load is running or before any list is built; set to the summed missed check-ins
     * and check-outs once a list is emitted.
     */
    val missingCountFlow: StateFlow<Int?> = savedStateHandle.getStateFlow(MISSING_COUNT_STATE_KEY, null)

    private val appLocale = LocalePreferences.getDefaultAppLocale()
    private val centralScheduleVisitUIFactory = CentralScheduleVisitUIFactory(appLocale)
    /**
     * Passed by reference to every repository query and replaced in place by updateFilters, so
     * each request reads the filters current when it runs.
     */
    val activeFilters: MutableSet<CentralScheduleVisitFilter> = mutableSetOf()

    /**
     * Default shared flows have no replay or buffer: an emit with no collector is dropped, and
     * with collectors it suspends until each has received the value.
     */
    private val _visitsFlow = MutableSharedFlow<List<CentralScheduleListUiDto>>()
    val visitsFlow = _visitsFlow.asSharedFlow()

    private val _failureMessagesFlow = MutableSharedFlow<Int>()
    val failureMessagesFlow = _failureMessagesFlow.asSharedFlow()

    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    private val _noDataErrorFlow = MutableSharedFlow<CentralScheduleNoDataDto>()
    val noDataErrorFlow = _noDataErrorFlow.asSharedFlow()

    private val _scrollPositionFlow = MutableSharedFlow<Int>()
    val scrollPositionFlow = _scrollPositionFlow.asSharedFlow()

    /**
     * Tracks only full reloads so a newer one can cancel an older one; page loads are launched
     * untracked and are gated by the loading flags instead.
     */
    private var visitsJob: Job? = null

    /**
     * Reads the saved value rather than the currentDateTime field, so the selection survives
     * process recreation; falls back to now if nothing was saved.
     */
    private fun getCurrentDateTime() = savedStateHandle.get<LocalDateTime>(CURRENT_DATE_TIME_KEY) ?: LocalDateTime.now()

    private fun setCurrentDateTime(currentDateTime: LocalDateTime) {
        this.currentDateTime = currentDateTime
        savedStateHandle[CURRENT_DATE_TIME_KEY] = currentDateTime
    }

    private fun getTopLoadingIndicator() = savedStateHandle.get<Boolean>(TOP_LOADING_INDICATOR_KEY) ?: false
    private fun setTopLoadingIndicator(value: Boolean) {
        savedStateHandle[TOP_LOADING_INDICATOR_KEY] = value
    }

    private fun getBottomLoadingIndicator() = savedStateHandle.get<Boolean>(BOTTOM_LOADING_INDICATOR_KEY) ?: false
    private fun setBottomLoadingIndicator(value: Boolean) {
        savedStateHandle[BOTTOM_LOADING_INDICATOR_KEY] = value
    }

    private fun getMissingButtonActivatedState() = savedStateHandle.get<Boolean>(MISSING_BUTTON_STATE_KEY) ?: false
    private fun setMissingButtonActivatedState(value: Boolean) {
        savedStateHandle[MISSING_BUTTON_STATE_KEY] = value
    }

    /**
     * Either flag blocks paging, so a first-page load and a page load in either direction never
     * overlap through these entry points.
     */
    private fun isLoading() = getTopLoadingIndicator() || getBottomLoadingIndicator()

    fun nextDay() {
        // Always lands on midnight, e.g. 15:30 on one day becomes 00:00 on the next, which also
        // hides the no-data "earlier" button for that day.
        setCurrentDateTime(getCurrentDateTime().plusDays(1).toLocalDate().atStartOfDay())
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            deleteCache()
            getVisits()
        }
    }

    fun previousDay() {
        setCurrentDateTime(getCurrentDateTime().minusDays(1).toLocalDate().atStartOfDay())
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            deleteCache()
            getVisits()
        }
    }

    private suspend fun getVisits() {
        savedStateHandle[MISSING_COUNT_STATE_KEY] = null
        val currentDateTime = getCurrentDateTime()
        setTopLoadingIndicator(true)

        // forceRefresh is false, so the repository may answer from its cache; callers wanting
        // fresh data clear the cache first.
        centralScheduleRepository.getVisits(currentDateTime, activeFilters, forceRefresh = false).onSuccess { dataModel ->
            updateUi(dataModel)
        }.onFailure { error ->
            getAppLogger().e(TAG, "Failed to get visits - error: ${error.message}")
            _failureMessagesFlow.emit(R.string.general_error)
        }
        setTopLoadingIndicator(false)
    }

    fun loadNextPage() {
        if (isLoading()) return

        viewModelScope.launch {
            setBottomLoadingIndicator(true)
            val lastVisitResult = centralScheduleRepository.getLastVisit()
            // On failure no further page is requested; only the error message is emitted and the
            // flag reset below still runs.
            lastVisitResult.onFailure { error ->
                getAppLogger().e(TAG, "Failed to get the next page of visits - error: ${error.message}")
                _failureMessagesFlow.emit(R.string.general_error)
            }
            lastVisitResult.onSuccess { lastVisit ->
                val lastVisitStartingDateTime = TimezoneConversionUtils.convertOffsetDateTimeToDeviceLocalDateTime(dateTime = lastVisit.utcStartingDateTime)
                loadMore(lastVisit.visitId, lastVisitStartingDateTime, PageScrollDirection.DOWNWARDS)
            }
            setBottomLoadingIndicator(false)
        }
    }

    fun loadPreviousPage() {
        if (isLoading()) return

        viewModelScope.launch {
            setTopLoadingIndicator(true)
            val firstVisitResult = centralScheduleRepository.getFirstVisit()
            firstVisitResult.onFailure { error ->
                getAppLogger().e(TAG, "Failed to get the previous page of visits - error: ${error.message}")
                _failureMessagesFlow.emit(R.string.general_error)
            }
            firstVisitResult.onSuccess { firstVisit ->
                val firstVisitStartingDateTime = TimezoneConversionUtils.convertOffsetDateTimeToDeviceLocalDateTime(dateTime = firstVisit.utcStartingDateTime)
                loadMore(firstVisit.visitId, firstVisitStartingDateTime, PageScrollDirection.UPWARDS)
            }
            setTopLoadingIndicator(false)
        }
    }

    private suspend fun loadMore(visitId: String, visitStartingDateTime: LocalDateTime, direction: PageScrollDirection) {
        savedStateHandle[MISSING_COUNT_STATE_KEY] = null
        // The anchor visit id and start time tell the repository where the next or previous page
        // begins.
        val result = centralScheduleRepository.loadMore(visitId, visitStartingDateTime, activeFilters, direction)
        result.onSuccess { dataModel ->
            updateUi(dataModel)
        }.onFailure { error ->
            getAppLogger().e(TAG, "Failed to load more visits - error: ${error.message}")
            _failureMessagesFlow.emit(R.string.general_error)
        }
    }

    private suspend fun updateUi(dataModel: CentralScheduleDataModel) {
        // An empty page, from a first load or from paging, shows the no-data state with the
        // earlier button allowed and leaves the missing count null.
        if (dataModel.visits.isEmpty()) {
            showNoData(showEarlierButton = true)
            return // Early return if no data
        }
        updateVisitsList(dataModel)
    }

    private suspend fun updateVisitsList(dataModel: CentralScheduleDataModel) {
        val centralScheduleList = centralScheduleVisitUIFactory.mapToCentralScheduleVisitUi(models = dataModel)
        // Adds check-in and check-out counts over every entry, e.g. entries (2, 1) and (1, 0) give
        // a count of 4.
        val missingVisitsCount = dataModel.utcVisitCounts.values.sumOf { it.checkIn + it.checkOut }

        val scrollItemId = savedStateHandle.get<String>(SCROLL_POSITION_KEY)
        // SCROLL_POSITION_KEY holds the id of the card last opened for editing; -1 means that card
        // is not in this list.
        val scrollPosition = centralScheduleList.indexOfFirst { it is CentralScheduleListUiDto.VisitCard && it.id == scrollItemId }
        if (scrollPosition != -1) {
            // Cleared only once the card is found, so the scroll is restored once; if not found
            // the id waits for a later list.
            savedStateHandle[SCROLL_POSITION_KEY] = null
            // The index is emitted before the list itself, so collectors get the position ahead of
            // the items.
            _scrollPositionFlow.emit(scrollPosition)
        }

        savedStateHandle[MISSING_COUNT_STATE_KEY] = missingVisitsCount
        _visitsFlow.emit(centralScheduleList)
    }

    private suspend fun showNoData(showEarlierButton: Boolean) {
        // Truncating to the hour means any time from 00:00 to 00:59 counts as midnight and hides
        // the button, e.g. 00:45 hides it while 08:20 becomes 08:00 and shows it.
        val currentTime = getCurrentDateTime().toLocalTime().truncatedTo(ChronoUnit.HOURS)
        val showEarlierButtonHelper = showEarlierButton && currentTime != LocalTime.MIDNIGHT

        _noDataErrorFlow.emit(
            CentralScheduleNoDataDto(
                activeFilter = activeFilters.toList(),
                showLoadEarlierButton = showEarlierButtonHelper,
                currentDateTime = getCurrentDateTime(),
            ),
        )
    }

    fun refresh() {
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            // Resetting to now happens inside the job, so a cancelled refresh still moves the
            // selected time.
            setCurrentDateTime(LocalDateTime.now())
            deleteCache()
            getVisits()
        }
    }

    private suspend fun deleteCache() {
        centralScheduleRepository.deleteCaches()
        // Emitting an empty list clears the screen before the new load arrives.
        _visitsFlow.emit(emptyList())
    }

    fun getInitialVisits() {
        // Unlike the other reload paths, the cache is kept, so previously loaded visits can be
        // served again.
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            getVisits()
        }
    }

    fun updateFilters(updatedFilters: Set<CentralScheduleVisitFilter>) {
        activeFilters.clear()
        activeFilters.addAll(updatedFilters)
        // The missing button counts as active when either missed filter is present, even alongside
        // other filters.
        setMissingButtonActivatedState(updatedFilters.contains(CentralScheduleVisitFilter.MISSED_CHECK_IN) || updatedFilters.contains(CentralScheduleVisitFilter.MISSED_CHECK_OUT))

        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            deleteCache()
            getVisits()
        }
    }

    fun toggleMissingFiltering(shouldFilter: Boolean) {
        if (shouldFilter) {
            // Turning missing filtering on replaces all other filters with just the two missed
            // filters; turning it off clears every filter.
            updateFilters(mutableSetOf(CentralScheduleVisitFilter.MISSED_CHECK_IN, CentralScheduleVisitFilter.MISSED_CHECK_OUT))
        } else {
            updateFilters(mutableSetOf())
        }
    }

    /**
     * Keeps the given time of day, unlike nextDay and previousDay, so the earlier button can still
     * appear for this date.
     */
    fun setDate(selectedDateTime: LocalDateTime) {
        setCurrentDateTime(selectedDateTime)
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            deleteCache()
            getVisits()
        }
    }

    fun navigateToVisitEditing(visitCard: CentralScheduleListUiDto.VisitCard) {
        viewModelScope.launch {
            // The editing, suggestion and visit-type caches are cleared before navigating so the
            // editor loads fresh data for this visit.
            visitEditingRepository.deleteCache()
            caregiverSuggestionsRepository.deleteCache()
            visitTypeRepository.deleteCache()
            // Saved so that returning to this screen can scroll back to the edited card once a
            // list containing it is built.
            savedStateHandle[SCROLL_POSITION_KEY] = visitCard.id
            val navigationDirection = CentralScheduleFragmentDirections.actionFragmentCentralScheduleToUserVisitEditing(
                isCreateVisit = false,
                visitId = visitCard.id,
                userMetadata = UserMetadata(visitCard.client.id, LocalUserType.CLIENT),
            )
            _navigationFlow.emit(navigationDirection)
        }
    }

    /**
     * Reloads the selected date with descending order and forceRefresh true, after clearing the
     * cache and the list.
     */
    fun loadMoreByReverseSorting() {
        visitsJob?.cancel()
        visitsJob = viewModelScope.launch {
            savedStateHandle[MISSING_COUNT_STATE_KEY] = null
            val currentDateTime = getCurrentDateTime()
            deleteCache()
            setTopLoadingIndicator(true)

            centralScheduleRepository.getVisits(currentDateTime, activeFilters, sortOrder = SortOrder.DESCENDING, forceRefresh = true).onSuccess { dataModel ->
                if (dataModel.visits.isNotEmpty()) {
                    updateVisitsList(dataModel)
                } else {
                    // The earlier button is turned off here, so the no-data view shown after this
                    // call does not offer it again.
                    showNoData(showEarlierButton = false)
                }
            }.onFailure { error ->
                getAppLogger().e(TAG, "Failed to get visits - error: ${error.message}")
                _failureMessagesFlow.emit(R.string.general_error)
            }
            setTopLoadingIndicator(false)
        }
    }

    /**
     * Public read of the saved selection, falling back to now like the private getter.
     */
    fun getSelectedDateTime() = getCurrentDateTime()

    companion object {
        private const val TAG = "CentralScheduleViewModel"
        private const val SCROLL_POSITION_KEY = "SCROLL_POSITION"
        private const val TOP_LOADING_INDICATOR_KEY = "TOP_LOADING_INDICATOR"
        private const val BOTTOM_LOADING_INDICATOR_KEY = "BOTTOM_LOADING_INDICATOR"
        private const val MISSING_BUTTON_STATE_KEY = "MISSING_BUTTON_STATE"
        private const val MISSING_COUNT_STATE_KEY = "MISSING_BUTTON_COUNT"
        private const val CURRENT_DATE_TIME_KEY = "CURRENT_DATE_TIME"
    }
}
