/*
 * Drives the screen that creates or edits a time-off request, either a temporary unavailability or
 * paid time, by keeping a draft in PTOEditingRepository and rebuilding the screen's item list from
 * it after each change. init loads the config, then seeds a default draft (no request id, create
 * mode) or loads the existing request (edit mode), and finishes with updateUi. Every setter writes
 * the draft and calls updateUi again, which also recomputes the button states through the
 * validators. One-shot events go out through shared flows with no replay, so a value emitted while
 * nothing collects is dropped.
 */
package com.lanvalio.features.pto.ui.editing

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.data.pto.ConfigDataModel
import com.selsano.core.model.caregiver.data.pto.PTOEditingModel
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.model.consts.DateEditingType
import com.selsano.core.model.consts.TimeEditingType
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.core.data.repository.caregiver.pto.PTOConfigManager
import com.lanvalio.core.data.repository.caregiver.pto.PTOEditingRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermissionsRepository
import com.lanvalio.core.data.repository.caregiver.pto.PTORepository
import com.lanvalio.core.data.repository.settings.AppSettingsRepository
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.model.dto.PTORequestEditingUiDto
import com.lanvalio.features.pto.model.validator.PaidTimeValidator
import com.lanvalio.features.pto.model.validator.TempUnavailabilityValidator
import com.lanvalio.features.pto.model.validator.ValidationStatus
import com.lanvalio.features.pto.ui.PTOViewModel
import core.common.logger.appLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Hilt injects the constructor arguments; the same SavedStateHandle backs the persisted properties
 * below and is handed to PTOViewModel.
 */
@HiltViewModel
class PTORequestEditingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val ptoEditingRepository: PTOEditingRepository,
    private val appSettingsRepository: AppSettingsRepository,
    private val ptoListRepository: PTORepository,
    private val ptoPermissionsRepository: PTOPermissionsRepository
) : PTOViewModel(savedStateHandle) {

    /**
     * Reads the same key that showLoadingIndicator writes, so every assignment to that property
     * shows up here; it starts as false.
     */
    val loadingIndicatorStateFlow = savedStateHandle.getStateFlow(SHOW_PROGRESS_INDICATOR, false)

    /**
     * Emits the full list of screen items each time updateUi runs; with no replay, a collector
     * that subscribes late only sees later lists.
     */
    private val _uiFlow = MutableSharedFlow<List<PTORequestEditingUiDto>>()
    val uiFlow = _uiFlow.asSharedFlow()

    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    /**
     * Used only by loadAssociatedData to reopen this same screen for the linked request.
     */
    private val _selfNavigationFlow = MutableSharedFlow<NavDirections>()
    val selfNavigationFlow = _selfNavigationFlow.asSharedFlow()

    /**
     * Carries which date field is edited, the value to preselect and optional picker constraints;
     * the constraints are null when no business-week start is known.
     */
    private val _datePickerNavigationFlow = MutableSharedFlow<Triple<DateEditingType, LocalDate?, CalendarConstraints?>>()
    val datePickerNavigationFlow = _datePickerNavigationFlow.asSharedFlow()

    /**
     * Carries which time field is edited and the value to preselect, which may be null.
     */
    private val _timePickerNavigationFlow = MutableSharedFlow<Pair<TimeEditingType, LocalTime?>>()
    val timePickerNavigationFlow = _timePickerNavigationFlow.asSharedFlow()

    /**
     * Pay-by date to preselect plus constraints limited to a window around today, or null
     * constraints.
     */
    private val _payByDateNavigationFlow = MutableSharedFlow<Pair<LocalDate?, CalendarConstraints?>>()
    val payByDateNavigationFlow = _payByDateNavigationFlow.asSharedFlow()

    /**
     * True when the validator for the current viewMode reports Valid.
     */
    private val _submitButtonEnabledFlow = MutableSharedFlow<Boolean>()
    val submitButtonEnabledFlow = _submitButtonEnabledFlow.asSharedFlow()

    /**
     * Emitted only in edit mode; true when the draft differs from the original copy.
     */
    private val _undoChangesEnabledFlow = MutableSharedFlow<Boolean>()
    val undoChangesEnabledFlow = _undoChangesEnabledFlow.asSharedFlow()

    private val _saveButtonEnabledFlow = MutableSharedFlow<Boolean>()
    val saveButtonEnabledFlow = _saveButtonEnabledFlow.asSharedFlow()

    private val _statusFlow = MutableSharedFlow<PTORequestStatus>()
    val statusFlow = _statusFlow.asSharedFlow()

    /**
     * Carries string resource ids, each sent after a successful create, update or cancel, right
     * after local data is deleted.
     */
    private val _successMessageFlow = MutableSharedFlow<Int>()
    val successMessageFlow = _successMessageFlow.asSharedFlow()

    /**
     * Carries the message for the dialog shown before confirmToggle switches the request type.
     */
    private val _requestTypeSwitchConfirmationFlow = MutableSharedFlow<Int>()
    val requestTypeSwitchConfirmationFlow = _requestTypeSwitchConfirmationFlow.asSharedFlow()

    /**
     * Carries one of three cancel messages chosen by showCancelConfirmation.
     */
    private val _cancelRequestConfirmationFlow = MutableSharedFlow<Int>()
    val cancelRequestConfirmationFlow = _cancelRequestConfirmationFlow.asSharedFlow()

    /**
     * Built once from the locale at construction time, so a later locale change does not reach it.
     */
    val durationUiFactory = DurationUiFactory(appSettingsRepository.getDefaultAppLocale())

    /**
     * Defaults to UNAVAILABILITY when nothing is stored; the setter is private, so only init and
     * confirmToggle change it.
     */
    var viewMode: PTORequestType
        get() = savedStateHandle[PTO_VIEW_MODE_KEY] ?: PTORequestType.UNAVAILABILITY
        private set(value) = savedStateHandle.set(PTO_VIEW_MODE_KEY, value)

    /**
     * Null means create mode; see isEditMode.
     */
    private var requestId: String?
        get() = savedStateHandle[REQUEST_ID_KEY]
        set(value) { savedStateHandle[REQUEST_ID_KEY] = value }

    private var showLoadingIndicator: Boolean
        get() = savedStateHandle.get<Boolean>(SHOW_PROGRESS_INDICATOR) ?: false
        set(value) = savedStateHandle.set(SHOW_PROGRESS_INDICATOR, value)

    /**
     * Set by setAssociateRequestFlag; read when loading request details and when choosing the
     * cancel message.
     */
    private var usingAssociatedRequestData: Boolean
        get() = savedStateHandle.get<Boolean>(USING_ASSOCIATED_REQUEST_DATA_KEY) ?: false
        set(value) = savedStateHandle.set(USING_ASSOCIATED_REQUEST_DATA_KEY, value)

    /**
     * Written only from a successful details load whose response has a status.
     */
    var requestStatus: PTORequestStatus?
        get() = savedStateHandle.get<PTORequestStatus>(REQUEST_STATUS_KEY)
        set(value) = savedStateHandle.set(REQUEST_STATUS_KEY, value)

    /**
     * Edit mode depends only on whether init stored a request id, not on the draft's contents.
     */
    private val isEditMode: Boolean
        get() = requestId != null

    /**
     * The clearing that deleteEditingData started. init waits for it, so that it can't remove the
     * draft that init builds.
     */
    private var editingDataDeletion: Job? = null

    fun init(
        requestId: String?,
        viewMode: PTORequestType
    ) {
        // Both values are stored before the coroutine starts, so getRequestDetails and updateUi
        // read the new ones.
        this.viewMode = viewMode
        this.requestId = requestId

        viewModelScope.launch {
            // Null when deleteEditingData was never called; joining a finished job returns at
            // once.
            editingDataDeletion?.join()
            // A failed config load is reported and ends init here, so no draft is built and no
            // list is emitted.
            val config = ptoListRepository.getConfig()
                .onFailure { exception ->
                    parseFailure(exception)
                }
                .getOrNull() ?: return@launch

            // Create mode seeds a fresh draft; edit mode loads the request through the repository,
            // after which updateUi reads whatever draft the repository holds.
            if (requestId == null) {
                createDefaultDraft(config)
            } else {
                getRequestDetails(requestId)
            }

            // Runs even when getRequestDetails failed; updateUi then reports a null draft if the
            // repository holds none.
            updateUi()
        }
    }

    /**
     * Replaces any existing draft with a blank PTOEditingModel whose location and payroll balance
     * are the config defaults.
     */
    private fun createDefaultDraft(config: ConfigDataModel) {
        val defaultRequest = PTOEditingModel()
        val configManager = PTOConfigManager(config)
        // Passing null asks the config manager for its default location; when it returns null the
        // draft gets neither a location nor a payroll balance.
        val defaultLocation = configManager.getLocationOption(null)

        defaultLocation?.let {
            // The payroll balance default depends on the chosen location, so it is looked up only
            // once a location exists.
            val defaultPayrollBalance = configManager.getPayrollBalanceOption(locationId = it.id, payrollBalanceId = null)
            defaultRequest.payInfo.availablePayrollBalance = defaultPayrollBalance
        }

        defaultRequest.location = defaultLocation

        // Stored as the local draft that updateUi, navigate and the setters read back.
        ptoEditingRepository.setLocalDraft(defaultRequest)
    }

    private suspend fun getRequestDetails(requestId: String) {
        // The flag goes back to false after both outcomes, since the reset below sits outside the
        // result handlers.
        showLoadingIndicator = true

        // The repository needs to know whether the id is a paid-time or an unavailability request,
        // and that comes only from viewMode.
        val pay = viewMode == PTORequestType.PAY

        // With usingAssociatedRequestData true the associated data is skipped; the flag has to be
        // set through setAssociateRequestFlag before init's coroutine reaches this call.
        ptoEditingRepository.getDataForEdit(
            requestId = requestId,
            isPaidTime = pay,
            skipAssociatedData = usingAssociatedRequestData)
            .apply {
                // A response with a null status leaves requestStatus and statusFlow untouched.
                onSuccess { response ->
                    response.status?.let {
                        // With no collector on statusFlow this event is lost, but requestStatus
                        // still keeps the value in saved state.
                        _statusFlow.emit(it)
                        requestStatus = it
                    }
                }
                onFailure { exception -> parseFailure(exception) }
            }

        showLoadingIndicator = false
    }

    /**
     * Public entry point that re-renders the list and buttons without changing the draft.
     */
    fun triggerUiUpdate() {
        viewModelScope.launch {
            updateUi()
        }
    }

    /**
     * Rebuilds the whole item list from the current config and draft, then refreshes the buttons;
     * a missing config or draft is reported and stops here, with nothing emitted.
     */
    private suspend fun updateUi() {
        val config = ptoListRepository.getConfig().getOrNull() ?: run {
            parseFailure(Exception("Null config"))
            appLogger.e(TAG, "Failed to update UI. Null config")
            return
        }
        val currentDraft = ptoEditingRepository.getLocalDraft() ?: run {
            parseFailure(Exception("Null draft"))
            appLogger.e(TAG, "Failed to update UI. Null draft")
            return
        }

        // A new factory is built on each call, so the current locale and config are used every
        // time.
        val factory =
            PTORequestEditingUiFactory(appSettingsRepository.getDefaultAppLocale(), config)

        // Edit mode builds the list without permissions; create mode passes the current PTO
        // permission to the factory.
        if (isEditMode) {
            val uiList = factory.getEditingUiDto(
                model = currentDraft,
                viewMode = viewMode)

            _uiFlow.emit(uiList)
        } else {
            val ptoPermission = ptoPermissionsRepository.getPermission()

            val uiList = factory.getCreateUiDto(
                model = currentDraft,
                viewMode = viewMode,
                ptoPermission = ptoPermission)

            _uiFlow.emit(uiList)
        }

        // Called after the list emit, so button states follow the list they belong to.
        updateButtonStates()
    }

    /**
     * Opens the editor for the tapped row; every branch works from the draft read at the start.
     */
    fun navigate(navigationDestination: PTORequestEditingAdapter.NavigationDestination) {
        viewModelScope.launch {
            val currentData = ptoEditingRepository.getLocalDraft()
            if (currentData == null) {
                appLogger.e(TAG, "Failed to navigate. Null draft. isEditing = $isEditMode")
                parseFailure(Exception("Null draft"))
                return@launch
            }
            // A draft with any status other than PENDING is read-only and taps do nothing; a new
            // draft with a null status stays editable.
            if (currentData.status != null && currentData.status != PTORequestStatus.PENDING) {
                return@launch
            }
            when (navigationDestination) {
                PTORequestEditingAdapter.NavigationDestination.LOCATION -> {
                    val locationId = currentData.location?.id
                    val destination = PTORequestEditingFragmentDirections
                        .actionPTORequestEditingFragmentToPTOLocationEditingDialog(locationId)
                    _navigationFlow.emit(destination)
                }
                PTORequestEditingAdapter.NavigationDestination.START_DATE -> {
                    val startDate = currentData.tempUnavailability.startDate
                    // These constraints only fix the first day of the week; no date range is
                    // enforced for start and end dates.
                    val calendarConstraints = getCalendarConstraints()?.build()
                    val result = Triple(DateEditingType.START_DATE, startDate, calendarConstraints)
                    _datePickerNavigationFlow.emit(result)
                }
                PTORequestEditingAdapter.NavigationDestination.END_DATE -> {
                    val startDate = currentData.tempUnavailability.startDate
                    val endDate = currentData.tempUnavailability.endDate
                    val calendarConstraints = getCalendarConstraints()?.build()

                    // With no end date yet the picker opens on the start date; when both are null
                    // the picker gets null.
                    val result = Triple(DateEditingType.END_DATE, endDate ?: startDate, calendarConstraints)
                    _datePickerNavigationFlow.emit(result)
                }
                PTORequestEditingAdapter.NavigationDestination.START_TIME -> {
                    val startTime = currentData.tempUnavailability.startTime
                    val result = TimeEditingType.START_TIME to startTime
                    _timePickerNavigationFlow.emit(result)
                }
                PTORequestEditingAdapter.NavigationDestination.END_TIME -> {
                    val startTime = currentData.tempUnavailability.startTime
                    val endTime = currentData.tempUnavailability.endTime

                    // Same fallback as END_DATE: an unset end time opens on the start time.
                    val result = TimeEditingType.END_TIME to (endTime ?: startTime)
                    _timePickerNavigationFlow.emit(result)
                }
                PTORequestEditingAdapter.NavigationDestination.REASON -> {
                    val destination = PTORequestEditingFragmentDirections
                        .actionPTORequestEditingFragmentToPTOReasonTextEditingDialog()
                    _navigationFlow.emit(destination)
                }
                PTORequestEditingAdapter.NavigationDestination.PAY_BY_DATE -> {
                    val date = currentData.payInfo.payByDate
                    // The validator is attached only when a business-week start exists; otherwise
                    // calendarConstraints is null and no range applies.
                    val calendarConstraints = getCalendarConstraints()?.also { builder ->
                        val timeNow = OffsetDateTime.now()
                        // Example: opened on the 20th, the allowed window runs from about the 5th
                        // of that month to about five years ahead; the exact edge days depend on
                        // the time of day and offset, since both bounds are instants taken from
                        // now.
                        val start = timeNow.minusDays(15).toInstant().toEpochMilli()
                        val end = timeNow.plusYears(5).toInstant().toEpochMilli()

                        // allOf accepts a date only if it passes both validators.
                        val dateValidator = CompositeDateValidator.allOf(listOf(
                            DateValidatorPointForward.from(start),
                            DateValidatorPointBackward.before(end)))

                        builder.setValidator(dateValidator)

                    }?.build()
                    val result = date to calendarConstraints
                    _payByDateNavigationFlow.emit(result)
                }
                PTORequestEditingAdapter.NavigationDestination.USE_PAY_SECTION -> {
                    // Quick switch
                    val newState = !(currentData.payInfo.usePayForUnavailability)
                    ptoEditingRepository.updateDraft {
                        it.payInfo.usePayForUnavailability = newState
                    }
                    // Re-rendered here because, unlike the dialog branches, no later result will
                    // trigger an update.
                    updateUi()
                }
                PTORequestEditingAdapter.NavigationDestination.PAYROLL_BALANCE -> {
                    val destination = PTORequestEditingFragmentDirections
                        .actionPTORequestEditingFragmentToPTOPayrollBalanceEditingDialog()
                    _navigationFlow.emit(destination)
                }

                PTORequestEditingAdapter.NavigationDestination.AMOUNT_TO_USE -> {
                    val destination = PTORequestEditingFragmentDirections
                        .actionPTORequestEditingFragmentToAmountToUseDialog()
                    _navigationFlow.emit(destination)
                }
                PTORequestEditingAdapter.NavigationDestination.REASON_TYPE -> {
                    val destination = PTORequestEditingFragmentDirections
                        .actionPTORequestEditingFragmentToPTOPTOReasonTypeDialog()
                    _navigationFlow.emit(destination)
                }
            }
        }
    }

    /**
     * Writes only the start date; whether the dates form a valid range is judged later by the
     * validators in updateButtonStates.
     */
    fun setStartDate(startDate: LocalDate) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraftTempUnavailability {
                it.startDate = startDate
            }
            updateUi()
        }
    }

    fun setEndDate(endDate: LocalDate) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraftTempUnavailability {
                it.endDate = endDate
            }
            updateUi()
        }
    }

    fun setStartTime(newTime: LocalTime) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraftTempUnavailability {
                it.startTime = newTime
            }
            updateUi()
        }
    }

    fun setEndTime(newTime: LocalTime) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraftTempUnavailability {
                it.endTime = newTime
            }
            updateUi()
        }
    }

    fun setPayByDate(newPayByDate: LocalDate) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraft {
                it.payInfo.payByDate = newPayByDate
            }
            updateUi()
        }
    }

    /**
     * Both parts are stored as given, with no carry from minutes into hours.
     */
    fun setAmountToUse(hours: Int, minutes: Int) {
        viewModelScope.launch {
            ptoEditingRepository.updateDraft {
                it.payInfo.amountToUseHours = hours
                it.payInfo.amountToUseMinutes = minutes
            }
            updateUi()
        }
    }

    /**
     * Only asks for confirmation; the switch itself happens in confirmToggle. In edit mode it just
     * logs and emits nothing.
     */
    fun toggle() {
        viewModelScope.launch {
            if (isEditMode) {
                appLogger.e(TAG, "Toggle function was called in Edit mode.")
                return@launch
            }
            _requestTypeSwitchConfirmationFlow.emit(R.string.alert_switch_request_message)
        }
    }

    /**
     * Replaces the current draft with a fresh default before flipping viewMode, so nothing entered
     * for the old type carries over. Example: in UNAVAILABILITY with dates set, after this the
     * mode is PAY and the dates are gone.
     */
    fun confirmToggle() {
        viewModelScope.launch {
            val config = ptoListRepository.getConfig().getOrNull() ?: run {
                parseFailure(Exception("Null config"))
                appLogger.e(TAG, "Failed to toggle viewMode. Null config")
                return@launch
            }
            createDefaultDraft(config)

            viewMode = when (viewMode) {
                PTORequestType.UNAVAILABILITY -> PTORequestType.PAY
                PTORequestType.PAY -> PTORequestType.UNAVAILABILITY
            }

            updateUi()
        }
    }

    /**
     * Submit needs a Valid result from the validator for the current type; undo and save are
     * emitted only in edit mode.
     */
    private suspend fun updateButtonStates() {
        val currentDraft = ptoEditingRepository.getLocalDraft() ?: run {
            appLogger.e(TAG, "Updating buttons states in editing mode encountered a null draft")
            parseFailure(Exception("Null draft"))
            return
        }
        val isSubmitEnabled =
            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> {
                    TempUnavailabilityValidator().validate(currentDraft) == ValidationStatus.Valid
                }
                PTORequestType.PAY -> {
                    PaidTimeValidator().validate(currentDraft) == ValidationStatus.Valid
                }
            }

        _submitButtonEnabledFlow.emit(isSubmitEnabled)

        // Create mode stops here, so the undo and save flows get no value.
        if (!isEditMode) return

        // The checks below use the models' equality; a null original compares unequal to the
        // non-null draft, so undo is reported as true.
        val originalCopy = ptoEditingRepository.getOriginalDraft()
        if (originalCopy == null) {
            appLogger.e(TAG, "Updating buttons states in editing mode encountered a null original copy")
        }

        _undoChangesEnabledFlow.emit(currentDraft != originalCopy)
        // Example: a changed draft that fails validation gives undo true and save false.
        _saveButtonEnabledFlow.emit(currentDraft != originalCopy && isSubmitEnabled)
    }

    /**
     * viewMode picks both the validator and the endpoint; the stored request id is not used, so
     * this path only creates.
     */
    fun submit() {
        viewModelScope.launch {
            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> createTempUnavailabilityRequest()
                PTORequestType.PAY -> createPaidTimeRequest()
            }
        }
    }

    /**
     * Raises the loading flag, reads the draft, turns it into a request body and sends it,
     * lowering the flag on every exit.
     */
    private suspend fun createTempUnavailabilityRequest() {
        showLoadingIndicator = true

        val currentDraft = ptoEditingRepository.getLocalDraft() ?: run {
            appLogger.e(TAG, "Creating temp unavailability request encountered a null draft")
            parseFailure(Exception("Null draft"))
            showLoadingIndicator = false
            return
        }
        // Null means the draft failed validation; updateButtonStates disables submit in the same
        // case, and this guard handles a call that still arrives.
        val requestBody = TempUnavailabilityValidator().getValidCreationRequestBody(currentDraft)
        if (requestBody == null) {
            appLogger.e(TAG, "Creating temp unavailability request encountered a null validation result")
            parseFailure(Exception("Null validation result"))
            showLoadingIndicator = false
            return
        }

        ptoEditingRepository.createTempUnavailabilityRequest(requestBody)
            .apply {
                onSuccess {
                    // Deleting first means the draft is already gone when the success message goes
                    // out.
                    ptoEditingRepository.deleteData() // Reset local data
                    _successMessageFlow.emit(R.string.temp_unavailability_request_creation_success)
                }
                onFailure { exception -> parseFailure(exception) }
            }

        showLoadingIndicator = false
    }

    /**
     * Same steps as createTempUnavailabilityRequest, using the paid-time validator and endpoint.
     */
    private suspend fun createPaidTimeRequest() {
        showLoadingIndicator = true

        val currentDraft = ptoEditingRepository.getLocalDraft() ?: run {
            appLogger.e(TAG, "Creating paid time request encountered a null draft")
            parseFailure(Exception("Null draft"))
            showLoadingIndicator = false
            return
        }
        val requestBody = PaidTimeValidator().getValidCreationRequestBody(currentDraft)
        if (requestBody == null) {
            appLogger.e(TAG, "Creating paid time request encountered a null validation result")
            parseFailure(Exception("Null validation result"))
            showLoadingIndicator = false
            return
        }

        ptoEditingRepository.createPaidTimeRequest(requestBody)
            .apply {
                onSuccess {
                    ptoEditingRepository.deleteData() // Reset local data
                    _successMessageFlow.emit(R.string.paid_time_request_creation_success)
                }
                onFailure { exception -> parseFailure(exception) }
            }

        showLoadingIndicator = false
    }

    /**
     * Takes the request id as an argument instead of reading the stored one; the update body is
     * built from both the current draft and the original copy, so both must exist.
     */
    fun save(requestId: String) {
        viewModelScope.launch {
            showLoadingIndicator = true

            when (viewMode) {
                PTORequestType.UNAVAILABILITY -> {
                    val currentDraft = ptoEditingRepository.getLocalDraft()
                    val originalDraft = ptoEditingRepository.getOriginalDraft()

                    if (currentDraft == null || originalDraft == null) {
                        appLogger.e(TAG, "Saving temp unavailability request encountered a null draft")
                        parseFailure(Exception("Null draft")); showLoadingIndicator = false; return@launch
                    }

                    val requestBody =
                        TempUnavailabilityValidator().getValidUpdateRequestBody(currentDraft, originalDraft)
                    if (requestBody == null) {
                        appLogger.e(TAG, "Saving temp unavailability request encountered a null validation result")
                        parseFailure(Exception("Null validation result")); showLoadingIndicator = false; return@launch
                    }

                    ptoEditingRepository.updateTempUnavailabilityRequest(requestId = requestId, updateRequestBody = requestBody)
                        .apply {
                            onSuccess {
                                ptoEditingRepository.deleteData() // Reset local data
                                _successMessageFlow.emit(R.string.temp_unavailability_request_update_success)
                            }
                            onFailure { exception -> parseFailure(exception) }
                        }
                }
                PTORequestType.PAY -> {
                    val currentDraft = ptoEditingRepository.getLocalDraft()
                    val originalDraft = ptoEditingRepository.getOriginalDraft()

                    if (currentDraft == null || originalDraft == null) {
                        appLogger.e(TAG, "Saving paid time request encountered a null draft")
                        parseFailure(Exception("Null draft")); showLoadingIndicator = false; return@launch
                    }

                    val requestBody = PaidTimeValidator().getValidUpdateRequestBody(currentDraft, originalDraft)
                    if (requestBody == null) {
                        appLogger.e(TAG, "Saving paid time request encountered a null validation result")
                        parseFailure(Exception("Null validation result")); showLoadingIndicator = false; return@launch
                    }

                    ptoEditingRepository.updatePaidTimeRequest(requestId = requestId, updateRequestBody = requestBody)
                        .apply {
                            onSuccess {
                                ptoEditingRepository.deleteData() // Reset local data
                                _successMessageFlow.emit(R.string.paid_request_update_success)
                            }
                            onFailure { exception -> parseFailure(exception) }
                        }
                }
            }

            // Reached after either update attempt; the early returns above reset the flag
            // themselves.
            showLoadingIndicator = false
        }
    }

    /**
     * A failure only shows a general error message; the UI is rebuilt either way, so the list and
     * buttons reflect whatever draft remains.
     */
    fun undoAll() {
        viewModelScope.launch {
            ptoEditingRepository.undoAll()
                .onFailure { _errorMessageFlow.emit(com.selsano.common.R.string.general_error) }
            updateUi()
        }
    }

    fun navigateToPolicy() {
        viewModelScope.launch {
            val destination = PTORequestEditingFragmentDirections
                .actionPTORequestEditingFragmentToPTOPolicyBottomSheetDialog()
            _navigationFlow.emit(destination)
        }
    }

    /**
     * Picks the confirmation text. Example: a pay request whose draft links to an unavailability
     * gets the pay-with-associated-unavailability message; with no link but
     * usingAssociatedRequestData set in UNAVAILABILITY mode it gets the
     * unavailability-with-associated-pay message; otherwise the plain cancel message.
     */
    fun showCancelConfirmation() {
        viewModelScope.launch {
            // The draft is read twice; with no draft both values are null and the else branch
            // runs.
            val associatedDataId = ptoEditingRepository.getLocalDraft()?.associatedDataId
            val associatedDataType = ptoEditingRepository.getLocalDraft()?.associatedDataType

            if (
                associatedDataId != null &&
                associatedDataType != null) {
                val resId = when (associatedDataType) {
                    PTORequestType.UNAVAILABILITY -> R.string.alert_cancel_pay_with_associated_unavailability_message
                    PTORequestType.PAY -> R.string.alert_cancel_unavailability_with_associated_pay_message
                }

                _cancelRequestConfirmationFlow.emit(resId)
            } else {
                if (usingAssociatedRequestData) {
                    val resId = when (viewMode) {
                        PTORequestType.UNAVAILABILITY -> R.string.alert_cancel_unavailability_with_associated_pay_message
                        PTORequestType.PAY -> R.string.alert_cancel_pay_with_associated_unavailability_message
                    }

                    _cancelRequestConfirmationFlow.emit(resId)
                } else {
                    _cancelRequestConfirmationFlow.emit(R.string.alert_cancel_request_message)
                }
            }
        }
    }

    fun makeCancelRequest(requestId: String) {
        viewModelScope.launch {
            cancelRequest(requestId)
        }
    }

    private suspend fun cancelRequest(requestId: String) {
        showLoadingIndicator = true

        // cancelPayTime is true only in PAY mode.
        val pay = viewMode == PTORequestType.PAY

        ptoEditingRepository.cancelRequest(
            requestId = requestId,
            cancelPayTime = pay
        ).apply {
            onSuccess {
                ptoEditingRepository.deleteData() // Reset local data
                _successMessageFlow.emit(R.string.request_cancelled_successfully)
            }
            onFailure { exception -> parseFailure(exception) }
        }

        showLoadingIndicator = false
    }

    /**
     * Opens the request linked to the current draft in a new instance of this screen.
     */
    fun loadAssociatedData() {
        viewModelScope.launch {
            val localDraft = ptoEditingRepository.getLocalDraft()
            val associatedId = localDraft?.associatedDataId
            val associatedType = localDraft?.associatedDataType

            val noAssociatedData = associatedId == null ||
                    associatedType == null

            // The when copies the type and maps null to null, so type is null exactly when
            // associatedType is.
            val type = when (associatedType) {
                PTORequestType.UNAVAILABILITY -> PTORequestType.UNAVAILABILITY
                PTORequestType.PAY -> PTORequestType.PAY
                else -> null
            }

            // No draft, no id or no type means there is nothing to open.
            if (noAssociatedData || type == null) return@launch

            // Self navigation, reset current data
            ptoEditingRepository.deleteData()

            // The associated type's deeplinkingPath is passed as the view mode, and
            // loadAssociatedObject is set to true for the new screen.
            val direction = PTORequestEditingFragmentDirections.actionPTORequestEditingFragmentSelf(
                requestId = associatedId,
                viewMode = type.deeplinkingPath,
                loadAssociatedObject = true
            )
            _selfNavigationFlow.emit(direction)
        }
    }

    /**
     * Each call replaces the stored job, so init waits only for the latest clearing.
     */
    fun deleteEditingData() {
        editingDataDeletion = viewModelScope.launch {
            ptoEditingRepository.deleteData()
        }
    }

    /**
     * Stored in saved state; it only affects getRequestDetails and showCancelConfirmation.
     */
    fun setAssociateRequestFlag(loadAssociatedObject: Boolean) {
        usingAssociatedRequestData = loadAssociatedObject
    }

    /**
     * Returns null when the repository has no business-week start; otherwise a builder with only
     * the first day of the week set, taken from that value converted to Int, which callers may
     * extend with a validator before building.
     */
    private fun getCalendarConstraints(): CalendarConstraints.Builder? {
        return ptoEditingRepository.getBusinessWeekStart()
            ?.let { calendarCode -> CalendarConstraints.Builder().setFirstDayOfWeek(calendarCode.toInt()) }
    }

    /**
     * Keys for the SavedStateHandle entries and the log tag; changing a key loses values saved
     * under the old one.
     */
    companion object {
        private const val TAG = "PTORequestEditingViewModel"
        private const val PTO_VIEW_MODE_KEY = "PTO_VIEW_MODE"
        private const val REQUEST_ID_KEY = "REQUEST_ID"
        private const val REQUEST_STATUS_KEY = "REQUEST_STATUS"
        private const val SHOW_PROGRESS_INDICATOR = "SHOW_PROGRESS_INDICATOR"
        private const val USING_ASSOCIATED_REQUEST_DATA_KEY = "USING_ASSOCIATED_REQUEST_DATA"
    }
}
