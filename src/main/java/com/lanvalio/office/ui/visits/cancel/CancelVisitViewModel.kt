/*
 * Backs a cancel-visit dialog by loading and filtering cancellation reasons from
 * AttributesRepository into a replayed list flow, recording the chosen reason and the open-visit
 * checkbox, and submitting the cancellation through VisitEditingRepository. Selection, button
 * style and progress state live in SavedStateHandle, where each private property writes the same
 * key that a public StateFlow exposes, so the values survive process recreation. The expected
 * order is getCancellationReasons, then setChoiceId for a picked reason, then
 * submitCancellationRequest. Submitting with no selected reason emits a general error instead of
 * calling the repository. One-shot results and error string ids go out through shared flows that
 * do not replay.
 */
package com.lanvalio.office.ui.visits.cancel

import android.text.Editable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.office.consts.AttributeType
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.repository.AttributesRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.ui.components.factory.AttributesUiFactory
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CancelVisitViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val attributesRepository: AttributesRepository,
    private val visitEditingRepository: VisitEditingRepository,
) : ViewModel() {

    /**
     * List of cancellation reasons
     */
    private val _attributesListFlow = MutableSharedFlow<List<AttributeDto>>(replay = 1)
    /**
     * Replays the last list, so a list emitted before the dialog collects (the cached reasons can
     * be read within onViewCreated, before the dialog resumes) is still shown.
     */
    val attributesListFlow: SharedFlow<List<AttributeDto>> = _attributesListFlow.asSharedFlow()

    /* UI state */

    val progressIndicatorFlow = savedStateHandle.getStateFlow(
        key = "PROGRESS_INDICATOR",
        initialValue = true,
    )

    /**
     * Writes the same key that progressIndicatorFlow reads, so toggling it updates that flow. The
     * getter falls back to false, while the flow starts at true before any write, so the list
     * spinner shows until the first load finishes.
     */
    private var showProgressIndicator: Boolean
        get() = savedStateHandle.get<Boolean>("PROGRESS_INDICATOR") ?: false
        set(value) {
            savedStateHandle["PROGRESS_INDICATOR"] = value
        }

    val cancelVisitButtonStyleFlow = savedStateHandle.getStateFlow<CancelVisitButtonStyle>(
        key = CANCEL_VISIT_BUTTON_STYLE,
        initialValue = CancelVisitButtonStyle.CANCEL
    )

    /**
     * Drives cancelVisitButtonStyleFlow through the same key. Only setChoiceId changes it.
     */
    var cancelVisitButtonStyle: CancelVisitButtonStyle
        get() = savedStateHandle.get<CancelVisitButtonStyle>(CANCEL_VISIT_BUTTON_STYLE) ?: CancelVisitButtonStyle.DELETE
        private set(value) {
            savedStateHandle[CANCEL_VISIT_BUTTON_STYLE] = value
        }

    private var createOpenVisit
        get() = savedStateHandle.get<Boolean>(CREATE_OPEN_VISIT_KEY) ?: false
        set(value) {
            savedStateHandle[CREATE_OPEN_VISIT_KEY] = value
        }

    /**
     * Holds the attribute id that setChoiceId got back from the repository, and stays null until a
     * reason is chosen.
     */
    val selectedOptionIdFlow: StateFlow<String?> = savedStateHandle.getStateFlow(
        key = SELECTED_OPTION_ID_KEY,
        initialValue = null,
    )

    private var selectedCancelOptionId
        get() = savedStateHandle.get<String>(SELECTED_OPTION_ID_KEY)
        set(value) {
            savedStateHandle[SELECTED_OPTION_ID_KEY] = value
        }

    /*Cancel Visit*/

    /**
     *  Cancel Visit response state
     */
    private val _cancelVisitResponseFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Has no replay and no buffer. A result emitted while nothing collects is dropped, and while a
     * collector is active, emit suspends until that collector takes the value.
     */
    val cancelVisitResponseFlow: SharedFlow<Boolean> = _cancelVisitResponseFlow.asSharedFlow()


    /**
     *  Cancel Visit progress indicator
     */
    val cancelVisitProgressIndicatorFlow: StateFlow<Boolean?> = savedStateHandle.getStateFlow(
        key = CANCEL_VISIT_PROGRESS_INDICATOR_KEY,
        initialValue = null,
    )

    /**
     *  Stored in the saved state, which drives [cancelVisitProgressIndicatorFlow]
     */
    private var showCancelVisitProgressIndicator: Boolean
        get() = savedStateHandle.get<Boolean>(CANCEL_VISIT_PROGRESS_INDICATOR_KEY) ?: false
        set(value) {
            savedStateHandle[CANCEL_VISIT_PROGRESS_INDICATOR_KEY] = value
        }

    /**
     * Error Message
     */
    private val _errorMessageFlow = MutableSharedFlow<Int>()
    /**
     * Carries string resource ids and, like the cancel response, does not replay, so an error
     * raised while the dialog is not collecting is lost.
     */
    val errorMessageFlow = _errorMessageFlow.asSharedFlow()


    /**
     * Emits the full reason list on success or the general error id on failure. The spinner flag
     * is reset after both checks, so it clears in either case.
     */
    fun getCancellationReasons(attributesUiFactory: AttributesUiFactory) {
        viewModelScope.launch {
            showProgressIndicator = true
            val attributes =
                attributesRepository.getAttributes(AttributeType.CANCEL_BOOKING_REASON)
            if (attributes.isSuccess) {
                attributesUiFactory.getAttributesUiDto(attributes.getOrThrow())
                    .let { attributesUi ->
                        _attributesListFlow.emit(attributesUi)
                    }
            }
            if (attributes.isFailure) {
                _errorMessageFlow.emit(com.selsano.common.R.string.general_error)
            }
            showProgressIndicator = false
        }
    }

    /**
     * Called whenever a reason has been selected
     */
    fun setChoiceId(choiceId: String?) {
        viewModelScope.launch {
            // A null id is only logged, and the previous selection and button style remain. A
            // repository lookup that returns null likewise changes nothing.
            if (choiceId == null) {
                getAppLogger().e(TAG, "A null option id has been selected")
                return@launch
            }

            // retrieve the attribute details
            attributesRepository.getAttribute(
                choiceId = choiceId,
                attributeType = AttributeType.CANCEL_BOOKING_REASON
            )?.also { attribute ->
                selectedCancelOptionId = attribute.id

                // An isDeleteVisit of false or null both give CANCEL. For example, a reason with
                // isDeleteVisit = true switches the button to the delete text, the warning colour
                // selector and the trash-can icon.
                if (attribute.isDeleteVisit == true) {
                    cancelVisitButtonStyle = CancelVisitButtonStyle.DELETE
                } else {
                    cancelVisitButtonStyle = CancelVisitButtonStyle.CANCEL
                }
            }
        }
    }

    /**
     * updates the create open visit value
     */
    fun updateCreateOpenVisitChoice(isChecked: Boolean) {
        // Read only when submitCancellationRequest is called.
        this.createOpenVisit = isChecked
    }

    /**
     * Used to filter the cancellation reasons
     */
    suspend fun filterCancellationReasons(
        editableText: Editable?,
        uiFactory: AttributesUiFactory
    ) {
        // Runs in the caller's coroutine rather than viewModelScope. A null text searches with an
        // empty string, and the result replaces the list in the same flow that
        // getCancellationReasons fills, so whichever emits last is shown.
        attributesRepository.searchAttributes(
            attributeType = AttributeType.CANCEL_BOOKING_REASON,
            searchString = editableText?.toString().orEmpty(),
        ).let { foundAttributes ->
            uiFactory.getAttributesUiDto(foundAttributes)
                .also {
                    _attributesListFlow.emit(it)
                }
        }
    }


    /**
     * submits the cancellation request
     */
    fun submitCancellationRequest(visitId: String, editReason: String?) {
        // Both values are read before launching, so the request uses the selection at the moment
        // of the call even if the user changes it while the coroutine runs.
        val cancelReasonId = selectedCancelOptionId
        val shouldCreateOpenVisit = createOpenVisit
        viewModelScope.launch {
            // This path neither shows the cancel spinner nor emits on cancelVisitResponseFlow.
            if (cancelReasonId == null) {
                getAppLogger().e(TAG, "unable to cancel visit, Cancel reason ID is null")
                _errorMessageFlow.emit(com.selsano.common.R.string.general_error)
                return@launch
            }
            showCancelVisitProgressIndicator = true
            val response = visitEditingRepository.cancelVisit(
                visitId = visitId,
                cancelReasonId = cancelReasonId,
                createOpenVisit = shouldCreateOpenVisit,
                editReasonId = editReason,
            )
            if (response.isSuccess) {
                _cancelVisitResponseFlow.emit(true)
            }
            // A failure emits false before the error id, so a collector of both flows sees the
            // result first.
            if (response.isFailure) {
                _cancelVisitResponseFlow.emit(false)
                _errorMessageFlow.emit(com.selsano.common.R.string.general_error)
            }
            // Reset only after the emits. Those suspend for active collectors, so the spinner
            // stays until the result has been received.
            showCancelVisitProgressIndicator = false
        }
    }


    /**
     * Bundles, for each style, the resources for the submit button and the dialog description. The
     * enum value itself is what gets stored in SavedStateHandle.
     */
    enum class CancelVisitButtonStyle(
        @param:StringRes val textResId: Int,
        @param:ColorRes val bgStateListResId: Int,
        @param:DrawableRes val iconResId: Int,
        @param:StringRes val dialogDescriptionStringResId: Int,
    ) {
        DELETE(
            textResId = R.string.action_delete_visit,
            bgStateListResId = R.color.button_warning_color_selector,
            iconResId = com.selsano.core.designsystem.R.drawable.fa_trash_can_regular,
            dialogDescriptionStringResId = R.string.dialog_delete_visit_description,
        ),

        CANCEL(
            textResId = R.string.action_cancel_visit,
            bgStateListResId = R.color.button_visit_cancel_color_selector,
            iconResId = com.selsano.core.designsystem.R.drawable.fa_ban_solid,
            dialogDescriptionStringResId = R.string.dialog_cancel_visit_description,
        )
    }

    /**
     * Keys for SavedStateHandle. The list spinner uses the literal "PROGRESS_INDICATOR", which is
     * written inline instead of being declared here.
     */
    companion object {
        private const val CANCEL_VISIT_BUTTON_STYLE: String = "CANCEL_VISIT_BUTTON_STYLE"
        private const val CANCEL_VISIT_PROGRESS_INDICATOR_KEY: String = "CANCEL_VISIT_PROGRESS_INDICATOR"
        private const val SELECTED_OPTION_ID_KEY: String = "SELECTED_OPTION_ID"
        private const val CREATE_OPEN_VISIT_KEY: String = "CREATE_OPEN_VISIT"
        private const val TAG = "CancelVisitViewModel"
    }
}
