/*
 * Loads the edit reasons for one visit, marks the selected one and lets the user filter the list
 * and change the selection. initialize must run first, because it stores the visit's current
 * reason id and then fetches the reasons. searchReasons refetches them with a text filter. The
 * selection and the loading flag live in the SavedStateHandle, so they survive process recreation.
 * Reasons and errors go out through SharedFlows without replay, so only collectors active at the
 * moment of emission receive them.
 */
package com.lanvalio.office.ui.visits.editing.reason

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.common.R
import com.selsano.core.model.dto.VivErrorMessage
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VisitEditReasonViewModel @Inject constructor(
  private val savedStateHandle: SavedStateHandle,
  private val visitEditingRepository: VisitEditingRepository
) : ViewModel() {
  /**
   * Reads and writes go straight to the SavedStateHandle. A new value does not rebuild the emitted
   * list, so isSelected flags change only on the next fetch.
   */
  var selectedEditReasonId: String?
    get() = savedStateHandle[SELECTED_EDIT_REASON_ID_KEY]
    set(value) {
      savedStateHandle.set(SELECTED_EDIT_REASON_ID_KEY, value)
    }

  private var showLoadingIndicator: Boolean?
    get() = savedStateHandle[LOADING_INDICATOR_STATE_KEY]
    set(value) {
      savedStateHandle[LOADING_INDICATOR_STATE_KEY] = value
    }

  /**
   * Uses the same key as showLoadingIndicator, so each write to that property is published here;
   * null means no fetch has started yet.
   */
  val loadingIndicatorState: StateFlow<Boolean?> = savedStateHandle.getStateFlow(LOADING_INDICATOR_STATE_KEY, null as Boolean?)

  private val _showEditReasonsFlow = MutableSharedFlow<Boolean>()
  val showEditReasonsFlow: SharedFlow<Boolean> = _showEditReasonsFlow.asSharedFlow()

  private val _errorFlow = MutableSharedFlow<VivErrorMessage>()
  val errorFlow: SharedFlow<VivErrorMessage> = _errorFlow.asSharedFlow()

  private val _visitEditReasons = MutableSharedFlow<List<VisitEditReasonOptionDto>>()
  val visitEditReasons: SharedFlow<List<VisitEditReasonOptionDto>> = _visitEditReasons.asSharedFlow()

  fun initialize(visitId: String) {
    viewModelScope.launch {
      // getOrNull turns a failed lookup into null, so both a failure and a missing visit emit the
      // general error and stop before any reasons are loaded.
      val editableVisit = visitEditingRepository.getEditableVisitEntity(visitId).getOrNull()

      if (editableVisit == null) {
        _errorFlow.emit(VivErrorMessage.Local(R.string.general_error))
        return@launch
      }

      // Stored before the fetch because the mapping compares every reason id with this value to
      // set isSelected.
      selectedEditReasonId = editableVisit.editReason?.id

      getVisitEditReasons(visitId)
    }
  }

  fun searchReasons(visitId: String, query: String?) {
    viewModelScope.launch {
      getVisitEditReasons(visitId, query)
    }
  }

  private suspend fun getVisitEditReasons(visitId: String, query: String? = null) {
    showLoadingIndicator = true
    // The filter is a case-insensitive substring match on the reason text: the query "late" keeps
    // "Arrived Late", while a null or empty query keeps every reason.
    visitEditingRepository.getVisitConfig(visitId).fold(
        onSuccess = {
          _visitEditReasons.emit(it
              .editReasons
              .filter { item -> query == null || item.text.contains(query, ignoreCase = true) }
              .map { editReason ->
                VisitEditReasonOptionDto(
                    id = editReason.id,
                    text = editReason.text,
                    isSelected = editReason.id == selectedEditReasonId,
                )
              })
        },
        onFailure = {
          // Only a missing config (NullPointerException) is reported; other failures are ignored.
          if (it is NullPointerException) {
            appLogger.w(
                TAG,
                "A NullPointerException was thrown when fetching visit config. this means the user doesn't have a valid config"
            )

            _errorFlow.emit(VivErrorMessage.Local(R.string.general_error))
          }
        })
    // Reached after either branch of fold, so the indicator is cleared whether the config loaded
    // or not.
    showLoadingIndicator = false
  }

  /**
   * Updates only the stored id; the list already emitted keeps its old isSelected flags.
   */
  fun setCheckedReasonId(editReasonId: String) {
    selectedEditReasonId = editReasonId
  }

  data class VisitEditReasonOptionDto(val id: String, val text: String, val isSelected: Boolean)

  companion object {
    private const val TAG = "VisitEditReasonViewModel"
    private const val LOADING_INDICATOR_STATE_KEY = "LOADING_INDICATOR_STATE"
    private const val SELECTED_EDIT_REASON_ID_KEY = "SELECTED_EDIT_REASON_ID"
  }
}
