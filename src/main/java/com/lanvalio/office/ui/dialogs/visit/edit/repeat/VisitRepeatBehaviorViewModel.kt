/*
 * Backs a dialog for editing how a visit repeats. Each setter changes the user progress held by
 * `RepeatBehaviorRepository`, then calls `updateUi`, which rebuilds the UI state, error state and
 * configuration from that progress and writes them into `SavedStateHandle`. The UI observes those
 * values through the matching state flows. One-off events, a request to open the date picker and a
 * successful save, go out on shared flows. `init` asks the repository to create the starting
 * progress for a visit and then renders it.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorEndType
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.selsano.core.model.office.data.visit.editing.WeekOrdinal
import com.lanvalio.office.model.dto.visits.editing.VisitDatesOfChange
import com.lanvalio.office.model.dto.visits.editing.repeat.RepeatBehaviorUiConfiguration
import com.lanvalio.office.model.dto.visits.editing.repeat.RepeatBehaviorUiError
import com.lanvalio.office.model.dto.visits.editing.repeat.RepeatBehaviorUiState
import com.lanvalio.office.repository.visits.edit.repeatbehavior.RepeatBehaviorRepository
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VisitRepeatBehaviorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repeatBehaviorRepository: RepeatBehaviorRepository,
) : ViewModel() {

    /**
     * These keys are shared by the public state flows and the private properties below, so
     * assigning a property pushes the new value to its flow.
     */
    companion object {
        private const val UI_STATE_KEY = "UI_STATE"
        private const val UI_CONFIGURATION_STATE = "UI_CONFIGURATION_STATE"
        private const val ERROR_STATE_KEY = "ERROR_STATE"

        private const val TAG = "VisitRepeatBehaviorViewModel"
    }

    /**
     * This holds the render currently pending or running. Each `updateUi` call cancels it, so only
     * the most recent rebuild writes state.
     */
    private var updateUiJob: Job? = null
    private val repeatBehaviorDaysMapper = RepeatBehaviorDaysMapper()

    /**
     * This stays null until the first `updateUi` finishes.
     */
    val uiStateFlow: StateFlow<RepeatBehaviorUiState?> =
        savedStateHandle.getStateFlow<RepeatBehaviorUiState?>(UI_STATE_KEY, null)
    val uiConfigurationStateFlow: StateFlow<RepeatBehaviorUiConfiguration?> =
        savedStateHandle.getStateFlow<RepeatBehaviorUiConfiguration?>(
            UI_CONFIGURATION_STATE, null
        )
    val errorStateFlow: StateFlow<RepeatBehaviorUiError?> =
        savedStateHandle.getStateFlow<RepeatBehaviorUiError?>(ERROR_STATE_KEY, null)

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _datePickerFlow =
        MutableSharedFlow<Pair<LocalDate?, VisitDatesOfChange>>()
    val datePickerFlow: SharedFlow<Pair<LocalDate?, VisitDatesOfChange>> = _datePickerFlow.asSharedFlow()
    private val _confirmChangesFlow = MutableSharedFlow<Unit>()
    val confirmChangesFlow: SharedFlow<Unit> = _confirmChangesFlow.asSharedFlow()

    /**
     * The property is read and written through `SavedStateHandle`, so setting it updates
     * `uiStateFlow`.
     */
    private var uiState
        get() = savedStateHandle.get<RepeatBehaviorUiState?>(UI_STATE_KEY)
        set(value) {
            savedStateHandle[UI_STATE_KEY] = value
        }

    private var uiConfiguration
        get() = savedStateHandle.get<RepeatBehaviorUiConfiguration?>(UI_CONFIGURATION_STATE)
        set(value) {
            savedStateHandle[UI_CONFIGURATION_STATE] = value
        }

    private var errorState
        get() = savedStateHandle.get<RepeatBehaviorUiError?>(ERROR_STATE_KEY)
        set(value) {
            savedStateHandle[ERROR_STATE_KEY] = value
        }

    fun init(visitId: String) {
        viewModelScope.launch {
            val result = repeatBehaviorRepository.createInitialUserProgress(visitId)
            // A null result is only logged. `updateUi` still runs and renders whatever progress
            // the repository holds.
            if (result == null) {
                getAppLogger().e(TAG, "Unable to create initial user progress, visit not found")
            }
            // Update the ui when initial creation is complete
            updateUi()
        }
    }

    fun setInterval(interval: Int?) {
        // `copy` on a null `errorState` keeps it null, so before the first render no interval
        // error can be shown. A null interval leaves the stored progress unchanged.
        errorState = errorState?.copy(intervalError = interval == null)
        if (interval == null) {
            return
        }

        repeatBehaviorRepository.updateUserProgress { this.interval = interval }
        // Debounced by 500 ms: calls arriving within that window cancel the earlier pending
        // render. The progress is already updated, so a later undebounced call still shows the new
        // interval.
        updateUi(true)
    }

    fun setRepeating(state: Boolean) {
        repeatBehaviorRepository.updateUserProgress { isRepeating = state }
        updateUi()
    }

    fun updateRepeatType(type: RepeatBehaviourRepeatType) {
        repeatBehaviorRepository.updateUserProgress { repeatType = type }
        updateUi()
    }

    /**
     * Cancels any earlier render, then rebuilds every state from the repository's current
     * progress. Interval edits pass true; other callers render immediately.
     */
    fun updateUi(debounceUiUpdate: Boolean = false) {
        updateUiJob?.cancel()
        updateUiJob = viewModelScope.launch {
            if (debounceUiUpdate) {
                delay(500)
            }
            val userProgress = repeatBehaviorRepository.repeatBehaviorUserProgress
            val days = repeatBehaviorDaysMapper.getDays(
                repeatBehaviorRepository = repeatBehaviorRepository,
                repeatBehaviorUserProgress = userProgress
            )

            val uiState = RepeatBehaviorUiState(
                isRepeating = userProgress.isRepeating,
                interval = userProgress.interval,
                days = days,
                repeatType = userProgress.repeatType,
                weekOrdinal = userProgress.monthByWeekByDayRepeatTypeData.weekNum,
                repeatEndType = userProgress.repeatEndType,
                repeatEndDate = userProgress.repeatEndDate,
            )
            // Rebuilding resets `intervalError`, so an error from `setInterval(null)` disappears
            // on the next render by any setter. For example, `setInterval(null)` followed by
            // `setRepeating(true)` clears it. `repeatEndError` is true only for `ON_DATE` with no
            // end date.
            errorState = RepeatBehaviorUiError(
                // Clear error states
                intervalError = false,
                repeatEndError = userProgress.repeatEndType == RepeatBehaviorEndType.ON_DATE &&
                        userProgress.repeatEndDate == null,
            )
            uiConfiguration = RepeatBehaviorUiConfiguration(
                readOnly = userProgress.configuration.readOnly
            )
            // The qualifier is needed because the local `uiState` shadows the property. It is
            // written after the error and configuration states.
            this@VisitRepeatBehaviorViewModel.uiState = uiState
        }
    }

    fun onDayTap(dto: RepeatDayChipUiDto) {
        val currentProgress = repeatBehaviorRepository.repeatBehaviorUserProgress
        // The new selection is the opposite of the state carried by the tapped chip's DTO, not a
        // value read from the repository.
        val selectionState = dto.isSelected.not()

        repeatBehaviorRepository.updateSelectedDay(
            id = dto.id,
            addToList = selectionState,
            type = currentProgress.repeatType
        )
        updateUi()
    }

    fun updateWeekOrdinal(ordinal: WeekOrdinal) {
        repeatBehaviorRepository.updateUserProgress {
            monthByWeekByDayRepeatTypeData.weekNum = ordinal
        }
        updateUi()
    }

    fun setEndType(type: RepeatBehaviorEndType) {
        // The error is set at once from the end date currently stored. The render that follows
        // recomputes the same rule.
        errorState = if (type == RepeatBehaviorEndType.ON_DATE) {
            val currentProgress = repeatBehaviorRepository.repeatBehaviorUserProgress
            errorState?.copy(repeatEndError = currentProgress.repeatEndDate == null)
        } else {
            errorState?.copy(repeatEndError = false)
        }

        repeatBehaviorRepository.updateUserProgress { repeatEndType = type }
        updateUi()
    }

    fun setEndDate(date: LocalDate) {
        errorState = errorState?.copy(repeatEndError = false)
        repeatBehaviorRepository.updateUserProgress { repeatEndDate = date }
        updateUi()
    }

    fun showDatePicker(visitId: String) {
        viewModelScope.launch {
            // Both values are read before the null check. The end date may be null, and the picker
            // gets it paired with the date of change.
            val dateOfChange = repeatBehaviorRepository.getDateOfChange(visitId)
            val endDate = repeatBehaviorRepository
                .repeatBehaviorUserProgress
                .repeatEndDate

            // Without a date of change, nothing is emitted and the picker does not open.
            if (dateOfChange == null) {
                getAppLogger().e(TAG, "Unable to show date picker, no date of change found")
                return@launch
            }

            _datePickerFlow.emit(endDate to dateOfChange)
        }
    }

    fun confirmChanges(visitId: String) {
        viewModelScope.launch {
            val result = repeatBehaviorRepository.saveUserProgress(visitId)

            // The confirm event is emitted only on success. A failure is only logged, and no event
            // is sent.
            if (result.isSuccess) {
                _confirmChangesFlow.emit(Unit)
            }
            result.onFailure {
                getAppLogger().e(TAG, "Unable to save user progress", it)
            }
        }
    }

    /**
     * Returns every repeat type, minus both monthly types when the user lacks the monthly
     * recurrence permission.
     */
    fun getRepeatTypes(): Set<RepeatBehaviourRepeatType> {
        return if (repeatBehaviorRepository.userHasMonthlyRecurrenceUpdatePermission()) {
            RepeatBehaviourRepeatType.entries.toMutableSet()
        } else {
            RepeatBehaviourRepeatType.entries.toMutableSet().apply {
                remove(RepeatBehaviourRepeatType.MONTHLY_BY_DATE)
                remove(RepeatBehaviourRepeatType.MONTHLY_BY_WEEK_BY_DAY)
            }
        }
    }
}
