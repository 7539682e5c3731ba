/*
 * Keeps the draft of one medication administration (scheduled, as-needed or emergency) while a
 * caregiver edits it, and sends it when they submit. init asks the factory for a mutable draft and
 * keeps a copy as a baseline. The setters write form input straight into that draft, and
 * renderAdministrationUi turns the draft plus the medication info into list items for the UI. Each
 * submit path checks the draft's concrete type, validates it with the validator and sends it
 * through the repository. The outcome is reported on the error, record-failure or submitComplete
 * flows, with progress set to true before the work and false after it. init must run before any
 * setter, render or submit.
 */
package com.lanvalio.features.mar.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.core.model.caregiver.local.AdministrationInitDto
import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.consts.LocalAdministrationError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.AdministrationErrorDto
import com.lanvalio.features.mar.model.dto.data.AdministrationDto
import com.lanvalio.features.mar.model.dto.data.AsNeededAdministrationDto
import com.lanvalio.features.mar.model.dto.data.EmergencyAdministrationDto
import com.lanvalio.features.mar.model.dto.data.ScheduledAdministrationDto
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.repository.ClientInfoRepository
import com.lanvalio.features.mar.repository.MedicationRepository
import com.lanvalio.features.mar.ui.AdministrationValidator
import com.lanvalio.features.mar.ui.factory.AdministrationUiFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class MedicationAdministrationViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val medicationRepository: MedicationRepository,
    private val officeInfoRepository: ClientInfoRepository,
) : ViewModel() {

    /**
     * Working draft that the setters change in place. It is null until init runs, or stays null if
     * the factory returns no draft.
     */
    private var administrationDto: AdministrationDto? = null
    /**
     * Baseline for hasUnsavedChanges, compared with != so the result depends on how the DTO types
     * implement equals.
     */
    private var initialState: AdministrationDto? = null

    private val factory = AdministrationUiFactory()
    private val validator = AdministrationValidator()

    /**
     * Like every flow here, this has no replay or buffer. emit waits for current collectors, and a
     * value emitted while nothing is collecting is dropped.
     */
    private val _items = MutableSharedFlow<List<AdministrationUiDto>>()
    val items: SharedFlow<List<AdministrationUiDto>> = _items.asSharedFlow()

    private val _showSubmitButton = MutableSharedFlow<Boolean>()
    val showSubmitButton: SharedFlow<Boolean> = _showSubmitButton.asSharedFlow()

    /**
     * Carries null when the repository finds no client info or the info has no phone number.
     */
    private val _callDialog = MutableSharedFlow<String?>()
    val callDialog: SharedFlow<String?> = _callDialog.asSharedFlow()

    private val _recordFailureDialog = MutableSharedFlow<Unit>()
    val recordFailureDialog: SharedFlow<Unit> = _recordFailureDialog.asSharedFlow()

    private val _submitComplete = MutableSharedFlow<Unit>()
    val submitComplete: SharedFlow<Unit> = _submitComplete.asSharedFlow()

    private val _error = MutableSharedFlow<AdministrationErrorDto>()
    val error: SharedFlow<AdministrationErrorDto> = _error.asSharedFlow()

    private val _progress = MutableSharedFlow<Boolean>()
    val progress: SharedFlow<Boolean> = _progress.asSharedFlow()

    /**
     * Kept in the SavedStateHandle so it can be restored with the ViewModel's saved state, which
     * means the value must be a type the handle can store.
     */
    private var medicationInfo: MedicationInfo?
        set(value) = savedStateHandle.set(MEDICATION_INFO_KEY, value)
        get() = savedStateHandle[MEDICATION_INFO_KEY]

    /**
     * The !! makes any read before init sets the key throw.
     */
    private var clientId: String
        set(value) = savedStateHandle.set(CLIENT_ID_KEY, value)
        get() = savedStateHandle[CLIENT_ID_KEY]!!

    fun init(
        type: MedicationScheduleType,
        initDto: AdministrationInitDto,
    ) {
        medicationInfo = initDto.medicationInfo
        clientId = initDto.clientId

        // Repeated init calls keep the existing draft and its edits, but medicationInfo and
        // clientId are overwritten every time.
        if (administrationDto == null) {
            val dto = factory.generateAdministrationDto(
                type = type,
                medicationInfo = initDto.medicationInfo,
                administration = initDto.administrationInfo,
            )

            // Snapshot used to detect unsaved changes
            initialState = when (dto) {
                is ScheduledAdministrationDto -> dto.copy()
                is AsNeededAdministrationDto -> dto.copy()
                is EmergencyAdministrationDto -> dto.copy()
                // With no draft the baseline is also null, so hasUnsavedChanges reports false.
                null -> null
            }
            administrationDto = dto
        }
    }

    fun hasUnsavedChanges(): Boolean {
        // Both null gives false. Editing a field and then setting it back to its first value gives
        // false again only if equals compares field values.
        return administrationDto != initialState
    }

    fun renderAdministrationUi() {
        // Emits in a fixed order: progress true, the items, the submit button's visibility, then
        // progress false.
        viewModelScope.launch {
            _progress.emit(true)
            val list = factory.generateAdministrationUiDtos(
                medicationInfo = medicationInfo,
                administration = administrationDto,
            )

            _items.emit(list)

            _showSubmitButton.emit(determineSubmitButtonVisibility())

            _progress.emit(false)
        }
    }

    private fun determineSubmitButtonVisibility(): Boolean {
        return administrationDto.let {
            // The button shows only when a draft exists and its readOnly is exactly false.
            it != null && it.readOnly == false
        }
    }

    fun callOffice() {
        viewModelScope.launch {
            _progress.emit(true)
            // Looks up the client by the id that init stored, so calling this before init throws.
            val info = officeInfoRepository.getClientInfo(clientId)
            _callDialog.emit(info?.geoPhoneNumber)
            _progress.emit(false)
        }
    }

    fun submitAdministration() {
        // Both values are read before launch, so the coroutine works on what was current at the
        // call. A missing clientId throws here, on the caller's thread.
        val dto = administrationDto
        val clientId = clientId
        viewModelScope.launch {
            _progress.emit(true)

            when (dto) {
                is ScheduledAdministrationDto -> submitScheduledAdministration(dto)

                is AsNeededAdministrationDto -> {
                    // For as-needed drafts: a null outcome fails validation, CONNECTED sends a
                    // normal administration, and any other outcome only opens the record-failure
                    // dialog. The validated result for that last case is thrown away;
                    // submitFailedAsNeededAdministration validates again and sends it.
                    when (dto.outcome) {
                        null -> emitValidationError()

                        CallOutcomeOption.CONNECTED -> submitAsNeededAdministration(dto)
                        else -> {
                            val submission = validator.validateFailedAsNeededAdministration(dto)
                            if (submission != null) {
                                _recordFailureDialog.emit(Unit)
                            } else {
                                emitValidationError()
                            }
                        }
                    }
                }

                is EmergencyAdministrationDto -> {
                    submitEmergencyAdministration(clientId, dto)
                }

                null -> emitValidationError()
            }
            // Reached after every branch, including validation failures, so the progress indicator
            // is cleared once per submit.
            _progress.emit(false)
        }
    }

    /**
     * All three submit helpers follow one pattern. A null result from the validator means the
     * input is invalid. A null result from the repository means success; anything else is an error
     * DTO passed to the UI.
     */
    private suspend fun submitScheduledAdministration(dto: ScheduledAdministrationDto) {
        val submission = validator.validateScheduledAdministration(dto)
        if (submission == null) {
            emitValidationError()
        } else {
            val error = medicationRepository.submitScheduledAdministration(submission)
            if (error != null) {
                _error.emit(error)
            } else {
                _submitComplete.emit(Unit)
            }
        }
    }

    private suspend fun submitAsNeededAdministration(dto: AsNeededAdministrationDto) {
        val submission = validator.validateSuccessfulAsNeededAdministration(dto)
        if (submission == null) {
            emitValidationError()
        } else {
            val error = medicationRepository.submitAsNeededAdministration(submission)
            if (error != null) {
                _error.emit(error)
            } else {
                _submitComplete.emit(Unit)
            }
        }
    }

    /**
     * Only the emergency submission also needs the client id.
     */
    private suspend fun submitEmergencyAdministration(clientId: String, dto: EmergencyAdministrationDto) {
        val submission = validator.validateEmergencyAdministration(dto)
        if (submission == null) {
            emitValidationError()
        } else {
            val error = medicationRepository.submitEmergencyAdministration(clientId, submission)
            if (error != null) {
                _error.emit(error)
            } else {
                _submitComplete.emit(Unit)
            }
        }
    }

    /**
     * Confirmation step after the record-failure dialog. The draft may have changed since then, so
     * it is validated again here.
     */
    fun submitFailedAsNeededAdministration() {
        viewModelScope.launch {
            _progress.emit(true)

            val dto = administrationDto
            // Also taken when the draft is null. Each early return clears progress itself, because
            // it skips the final emit.
            if (dto !is AsNeededAdministrationDto) {
                _error.emit(AdministrationErrorDto.Local(LocalAdministrationError.BAD_DATA))
                _progress.emit(false)
                return@launch
            }

            val submission = validator.validateFailedAsNeededAdministration(dto)
            if (submission == null) {
                emitValidationError()
                _progress.emit(false)
                return@launch
            }

            val error = medicationRepository.submitFailedAsNeededAdministration(submission)
            if (error != null) {
                _error.emit(error)
            } else {
                _submitComplete.emit(Unit)
            }

            _progress.emit(false)
        }
    }

    private suspend fun emitValidationError() {
        _error.emit(
            AdministrationErrorDto.Local(LocalAdministrationError.VALIDATION_FAILED),
        )
    }

    fun showDrugInfoError() {
        viewModelScope.launch {
            _error.emit(
                AdministrationErrorDto.Local(LocalAdministrationError.DRUG_INFO_UNAVAILABLE),
            )
        }
    }

    /**
     * The unchecked cast throws if the draft is null or another kind. Like the other plain
     * setters, this does not re-render the UI.
     */
    fun setAdministrationResult(option: AdministrationResult) {
        (administrationDto as ScheduledAdministrationDto).status = option
    }

    /**
     * Time, date and comments exist on every kind of draft. The safe call silently ignores them
     * when no draft exists.
     */
    fun setAdministrationTime(time: LocalTime?) {
        administrationDto?.administeredTime = time
    }

    fun setAdministrationDate(date: LocalDate?) {
        administrationDto?.administeredDate = date
    }

    /**
     * error() throws IllegalStateException for a scheduled or missing draft, because dosage can be
     * edited only on as-needed and emergency drafts.
     */
    fun setMedicationDosage(dosage: String?) {
        when (val dto = administrationDto) {
            is AsNeededAdministrationDto -> dto.dosage = dosage
            is EmergencyAdministrationDto -> dto.dosage = dosage
            is ScheduledAdministrationDto -> {
                error("Attempted to modify dosage during scheduled medication administration")
            }
            null -> error("Attempted to modify dosage for null administration")
        }
    }

    /**
     * This and the next three setters apply only to emergency drafts, and the cast throws for any
     * other kind.
     */
    fun setMedicationName(name: String?) {
        (administrationDto as EmergencyAdministrationDto).name = name
    }

    fun setMedicationStrength(strength: String?) {
        (administrationDto as EmergencyAdministrationDto).strength = strength
    }

    fun setMedicationForm(form: String?) {
        (administrationDto as EmergencyAdministrationDto).form = form
    }

    fun setMedicationRoute(route: String?) {
        (administrationDto as EmergencyAdministrationDto).route = route
    }

    /**
     * Approver fields exist only on as-needed drafts, so this and the next setter throw for any
     * other kind.
     */
    fun setApproverName(name: String?) {
        (administrationDto as AsNeededAdministrationDto).approverName = name
    }

    fun setApprovalNotes(notes: String?) {
        (administrationDto as AsNeededAdministrationDto).approvalNotes = notes
    }

    fun setCallOutcome(outcome: CallOutcomeOption) {
        val dto = (administrationDto as AsNeededAdministrationDto)
        val previous = dto.outcome
        dto.outcome = outcome

        // Re-render only when switching into or out of CONNECTED
        val changedState =
            (previous != CallOutcomeOption.CONNECTED && outcome == CallOutcomeOption.CONNECTED) ||
                (previous == CallOutcomeOption.CONNECTED && outcome != CallOutcomeOption.CONNECTED)
        // For example, going from null to CONNECTED satisfies the first clause and re-renders, so
        // the form for a connected call appears. Going from CONNECTED to CONNECTED, or from null
        // to any other outcome, sets the value without a re-render.
        if (changedState) {
            renderAdministrationUi()
        }
    }

    fun setComments(comments: String?) {
        administrationDto?.comments = comments
    }

    /**
     * Same rule as setMedicationDosage: a reason is kept only on as-needed and emergency drafts.
     */
    fun setReason(reason: String?) {
        when (val dto = administrationDto) {
            is AsNeededAdministrationDto -> dto.reason = reason
            is EmergencyAdministrationDto -> dto.reason = reason
            is ScheduledAdministrationDto -> {
                error("Attempted to modify reason during scheduled medication administration")
            }
            null -> error("Attempted to modify reason for null administration")
        }
    }

    /**
     * Key names for the two values kept in the SavedStateHandle.
     */
    companion object {
        private const val CLIENT_ID_KEY = "clientId"
        private const val MEDICATION_INFO_KEY = "medicationInfo"
    }
}
