/*
 * Fetches the edit reasons for a visit from the EVV repository, optionally keeps only those whose
 * text contains a search query, marks the one matching the saved selection, and emits the list on
 * a shared flow. Failures go to a separate flow as a parsed API error body, or null when none can
 * be read. The loading flag and selected id are kept in SavedStateHandle, so both survive process
 * recreation. A selection made with setCheckedReasonId only shows up in the next emitted list.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selsano.core.model.json.getMoshi
import com.selsano.core.model.office.data.schedule.evv.EVVConfigModel
import com.selsano.core.model.shared.network.error.APIErrorBody
import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import retrofit2.HttpException

@HiltViewModel
class EVVEditReasonViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val evvRepository: EVVRepository
) : ViewModel() {

    companion object {
        private const val TAG = "EVVEditReasonViewModel"
        private const val SELECTED_EDIT_REASON_ID = "SELECTED_EDIT_REASON_ID"
        private const val SHOW_LOADING_INDICATOR_KEY = "SHOW_LOADING_INDICATOR_KEY"
    }

    //region Data Models
    data class EVVEditReasonOptionDto(
        val id: String,
        val text: String,
        val isSelected: Boolean
    )
    //endregion

    //region Private Properties
    private val _evvEditReasonsFlow = MutableSharedFlow<List<EVVEditReasonOptionDto>>()
    /**
     * Neither shared flow replays, so a value emitted while nothing is collecting is dropped.
     */
    private val _evvEditReasonErrorFlow = MutableSharedFlow<APIErrorBody?>()
    /**
     * Only search fetches are tracked here; fetches started by getEditReasons are never cancelled.
     */
    private var searchJob: Job? = null
    private var showLoadingIndicator: Boolean
        get() = savedStateHandle[SHOW_LOADING_INDICATOR_KEY] ?: false
        set(value) {
            savedStateHandle[SHOW_LOADING_INDICATOR_KEY] = value
        }
    var selectedEditReasonId: String?
        get() = savedStateHandle[SELECTED_EDIT_REASON_ID]
        private set(value) {
            savedStateHandle[SELECTED_EDIT_REASON_ID] = value
        }
    //endregion

    //region Flows
    val evvEditReasonsFlow = _evvEditReasonsFlow.asSharedFlow()
    val evvEditReasonErrorFlow = _evvEditReasonErrorFlow.asSharedFlow()
    /**
     * Starts at null rather than false, so collectors can tell that no fetch has run yet.
     */
    val showLoadingIndicatorFlow: StateFlow<Boolean?> = savedStateHandle.getStateFlow(
        key = SHOW_LOADING_INDICATOR_KEY,
        initialValue = null as Boolean?
    )
    //endregion

    //region Public Methods
    fun getEditReasons(visitId: String) {
        viewModelScope.launch {
            fetchEVVConfig(visitId, filterQuery = null)
        }
    }

    fun searchEditReasons(visitId: String, query: String) {
        // Cancelling the previous search keeps an older query's result from being emitted after a
        // newer query's result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            fetchEVVConfig(visitId, filterQuery = query)
        }
    }

    /**
     * Only stores the id; it does not re-emit the current list.
     */
    fun setCheckedReasonId(editReasonId: String) {
        selectedEditReasonId = editReasonId
    }
    //endregion

    //region Private Methods
    private suspend fun getEVVConfig(visitId: String): Result<EVVConfigModel> =
        evvRepository.getEVVConfig(visitId)

    /**
     * The loading flag is set around the whole request. A null query keeps every reason. Otherwise
     * the match ignores case, so "ill" matches both "Illness" and "Bill", and an empty query
     * matches all.
     */
    private suspend fun fetchEVVConfig(visitId: String, filterQuery: String?) {
        showLoadingIndicator = true
        getEVVConfig(visitId).let { evvConfig ->
            evvConfig.onSuccess { config ->
                val editReasons = config.editReasons.let { reasons ->
                    filterQuery?.let { query ->
                        reasons.filter { reason -> reason.text.contains(other = query, ignoreCase = true) }
                    } ?: reasons
                }
                // The selection is read at emit time, so a reason whose id equals
                // selectedEditReasonId gets isSelected = true.
                _evvEditReasonsFlow.emit(editReasons.map { reason ->
                    EVVEditReasonOptionDto(
                        id = reason.id,
                        text = reason.text,
                        isSelected = reason.id == selectedEditReasonId
                    )
                })
            }

            // Exactly one of onSuccess and onFailure runs for a given Result.
            evvConfig.onFailure { throwable ->
                handleNetworkError(throwable)
            }
        }
        showLoadingIndicator = false
    }

    private suspend fun handleNetworkError(throwable: Throwable) {
        try {
            // A non-HTTP throwable fails this cast, and the catch below reports it as null.
            val exception = throwable as HttpException
            val apiErrorBody = exception.response()?.errorBody()?.string()
                ?.let { getMoshi().adapter(APIErrorBody::class.java).fromJson(it) }

            // If there is no error body, or Moshi returns null, this throws and the catch emits
            // null instead.
            _evvEditReasonErrorFlow.emit(apiErrorBody!!)
        } catch (throwable: Exception) {
            // Non-HTTP or unparsable errors are reported without a body
            _evvEditReasonErrorFlow.emit(null)
        }
    }
    //endregion
}
