/*
 * Loads caregiver suggestions for one visit and publishes them to the screen, keeping UI flags,
 * page number and scroll targets in the SavedStateHandle. init must run first: it stores the visit
 * id, builds the list mapper and emits toolbar info from the visit's client. It then polls the
 * repository until a fetch succeeds or fails for good. Each success rebuilds the list from local
 * suggestions and emits it. Refresh, adding a caregiver and paging all feed back into that same
 * rebuild path.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Progress, error and filter flags live in the SavedStateHandle, while lists, toolbar info, scroll
 * positions and error messages go out as shared flows.
 */
@HiltViewModel
class CaregiverSuggestionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
    private val caregiverSuggestionsRepository: CaregiverSuggestionsRepository,
    private val appUserConfigRepository: AppUserConfigRepository
) : BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    /**
     * Read once at construction and passed into the list mapper built in init; it may be null.
     */
    private val awsConfig: AwsConfiguration? = appUserConfigRepository.awsConfiguration

    /**
     * Assigned only in init, so any call that reaches populateSuggestions before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var caregiverUiFactory: CaregiverSuggestionsListUiFactory
    private val officeUiFactory = OfficeUiFactory()
    private val subtitleFactory = OfficeSubtitleFactory()

    /**
     * Carries string resource ids, not text; with no replay, an emission made while nothing
     * collects is lost.
     */
    private val _addCaregiverErrorFlow = MutableSharedFlow<Int>()
    val addCaregiverErrorFlow = _addCaregiverErrorFlow.asSharedFlow()
    // Define UI States
    val showProgressIndicatorState = SavedStateHandleWrapper<Boolean>(
        savedStateHandle = savedStateHandle,
        key = PROGRESS_INDICATOR_STATE
    )

    /**
     * Doubles as the guard that stops loadMore from starting while a page load is running.
     */
    val paginationProgressIndicatorState = SavedStateHandleWrapper<Boolean>(
        savedStateHandle = savedStateHandle,
        key = PAGINATION_PROGRESS_INDICATOR_STATE
    )

    /**
     * Reset to false at the start of every fetch and set to true only by the terminal errors in
     * pollSuggestions.
     */
    val showNetworkErrorState = SavedStateHandleWrapper<Boolean>(
        savedStateHandle = savedStateHandle,
        key = NETWORK_ERROR_STATE
    )

    /**
     * Defaults to true; changing it makes toggleOvertimeFilter rebuild the list from local data.
     */
    val overtimeFilterState = SavedStateHandleWrapper(
        savedStateHandle = savedStateHandle,
        key = OVERTIME_FILTER_STATE,
        initialValue = true
    )

    /**
     * Holds the profile id of the caregiver just added, so the rebuilt list can find that row's
     * index.
     */
    val caregiverScrollIdState = SavedStateHandleWrapper<String>(
        savedStateHandle = savedStateHandle,
        key = CAREGIVER_SCROLL_ID
    )

    private val _paginationErrorFlow = MutableSharedFlow<Int>()

    val paginationErrorFlow = _paginationErrorFlow.asSharedFlow()

    /**
     * A pending scroll index that scrollIfRequired reads and clears, so each position is delivered
     * at most once.
     */
    private val scrollPositionState = SavedStateHandleWrapper<Int>(
        savedStateHandle = savedStateHandle,
        key = CAREGIVER_SCROLL_POSITION
    )

    private val _caregiverScrollPositionFlow = MutableSharedFlow<Int>()
    val caregiverScrollPositionFlow = _caregiverScrollPositionFlow.asSharedFlow()

    private val _toolbarInfoFlow = MutableSharedFlow<ToolbarInfo>()
    val toolbarInfoFlow = _toolbarInfoFlow.asSharedFlow()

    private val _uiData = MutableSharedFlow<List<CaregiverSuggestionDto>>()
    internal val uiData = _uiData.asSharedFlow()

    /**
     * Shared by every polling call; starting a new poll cancels the one held here.
     */
    private var pollingJob: Job? = null

    fun init(context: Context, visitId: String) {
        visitIdState.set(visitId)
        caregiverUiFactory = CaregiverSuggestionsListUiFactory(context, awsConfig)
        viewModelScope.launch {

            val visitId = visitIdState.requireValue()
            // A failed visit load only skips the toolbar emission; suggestions are still fetched.
            val visit = visitEditingRepository.getEditableVisit(visitId).getOrNull()
            visit?.client?.let {
                val clientName = officeUiFactory.getFullName(
                    firstName = it.firstName,
                    lastName = it.lastName
                )
                val clientInfo = subtitleFactory.getGeneralSubtitle(it)
                _toolbarInfoFlow.emit(ToolbarInfo(title = clientName, subtitle = clientInfo))
            }

            // Only this first load allows local data, while refresh and addCaregiver use the
            // default and skip it.
            getCaregiverSuggestions(coroutineScope = this, skipLocalFetch = false)
        }

    }

    private suspend fun getCaregiverSuggestions(
        coroutineScope: CoroutineScope,
        skipLocalFetch: Boolean = true
    ) {
        val visitId = visitIdState.requireValue()
        showNetworkErrorState.set(false)
        showProgressIndicatorState.set(true)
        pollSuggestions(coroutineScope, visitId, skipLocalFetch)
        // pollSuggestions has already joined, so the job is normally finished here; the spinner
        // stays on only if another call has put a newer, still-running job in pollingJob.
        if (pollingJob?.isActive != true) {
            showProgressIndicatorState.set(false)
        }
    }

    private suspend fun pollSuggestions(
        coroutineScope: CoroutineScope,
        visitId: String,
        skipLocalFetch: Boolean
    ) {
        // Cancelling the previous job makes sure only the latest request's results are published.
        pollingJob?.cancel()
        pollingJob = null
        var jobDone = false

        pollingJob = coroutineScope.async {
            while (true) {
                // The page comes from saved state; after refresh clears it, null falls back to
                // page 0.
                val result = caregiverSuggestionsRepository.getCaregiverSuggestions(
                    visitId,
                    page = savedStateHandle[PAGE_NUMBER_KEY] ?: 0,
                    skipLocalFetch = skipLocalFetch
                )
                val error = result.exceptionOrNull()

                if (error != null) {
                    // && binds tighter than ||, so only an HTTP 404 or a NullPointerException ends
                    // polling with the network error shown.
                    if (error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND
                        || error is NullPointerException
                    ) {
                        jobDone = true
                        showNetworkErrorState.set(true)
                    } else {
                        // add a few second delay before trying again
                        delay(POLLING_RETRY_TIME)
                    }
                }

                // A success rebuilds the list from local data and ends the loop.
                if (result.isSuccess) {
                    jobDone = true
                    onValueUpdated()
                }

                if (jobDone) {
                    break
                }
            }
        }
        // join returns normally even when this job is cancelled by a newer poll.
        pollingJob?.join()
    }


    /**
     * Maps local suggestions to display rows and finds the row whose id matches
     * caregiverScrollIdState, taking the last match. For example, id "b" in rows a, b, c gives
     * index 1. If no row matches, the stored position becomes null and any earlier pending scroll
     * is cleared.
     */
    private suspend fun populateSuggestions() {
        var scrollTo: Int? = null
        val suggestions = caregiverSuggestionsRepository.getLocalSuggestions()
        val id = caregiverScrollIdState.value
        val uiSuggestions = caregiverUiFactory.mapToDto(suggestions)
        uiSuggestions.forEachIndexed { index, caregiverSuggestionDto ->
            if (id == caregiverSuggestionDto.id) {
                scrollTo = index
            }
        }
        _uiData.emit(uiSuggestions)
        scrollPositionState.set(scrollTo)
    }

    /**
     * Saves the choice and then rebuilds the list from local data without a network call.
     */
    fun toggleOvertimeFilter(checked: Boolean) {
        overtimeFilterState.set(checked)
        viewModelScope.launch {
            populateSuggestions()
        }
    }

    /**
     * Clearing the cache and page number before polling makes the fetch start again at page 0 from
     * the network.
     */
    fun refresh() {
        viewModelScope.launch {
            caregiverSuggestionsRepository.deleteCache()
            savedStateHandle[PAGE_NUMBER_KEY] = null
            getCaregiverSuggestions(coroutineScope = this)
        }
    }

    /**
     * Called by polling and pagination after each successful fetch.
     */
    suspend fun onValueUpdated() {
        populateSuggestions()
    }

    fun scrollIfRequired() {
        viewModelScope.launch {
            val scrollPosition = scrollPositionState.value
            scrollPositionState.set(null)
            if (scrollPosition != null) {
                _caregiverScrollPositionFlow.emit(scrollPosition)
            }
        }
    }

    /**
     * A null caregiver is logged and ignored without showing progress. On success, the cache is
     * cleared and suggestions are polled again, and getCaregiverSuggestions hides the spinner. On
     * failure, the local list is re-emitted, an error message id is sent and the spinner is hidden
     * here.
     */
    fun addCaregiver(
        selectedCaregiver: VisitCaregiver?
    ) {
        if (selectedCaregiver == null) {
            appLogger.e(TAG, "WARNING: null caregiver has been received.")
            return
        }
        showProgressIndicatorState.set(true)
        viewModelScope.launch {
            val visitId = visitIdState.requireValue()
            val result = caregiverSuggestionsRepository.manuallyInsertSuggestion(
                visitId, selectedCaregiver
            )

            if (result.isSuccess) {
                // Save required id so won't have to manually scroll to the same id
                caregiverScrollIdState.set(selectedCaregiver.profileId)
                caregiverSuggestionsRepository.deleteCache()
                getCaregiverSuggestions(coroutineScope = this)
            } else {
                populateSuggestions()
                _addCaregiverErrorFlow.emit(R.string.error_add_caregiver_network_failure)
                showProgressIndicatorState.set(false)
            }
        }
    }

    /**
     * Requests the page after the saved one, so saved page 0 asks for page 1. The page number is
     * stored only after the list has been rebuilt on success. A failure is logged, emits a general
     * error and leaves the page unchanged. The pagination flag is cleared in both cases.
     */
    fun loadMore() {
        if (paginationProgressIndicatorState.value == true) {
            return
        }
        viewModelScope.launch {
            val visitId = visitIdState.requireValue()
            val pageNumber = savedStateHandle.get<Int>(PAGE_NUMBER_KEY) ?: 0
            val nextPageNumber = pageNumber + 1
            paginationProgressIndicatorState.set(true)
            val result =
                caregiverSuggestionsRepository.getNetworkSuggestions(visitId, nextPageNumber)

            if (result.isSuccess) {
                onValueUpdated()
                // update recyclerView data
                // increment page number
                savedStateHandle[PAGE_NUMBER_KEY] = nextPageNumber
            }

            result.exceptionOrNull()?.let {
                Log.e(TAG, "Failed to load more caregiver suggestions, " + it.message)
                _paginationErrorFlow.emit(com.selsano.common.R.string.general_error)
            }

            paginationProgressIndicatorState.set(false)
        }
    }

    /**
     * Resolved at runtime to the simple name of the actual class.
     */
    override val TAG: String get() = this.javaClass.simpleName

    /**
     * SavedStateHandle keys for the state above, plus the wait between polling retries in
     * milliseconds.
     */
    companion object {
        private const val PROGRESS_INDICATOR_STATE = "PROGRESS_INDICATOR_STATE"
        private const val PAGINATION_PROGRESS_INDICATOR_STATE =
            "PAGINATION_PROGRESS_INDICATOR_STATE"
        private const val NETWORK_ERROR_STATE = "NETWORK_ERROR_STATE"
        private const val CAREGIVER_SCROLL_ID = "CAREGIVER_SCROLL_ID"
        private const val CAREGIVER_SCROLL_POSITION = "CAREGIVER_SCROLL_POSITION"
        private const val OVERTIME_FILTER_STATE = "OVERTIME_FILTER_STATE"
        private const val PAGE_NUMBER_KEY = "PAGE_NUMBER_KEY"
        private const val POLLING_RETRY_TIME = 3000L
    }
}
