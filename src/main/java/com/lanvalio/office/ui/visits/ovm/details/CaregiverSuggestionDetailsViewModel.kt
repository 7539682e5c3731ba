/*
 * Fetches a caregiver suggestion report for one visit, retrying on temporary failures until the
 * report arrives or a failure is judged final. It then publishes the caregiver's name, the detail
 * rows and the toolbar text through shared flows. Loading and error state are kept in wrappers
 * over the SavedStateHandle. init must run first: it builds the row factory and stores the visit
 * and caregiver ids that showReport and assignCaregiver read later. assignCaregiver writes the
 * suggested caregiver into the locally stored editable visit and then asks for the dialog to
 * close.
 */
package com.lanvalio.office.ui.visits.ovm.details

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.dto.rv.UiAdapterErrorState
import com.selsano.core.model.office.entity.CaregiverSuggestionEntity
import com.selsano.core.model.office.network.visit.VisitCaregiver
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.R
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository
import com.lanvalio.office.ui.OfficeUiFactory
import com.lanvalio.office.ui.components.factory.OfficeSubtitleFactory
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper

import core.common.logger.appLogger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import retrofit2.HttpException

import java.net.HttpURLConnection
import java.net.UnknownHostException

@HiltViewModel
class CaregiverSuggestionDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val caregiverSuggestionsRepository: CaregiverSuggestionsRepository,
    visitEditingRepository: VisitEditingRepository
) : BaseVisitDetailsViewModel(
    savedStateHandle = savedStateHandle,
    visitEditingRepository = visitEditingRepository
) {
    /**
     * The poll that is currently running. init cancels any earlier one before starting another, so
     * each view model runs one poll at a time.
     */
    private var pollingJob: Job? = null

    /**
     * Needs the context and app locale that only init supplies.
     */
    private lateinit var uiFactory: CaregiverSuggestionDetailsUiFactory
    private val officeUiFactory = OfficeUiFactory()
    private val subtitleFactory = OfficeSubtitleFactory()

    /**
     * These flows have no replay, so values emitted before the screen starts collecting are lost.
     */
    private val _uiFlow = MutableSharedFlow<List<CaregiverSuggestionDetailsUiDto>>()
    val uiFlow = _uiFlow.asSharedFlow()
    private val _caregiverNameFlow = MutableSharedFlow<String>()
    val caregiverNameFlow = _caregiverNameFlow.asSharedFlow()
    private val _toolbarFlow = MutableSharedFlow<ToolbarInfo>()
    val toolbarInfo = _toolbarFlow.asSharedFlow()
    /**
     * Holds the caregiver id from init so that assignCaregiver can read it later.
     */
    private val caregiverSuggestionIdState = SavedStateHandleWrapper<String>(
        savedStateHandle, CAREGIVER_SUGGESTION_ID)
    val loadingProgressState = SavedStateHandleWrapper<Boolean>(
        savedStateHandle, PROGRESS_INDICATOR)
    val errorState = SavedStateHandleWrapper<UiAdapterErrorState?>(
        savedStateHandle, ERROR_STATE)

    /**
     * Stores the ids, shows progress and clears any old error before starting the poll. Progress
     * is switched off only after the poll has ended.
     */
    fun init(context: Context, caregiverId: String, visitId: String) {
        val appLocale = LocalePreferences.getDefaultAppLocale()
        uiFactory = CaregiverSuggestionDetailsUiFactory(context, appLocale)

        visitIdState.set(visitId)
        caregiverSuggestionIdState.set(caregiverId)

        viewModelScope.launch {
            loadingProgressState.set(true)
            errorState.set(null)
            pollingJob?.cancel()
            pollingJob = null

            // Set to true on success or on a final failure, which makes the loop below stop.
            var cancelJob = false
            // Launched as a child of this coroutine so the join below can wait for the loop to
            // finish.
            pollingJob = async {
                if (cancelJob) return@async

                var caregiverSuggestionResult = caregiverSuggestionsRepository
                    .getCaregiverSuggestionReport(visitId, caregiverId)

                // Trace: an HTTP 500 waits 3000 ms and asks again. A 404 sets the error state and
                // stops. A success shows the report and stops.
                while (true) {
                    caregiverSuggestionResult.getOrNull()?.let {
                        cancelJob = true
                        showReport(it)
                    }

                    if (caregiverSuggestionResult.isFailure) {
                        val exception = caregiverSuggestionResult.exceptionOrNull()
                        // Only an HTTP 404, a NullPointerException or an UnknownHostException are
                        // treated as final. Any other failure is retried with no limit on
                        // attempts.
                        val isUnrecoverable = (exception as? HttpException)?.code() == HttpURLConnection.HTTP_NOT_FOUND
                                || exception is NullPointerException
                                || exception is UnknownHostException
                        if (isUnrecoverable) {
                            cancelJob = true
                            errorState.set(UiAdapterErrorState
                                .NetworkFailure(
                                    title = R.string.error_unknown_title,
                                    description = R.string.error_unknown_description
                                ))
                        } else {
                            // Discard exception and retry after some time
                            delay(POLLING_RETRY_TIME)
                        }
                    }

                    if (cancelJob) {
                        break
                    } else {
                        caregiverSuggestionResult = caregiverSuggestionsRepository
                            .getCaregiverSuggestionReport(visitId, caregiverId)
                    }
                }
            }
            // Waits for the loop to end, so the progress indicator stays on through every retry.
            pollingJob?.join()
            loadingProgressState.set(false)
        }
    }

    /**
     * Looks up the visit through the base class. If the visit is null, it sets an error and emits
     * nothing. Otherwise it emits the name, then the rows, then the toolbar info, in that order.
     */
    private suspend fun showReport(caregiverSuggestion: CaregiverSuggestionEntity) {
        val visitDto = getVisitDto()
        if (visitDto == null) {
            errorState.set(UiAdapterErrorState.NetworkFailure(
                title = R.string.error_unknown_title,
                description = R.string.error_unknown_description
            ))
            Log.e(TAG, "Unable to show suggestions, visit is null")
            return
        }
        val caregiverName = officeUiFactory.getFullName(
            firstName = caregiverSuggestion.firstName,
            lastName = caregiverSuggestion.lastName)
        val caregiverSubtitle = subtitleFactory.getCaregiverSuggestionsSubtitle(caregiverSuggestion)

        _caregiverNameFlow.emit(caregiverName)
        val list = uiFactory.generateUiDto(visitDto, caregiverSuggestion)
        _uiFlow.emit(list)
        _toolbarFlow.emit(ToolbarInfo(
            caregiverName,
            caregiverSubtitle
        ))
    }

    /**
     * Reads the caregiver by the id saved in init. The !! throws if the repository returns null.
     */
    fun assignCaregiver() {
        viewModelScope.launch {
            val entity = caregiverSuggestionsRepository.getCaregiver(caregiverSuggestionIdState.requireValue())!!
            val caregiver = VisitCaregiver(
                entity.firstName,
                entity.lastName,
                entity.designation,
                entity.gender,
                null,
                entity.id,
                null,
                entity.avatarUrl
            )

            // The lookup and save run on the IO dispatcher. If no editable copy of the visit
            // exists, it only logs the problem and saves nothing.
            withContext(Dispatchers.IO) {
                val visitId = visitIdState.requireValue()
                val visit = visitEditingRepository.getEditableVisit(visitId).getOrNull()
                if (visit == null) {
                    appLogger.e(TAG, "Unable to update visit as local visit copy was not found.")
                } else {
                    visit.caregiver = caregiver
                    visitEditingRepository.insertVisit(visit)
                }
            }

            // Runs whether or not the visit was saved, so the dialog closes even when no editable
            // copy existed.
            dismissDialogState.set(true)
        }
    }

    /**
     * Taken from the class's simple name and used as the log tag.
     */
    override val TAG: String
        get() = CaregiverSuggestionDetailsViewModel::class.java.simpleName

    companion object {
        private const val CAREGIVER_SUGGESTION_ID = "CAREGIVER_SUGGESTION_ID"
        private const val PROGRESS_INDICATOR = "PROGRESS_INDICATOR"
        private const val ERROR_STATE = "ERROR_STATE"
        /**
         * Pause in milliseconds before asking again after a failure that can be retried.
         */
        private const val POLLING_RETRY_TIME = 3000L
    }
}
