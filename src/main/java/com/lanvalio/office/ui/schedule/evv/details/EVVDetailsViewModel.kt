package com.lanvalio.office.ui.schedule.evv.details

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.common.R as CommonR
import com.selsano.core.model.dto.VivErrorMessage
import com.lanvalio.core.data.repository.office.schedule.evv.EVVDetailsValidator
import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto
import com.lanvalio.office.model.dto.evv.EVVTimeUiCategory
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.components.factory.visit.editing.ToolbarStateUiHelper
import com.lanvalio.office.ui.visits.editing.VisitToolbarState
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the EVV details screen.
 */
@HiltViewModel
class EVVDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val visitEditingRepository: VisitEditingRepository,
    internal val evvRepository: EVVRepository
) : ViewModel() {

    /**
     * Assigned only in init(). updateUi dereferences it, so refreshUi, updateVisitTime or undoAll
     * called before init throw UninitializedPropertyAccessException.
     */
    private lateinit var evvDetailsUiFactory: EVVDetailsUiFactory

    private val appLocale = LocalePreferences.getDefaultAppLocale()

    private val evvValidator = EVVDetailsValidator()

    /**
     * Holder flow for toolbar configuration state.
     */
    val uiConfigState = SavedStateHandleWrapper<VisitToolbarState>(savedStateHandle, UI_CONFIG_KEY)

    /**
     * Holder flow for is editable flag state.
     */
    val isEditableFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(IS_EDITABLE_KEY, true)

    /**
     * Holder flow for enable undo button state.
     */
    val enableUndoButtonStateFlow: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(ENABLE_UNDO_BUTTON_KEY, false)

    /**
     * Holder flow for enable save button state.
     */
    val enableSaveButtonStateFlow: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(ENABLE_SAVE_BUTTON_KEY, false)

    /**
     * Holder flow for show loading indicator state.
     */
    val showLoadingIndicatorStateFlow: StateFlow<Boolean> =
        savedStateHandle.getStateFlow(SHOW_LOADING_INDICATOR_KEY, false)

    /**
     * Holder flow for EVV details data.
     */
    private val _evvDetailsFlow = MutableSharedFlow<List<EVVDetailsSectionUiDto>>()
    /**
     * These SharedFlows keep the default replay of zero. A value emitted while nothing collects is
     * dropped, so the screen must be collecting before init or any action is called.
     */
    val evvDetailsFlow: SharedFlow<List<EVVDetailsSectionUiDto>> =
        _evvDetailsFlow.asSharedFlow()

    /**
     * Holder flow for EVV warnings count.
     */
    private val _evvWarningsFlow = MutableSharedFlow<Int>()
    val evvWarningsFlow: SharedFlow<Int> =
        _evvWarningsFlow.asSharedFlow()

    /**
     * Holder flow for error dialog data.
     */
    private val _errorDialogFlow = MutableSharedFlow<Int>()
    val errorDialogFlow: SharedFlow<Int> =
        _errorDialogFlow.asSharedFlow()

    /**
     * Holder flow for submit changes success.
     */
    private val _submitChangesSuccessFlow = MutableSharedFlow<Unit>()
    val submitChangesSuccessFlow: SharedFlow<Unit> =
        _submitChangesSuccessFlow.asSharedFlow()

    /**
     * Holder flow for time zone indicator data.
     */
    private val _timeZoneIndicatorFlow = MutableSharedFlow<ZoneId>()
    val timeZoneIndicatorFlow: SharedFlow<ZoneId> =
        _timeZoneIndicatorFlow.asSharedFlow()

    /**
     * Holder flow for edit reason required data.
     */
    private val _editReasonRequiredFlow = MutableSharedFlow<Boolean>()
    val editReasonRequiredFlow: SharedFlow<Boolean> =
        _editReasonRequiredFlow.asSharedFlow()

    /**
     * Internal flow for general errors.
     */
    internal val _snackBarErrorFlow = MutableSharedFlow<VivErrorMessage>()

    /**
     * Public flow for general errors.
     */
    val snackBarErrorFlow: SharedFlow<VivErrorMessage> =
        _snackBarErrorFlow.asSharedFlow()

    /**
     * Holder variable for is editable flag state.
     */
    private var isEditable: Boolean
        get() = savedStateHandle.get<Boolean>(IS_EDITABLE_KEY) ?: true
        set(value) {
            // Writes go through SavedStateHandle under the same key as isEditableFlow. That flow
            // picks up the change and the value survives process recreation. The getter fallback
            // of true matches the getStateFlow default.
            savedStateHandle[IS_EDITABLE_KEY] = value
        }

    /**
     * Holder variable for enable undo button state.
     */
    private var enableUndoButton: Boolean
        get() = savedStateHandle.get<Boolean>(ENABLE_UNDO_BUTTON_KEY) ?: false
        set(value) {
            savedStateHandle[ENABLE_UNDO_BUTTON_KEY] = value
        }

    /**
     * Holder variable for enable save button state.
     */
    private var enableSaveButton: Boolean
        get() = savedStateHandle.get<Boolean>(ENABLE_SAVE_BUTTON_KEY) ?: false
        set(value) {
            savedStateHandle[ENABLE_SAVE_BUTTON_KEY] = value
        }

    /**
     * Holder variable for show loading indicator state.
     */
    private var showLoadingIndicator: Boolean
        get() = savedStateHandle.get<Boolean>(SHOW_LOADING_INDICATOR_KEY) ?: false
        set(value) {
            savedStateHandle[SHOW_LOADING_INDICATOR_KEY] = value
        }

    /**
     * Initializes the ViewModel with the given [visitId] and [context].
     */
    fun init(
        visitId: String,
        context: Context
    ) {
        // Rebuilt on every init call with the supplied context. Later updateUi calls render with
        // the context from the latest init.
        evvDetailsUiFactory = EVVDetailsUiFactory(
            context = context,
            locale = appLocale
        )
        showLoadingIndicator = true
        viewModelScope.launch {
            // first fetch visit data and update the toolbar UI
            val visitResult = visitEditingRepository.getEditableVisit(visitId)
            // Success and failure are checked separately. Only the failure branch returns, which
            // stops the EVV fetch when the visit cannot be loaded.
            if (visitResult.isSuccess) {
                val visit = visitResult.getOrThrow()
                processToolbarState(
                    visit = visit,
                    context = context
                )
                // The timezone indicator is emitted before any EVV data is fetched.
                checkTimezone(visit.timeZoneId)
            }
            if (visitResult.isFailure) {
                appLogger.e(TAG, "Failed to fetch visit with id: $visitId")
                _errorDialogFlow.emit(R.string.evv_details_error_message_visit_not_found)
                showLoadingIndicator = false
                return@launch
            }
            // then fetch EVV data and update sections of UI
            val evvResult = evvRepository.fetchEVVData(visitId)
            if (evvResult.isSuccess) {
                updateUi(visitId)
            }
            if (evvResult.isFailure) {
                appLogger.e(TAG, "Failed to fetch EVV data for visit with id: $visitId")
                _errorDialogFlow.emit(R.string.evv_details_error_message_evv_not_found)
            }
            showLoadingIndicator = false
        }
    }

    /**
     * Checks the timezone of the visit with the given [visitTimeZoneId].
     * Emits the timezone if it is different from the system timezone.
     */
    private suspend fun checkTimezone(visitTimeZoneId: String) {
        // ZoneId.of throws DateTimeException for a malformed or unknown id. That exception is not
        // caught here.
        val zoneId = ZoneId.of(visitTimeZoneId)
        // Only the id strings are compared. A visit in "Etc/UTC" on a device set to "UTC" still
        // emits, even though the offsets match.
        if (zoneId.id != ZoneId.systemDefault().id) {
            _timeZoneIndicatorFlow.emit(zoneId)
        }
    }

    /**
     * Refreshes the UI for the given [visitId].
     */
    fun refreshUi(visitId: String) {
        // Recomputes the list and flags from stored data without calling fetchEVVData again.
        viewModelScope.launch {
            // update the EVV details list UI
            updateUi(visitId)
        }
    }

    /**
     * Updates the UI based on the tempVisitData that was loaded and updated by the user.
     */
    private suspend fun updateUi(visitId: String) {
        // The original record is keyed by visitId and the user's edits live under the temp id.
        // Both are read so the validator can compare them.
        val tempVisitId = evvRepository.getTempVisitId(visitId)
        val originalResult = evvRepository.getEVVDetails(visitId)
        val originalEVVState = originalResult.getOrNull()
        val updatedResult = evvRepository.getEVVDetails(tempVisitId)
        val updatedEVVState = updatedResult.getOrNull()

        // If success, continue to update UI
        if (originalEVVState != null && updatedEVVState != null) {
            // The list is rendered from the edited copy, not the original.
            val evvDetailsUi = evvDetailsUiFactory.getEVVDetailsUi(updatedEVVState)

            // Validate the EVV form
            val isChanged = evvValidator.hasFormChanged(originalEVVState, updatedEVVState)
            val isValid = evvValidator.isFormValid(originalEVVState, updatedEVVState)

            // Set the state of the UI based on the validation results
            enableUndoButton = isChanged
            enableSaveButton = isValid
            // A locked record makes the whole screen read-only.
            isEditable = updatedEVVState.isLocked.not()

            // Emitting the evv details list
            _evvDetailsFlow.emit(evvDetailsUi)
        } else {
            // If either record is missing, the list and the button flags keep their previous
            // values and only the error dialog is shown.
            appLogger.e(TAG, "Failed to fetch and update evv details UI, originalEVVState or updatedEVVState is null")
            _errorDialogFlow.emit(R.string.evv_details_error_message_evv_not_found)
        }
    }

    /**
     * Processes the toolbar state based on the visit data.
     */
    private suspend fun processToolbarState(
        visit: EditableVisitDto,
        context: Context
    ) {
        // first process the toolbar state
        val processedToolbarState = ToolbarStateUiHelper(context = context)
            .getToolbarState(
                editableVisitDto = visit,
                isCreateVisit = false
            )
        // update the toolbar state with the processed state
        uiConfigState.set(processedToolbarState ?: return)
    }

    /**
     * Updates the visit time for the given [visitId] with the given [updatedTime]
     * and [timeCategory].
     */
    fun updateVisitTime(
        visitId: String,
        updatedTime: LocalTime?,
        timeCategory: String?
    ) {
        // Matches the enum name exactly and case-sensitively. A null or unknown category, or a
        // null time, returns without any feedback.
        val selectedEVVCategory = EVVTimeUiCategory.entries
            .firstOrNull {
                it.name == timeCategory
            }
        val visitTimeUiCategory: EVVTimeUiCategory

        // check if both, updatedTime and selectedEVVCategory are not null
        if (updatedTime == null || selectedEVVCategory == null) {
            return
        } else {
            visitTimeUiCategory = selectedEVVCategory
        }

        val tempVisitId = evvRepository.getTempVisitId(visitId)
        viewModelScope.launch {
            // update the EVV approved time and save it to temporary repository
            val approvedStartTime = if (visitTimeUiCategory == EVVTimeUiCategory.APPROVED_TIME_START) {
                updatedTime
            } else {
                null
            }

            val approvedEndTime = if (visitTimeUiCategory == EVVTimeUiCategory.APPROVED_TIME_END) {
                updatedTime
            } else {
                null
            }


            // The change is written to the temp copy only. updateUi then recomputes the undo and
            // save flags from the new difference.
            val result = evvRepository.updateEVVApprovedTime(
                tempVisitId = tempVisitId,
                newApprovedStartTime = approvedStartTime,
                newApprovedEndTime = approvedEndTime)

            if (result.isSuccess) {
                // update the UI with the updated list of EVV details
                updateUi(visitId)
            }
            if (result.isFailure) {
                _errorDialogFlow.emit(R.string.evv_details_error_message_time_update_failed)
            }
        }
    }

    /**
     * Validates the EVV details of the given [visitId].
     */
    fun validate(visitId: String) {
        viewModelScope.launch {
            // Check if edit reason is given, if not check whether it is required
            val tempVisitId = evvRepository.getTempVisitId(visitId)
            val result = evvRepository.getEVVDetails(tempVisitId)
            val evvDetails =
                result.getOrNull() ?: run {
                    _snackBarErrorFlow.emit(
                        VivErrorMessage.Local(
                            CommonR.string.general_error,
                        ),
                    )

                    return@launch
                }

            // If a reason is already set, warnings are checked directly. Otherwise the screen is
            // told whether a reason is required, and updateEditReason runs the warnings check once
            // a reason is picked.
            if (evvDetails.editingChangeReason != null) {
                checkForWarningsInternal(visitId)
            } else {
                checkEditReasonRequired(visitId)
            }
        }
    }

    /**
     * Checks for warnings in the EVV details of the given [visitId].
     */
    fun checkForWarnings(
        visitId: String
    ) {
        checkForWarningsInternal(visitId)
    }

    /**
     * Checks for warnings in the EVV details of the given [visitId].
     */
    internal fun checkForWarningsInternal(
        visitId: String
    ) {
        showLoadingIndicator = true
        viewModelScope.launch {
            // delete previous warnings for the EVV details
            evvRepository.deleteWarnings(visitId)
            // fetch warnings for the EVV details
            val warningsResult = evvRepository.getWarnings(visitId)
            if (warningsResult.isSuccess) {
                // emit the number of warnings found
                _evvWarningsFlow.emit(warningsResult.getOrThrow().size)
            }
            if (warningsResult.isFailure) {
                appLogger.e(TAG, "Failed to fetch EVV warnings")
                _errorDialogFlow.emit(R.string.evv_details_error_message_save_failed)
            }
            showLoadingIndicator = false
        }
    }

    /**
     * Undoes all changes made to the EVV details of the given [visitId].
     */
    fun undoAll(visitId: String) {
        // After reverting, updateUi recomputes the flags. With no differences left, undo is
        // disabled.
        viewModelScope.launch {
            // revert all the local changes made to the EVV details
            evvRepository.undoAll(visitId)
            // update the UI with the updated list of EVV details
            updateUi(visitId)
        }
    }

    /**
     * Submits the EVV changes for the given [visitId].
     */
    fun submitEVVChanges(
        visitId: String
    ) {
        viewModelScope.launch {
            // Here the loading flag is set and cleared inside the coroutine, so it stays on until
            // the submit result has been handled.
            showLoadingIndicator = true
            // save the EVV changes
            val evvResponse = evvRepository.submitEVVChanges(
                visitId = visitId)

            if (evvResponse.isSuccess) {
                // emit the success message
                _submitChangesSuccessFlow.emit(Unit)
            }
            if (evvResponse.isFailure) {
                _errorDialogFlow.emit(R.string.evv_details_error_message_save_failed)
            }
            showLoadingIndicator = false
        }
    }

    /**
     * Checks if the edit reason is required for the EVV details of the given [visitId].
     */
    private suspend fun checkEditReasonRequired(
        visitId: String
    ) {
        // check if edit reason is required for the visit
        val result = evvRepository.checkEditReasonRequired(visitId = visitId)
        // Success and failure are handled independently. A failure emits a snackbar rather than
        // the required flag.
        if (result.isSuccess) {
            val isEditReasonRequired = result.getOrThrow()
            // emit the edit reason required flag
            _editReasonRequiredFlow.emit(isEditReasonRequired)
        }

        result.exceptionOrNull()?.let {
            appLogger.e(TAG, "Failed to check edit reason required: ${it.message}")
            _snackBarErrorFlow.emit(VivErrorMessage.Local(CommonR.string.general_error))
        }
    }

    /**
     * Updates the edit reason for the EVV details of the given [visitId] and [reasonId].
     */
    fun updateEditReason(
        visitId: String,
        reasonId: String?
    ) {
        viewModelScope.launch {
            // With no reason id, nothing is written and no warnings check runs.
            if (reasonId == null) {
                appLogger.e(TAG, "Failed to update edit reason, reasonId is null.")
                _snackBarErrorFlow.emit(VivErrorMessage.Local(CommonR.string.general_error))
                return@launch
            }

            // Fetch the EVV config
            val evvConfig =
                evvRepository.getEVVConfig(visitId).getOrNull() ?: run {
                    _snackBarErrorFlow.emit(VivErrorMessage.Local(CommonR.string.general_error))

                    appLogger.e(TAG, "Failed to update edit reason, evv config is null.")

                    return@launch
                }

            // Fetch the edit reason from the fetched EVV config object based on the given reasonId
            val givenEditReason =
                evvConfig.editReasons.firstOrNull { editReason ->
                    editReason.id == reasonId
                } ?: run {
                    _snackBarErrorFlow.emit(VivErrorMessage.Local(CommonR.string.general_error))

                    appLogger.e(TAG, "Failed to update edit reason, selected edit reason not found.")

                    return@launch
                }

            // Call the EVV repository to update the local state
            // of the edit reason for the EVV details of the visit locally
            evvRepository.updateEditReason(visitId, givenEditReason)

            // Get the EVV warnings for the updated EVV data
            checkForWarningsInternal(visitId)
        }
    }

    companion object {
        internal const val TAG = "EVVDetailsViewModel"

        // Tag keys for the SavedStateHandle
        private const val UI_CONFIG_KEY = "UI_CONFIG"
        private const val IS_EDITABLE_KEY = "IS_EDITABLE"
        private const val ENABLE_UNDO_BUTTON_KEY = "ENABLE_UNDO_BUTTON"
        private const val ENABLE_SAVE_BUTTON_KEY = "ENABLE_SAVE_BUTTON"
        private const val SHOW_LOADING_INDICATOR_KEY = "SHOW_LOADING_INDICATOR"
    }
}
