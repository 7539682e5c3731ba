/*
 * Runs the visit editing screen for both new and existing visits. It loads the local editable copy
 * of a visit from the repository and maps it to screen rows and a toolbar configuration. It turns
 * taps on those rows into navigation events, and runs the save flow: validate, then ask for an
 * edit reason or check warnings, then submit. Values that must survive process death live in the
 * SavedStateHandle, and one-off events go out through shared flows. populateUi must run first,
 * because it sets the visit id and the lateinit helpers that every later refresh through
 * onValueUpdated needs.
 */
package com.lanvalio.office.ui.visits.editing

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.dto.VivErrorMessage
import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.core.data.repository.office.schedule.evv.EVVRepository
import com.lanvalio.core.data.repository.office.visit.editing.visittype.VisitTypesRepository
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.office.model.consts.visits.VisitRecurringType
import com.lanvalio.office.model.consts.visits.VisitTimeEditType
import com.lanvalio.office.model.dto.AttributeDto
import com.lanvalio.office.model.dto.UserMetadata
import com.lanvalio.office.model.dto.VisitDetailsUiData
import com.lanvalio.office.model.dto.VisitEditingDestination
import com.lanvalio.office.model.dto.visits.editing.EditableVisitDto
import com.lanvalio.office.model.validators.VisitDetailsValidationResult
import com.lanvalio.office.repository.AdminPermissionsRepository
import com.lanvalio.office.repository.visits.edit.VisitEditingRepository
import com.lanvalio.office.repository.visits.ovm.CaregiverSuggestionsRepository
import com.lanvalio.office.ui.components.factory.visit.editing.ToolbarStateUiHelper
import com.lanvalio.office.ui.components.factory.visit.editing.VisitDetailsUiFactory
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import com.lanvalio.office.util.SavedStateHandleWrapper
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel. The editing repository goes to the base class, and the methods below
 * call it through the same name.
 */
@HiltViewModel
class VisitEditingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    visitEditingRepository: VisitEditingRepository,
    private val adminPermissionsRepository: AdminPermissionsRepository,
    private val caregiverSuggestionsRepository: CaregiverSuggestionsRepository,
    private val userConfigRepository: AppUserConfigRepository,
    private val evvDetailsRepository: EVVRepository,
    private val organizationPreferences: OrganizationPreferences,
    private val visitTypeRepository: VisitTypesRepository,
) :
    BaseVisitDetailsViewModel(savedStateHandle, visitEditingRepository) {

    /**
     * Keys under which values are kept in the SavedStateHandle. LOADING_INDICATOR_KEY is read both
     * by showLoadingIndicator and by loadingIndicatorFlow, so both always see the same stored
     * value.
     */
    companion object {
        private const val UI_STATE = "UI_STATE"
        private const val UI_CONFIG = "UI_CONFIG"
        private const val CANCEL_VISIT_STATE = "cancel_visit"
        private const val WARNINGS_REPORT_STATE = "warnings_report"
        private const val IS_CREATE_VISIT_KEY = "is_create_visit"
        private const val LOADING_INDICATOR_KEY = "LOADING_INDICATOR"
        private const val TIMEZONE_INDICATOR_STATE = "TIMEZONE_INDICATOR_STATE"
    }

    val cancelVisitState = SavedStateHandleWrapper<Boolean>(savedStateHandle, CANCEL_VISIT_STATE)
    /**
     * Holds the report from the last successful warnings check. resetWarnings sets it back to
     * null, which happens on every value update and after every submit.
     */
    @Deprecated("Migrate to use db")
    val warningsReportState =
        SavedStateHandleWrapper<WarningsReport?>(savedStateHandle, WARNINGS_REPORT_STATE)
    /**
     * The set in apply runs each time this ViewModel is built. Any value already kept under
     * UI_STATE is therefore replaced by a fresh state.
     */
    val uiState =
        SavedStateHandleWrapper<VisitDetailsUiState>(savedStateHandle, UI_STATE).apply {
            set(VisitDetailsUiState(false))
        }
    /**
     * Written only by updateActionsUiConfiguration, which runs inside onValueUpdated.
     */
    val uiConfigState = SavedStateHandleWrapper<VisitDetailsUiConfig>(savedStateHandle, UI_CONFIG)
    /**
     * Carries success with the start date for a newly created MULTI visit, success with null for
     * any other successful submit, and failure with the submit exception.
     */
    private val _submitVisitResponseFlow =
        MutableSharedFlow<Result<LocalDate?>>()
    val submitVisitResponseFlow = _submitVisitResponseFlow.asSharedFlow()

    /**
     * Stays false until populateUi stores the flag from the navigation args.
     */
    private val isCreateVisitState =
        SavedStateHandleWrapper<Boolean>(savedStateHandle, IS_CREATE_VISIT_KEY, false)
    val isCreateVisit
        get() = isCreateVisitState.value ?: false

    /**
     * These shared flows have no replay, so an event emitted while nothing collects is dropped,
     * not held for later.
     */
    private val _visitDetailsUiFlow = MutableSharedFlow<List<VisitDetailsUiData>>()
    val visitDetailsUiFlow = _visitDetailsUiFlow.asSharedFlow()

    private val _vivErrorSnackBarFlow = MutableSharedFlow<VivErrorMessage>()
    val vivErrorSnackBarFlow = _vivErrorSnackBarFlow.asSharedFlow()

    private val _navigationFlow = MutableSharedFlow<NavDirections>()
    val navigationFlow = _navigationFlow.asSharedFlow()

    /**
     * Both are created in populateUi after the admin permissions load. updateUi and
     * updateActionsUiConfiguration use them, so any refresh before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarStateUiHelper: ToolbarStateUiHelper
    private lateinit var uiFactory: VisitDetailsUiFactory
    /**
     * Read once when the ViewModel is built, then passed into the VisitDetailsUiFactory in
     * populateUi.
     */
    private val awsConfiguration = userConfigRepository.awsConfiguration
    private val locale = LocalePreferences.getDefaultAppLocale()

    private val _datePickerFlow = MutableSharedFlow<LocalDate?>()
    val datePickerFlow = _datePickerFlow.asSharedFlow()

    /**
     * Set only when the visit's zone differs from the device zone. Nothing here clears it.
     */
    val timezoneState = SavedStateHandleWrapper<ZoneId>(savedStateHandle, TIMEZONE_INDICATOR_STATE)

    /**
     * Read once at construction and passed to mapToVisitDetailsUiScreen. It is false when no
     * organization preferences are stored.
     */
    private val isEVVEditable =
        organizationPreferences.getPreferences()?.isMobileOfficeEVVEnabled ?: false

    private val _showEditReasonsFlow = MutableSharedFlow<Boolean>()
    val showEditReasonsFlow = _showEditReasonsFlow.asSharedFlow()

    /**
     * The getter treats a missing value as false. loadingIndicatorFlow starts at null for the same
     * missing value, so collectors can tell "never set" apart from false.
     */
    internal var showLoadingIndicator: Boolean
        get(): Boolean = savedStateHandle.get<Boolean>(LOADING_INDICATOR_KEY) ?: false
        set(value) {
            return savedStateHandle.set<Boolean>(LOADING_INDICATOR_KEY, value)
        }

    val loadingIndicatorFlow = savedStateHandle.getStateFlow<Boolean?>(LOADING_INDICATOR_KEY, null)

    /** The edits' coroutines with their duration reports, which [validate] waits for. */
    private val edits = SupervisorJob(viewModelScope.coroutineContext.job)

    override val TAG: String
        get() = javaClass.simpleName

    /**
     * Runs predicate on a copy of the current state and stores that copy. The stored object is
     * replaced, not changed in place.
     */
    @Deprecated("use simple objects instead (bool, string, etc)")
    private fun updateUiState(predicate: (VisitDetailsUiState) -> Unit) {
        uiState.update { copy().apply { predicate(this) } }
    }

    /**
     * Refreshes the cached admin permissions, then reads them back. On a non-null result isLoading
     * stays true for the caller to clear. populateUi stops when this returns null.
     */
    private suspend fun getAdminRoles(): AdminPermissionsResponse? {
        updateUiState {
            it.isLoading = true
        }
        adminPermissionsRepository.fetchAndCacheAdminPermissions()
        val adminPermissionsResponse = adminPermissionsRepository.getCachedAdminPermissions()
        if (adminPermissionsResponse != null) {
            return adminPermissionsResponse
        } else {
            updateUiState {
                it.isLoading = false
            }
            return adminPermissionsRepository.getCachedAdminPermissions()
        }
    }

    /**
     * Stores the create flag before the null check, so isCreateVisit is correct even when the load
     * is abandoned. All later work runs in one coroutine.
     */
    fun populateUi(
        context: Context,
        args: VisitEditingFragmentArgs,
        userMetadata: UserMetadata?
    ) {

        isCreateVisitState.set(args.isCreateVisit)

        if (userMetadata == null) {
            getAppLogger().e(TAG, "Failed to fetch visits, userMetadata = null")
            return
        }
        viewModelScope.launch {
            // With no admin permissions the factories are never built, and the screen is not
            // filled.
            val adminPermission = getAdminRoles() ?: return@launch
            uiFactory =
                VisitDetailsUiFactory(context, awsConfiguration, locale, args.isCreateVisit, adminPermission)
            toolbarStateUiHelper = ToolbarStateUiHelper(context)

            updateUiState { it.isLoading = true }

            val editingVisitId = args.visitId
            // The id must be stored before onValueUpdated and the other helpers call requireValue
            // on it.
            visitIdState.set(editingVisitId)

            val editableVisit =
                visitEditingRepository.getEditableVisit(editingVisitId).getOrNull()

            // No local copy: a new visit cannot be recovered, so loading stops. An existing visit
            // is fetched from the network instead. That result is only checked for null, and
            // onValueUpdated then reads the editable visit from the repository again.
            if (editableVisit == null) {
                if (args.isCreateVisit) {
                    getAppLogger().e(TAG, "Unable to create a visit, temp visit == null")
                    updateUiState { it.isLoading = false }
                    return@launch
                }
                visitEditingRepository.getNetworkSingleVisit(userMetadata, editingVisitId).getOrNull()
                    ?: run {
                        getAppLogger().e(TAG, "Unable to edit a visit, couldn't fetch the updated visit from API.")
                        updateUiState { it.isLoading = false }
                        return@launch
                    }
                updateUiState { it.isLoading = false }
                onValueUpdated()
                return@launch
            }
            // The local copy's client is passed to updateVisitClient before the screen is rebuilt.
            // On this path loading is cleared only after the refresh ends, while the network path
            // clears it before.
            visitEditingRepository.updateVisitClient(editableVisit)
            onValueUpdated()
            updateUiState { it.isLoading = false }
        }
    }

    /**
     * Works out the toolbar flags from the local copy. Example: editable, status "OPEN", no
     * caregiver, isAdvertised false, and not creating gives read-only false, cancel action true,
     * remove-caregiver false and the not-advertised warning true.
     */
    private suspend fun updateActionsUiConfiguration() {
        val id = visitIdState.requireValue()
        val editableVisit = visitEditingRepository.getEditableVisit(id).getOrNull() ?: return
        // An unknown status string gives null, which makes showCancelVisitAction false.
        val visitStatus = VisitStatus.entries.firstOrNull { it.name == editableVisit.visitStatus }
        val showReadOnlyMode =
            !editableVisit.isEditable
        val showCancelVisitAction =
            editableVisit.isEditable && visitStatus != null && visitStatus != VisitStatus.CANCELED && !isCreateVisit
        val showRemoveCaregiverAction = editableVisit.isEditable && editableVisit.caregiver != null
        // Only an explicit false counts as not advertised; null does not show the warning.
        val showIsNotAdvertisedWarning =
            editableVisit.isAdvertised == false && visitStatus == VisitStatus.OPEN
        val state = toolbarStateUiHelper.getToolbarState(editableVisit, isCreateVisit)
        // Cancellation info exists only when the visit has a cancellation reason. A null
        // canBeRestored is passed as false.
        val cancellationInfo =
            editableVisit.visitCancellationReason?.let {
                VisitCancellationReasonDto(editableVisit.canBeRestored ?: false, it.text)
            }
        val config =
            VisitDetailsUiConfig(
                showReadOnlyMode,
                showCancelVisitAction,
                showRemoveCaregiverAction,
                showIsNotAdvertisedWarning,
                state,
                cancellationInfo
            )
        uiConfigState.set(config)
    }

    /**
     * Asks the repository to undo all changes to this visit, then rebuilds the screen from the
     * resulting copy.
     */
    fun undoAll(visitId: String) {
        viewModelScope.launch {
            visitEditingRepository.undoAll(visitId)
            onValueUpdated()
        }
    }

    /**
     * Builds the rows from the current and initial copies, then emits them after updating the
     * action buttons.
     */
    private suspend fun updateUi() {
        val id= visitIdState.requireValue()
        val editableVisit = visitEditingRepository.getEditableVisit(id).getOrNull()
        val originVisit = visitEditingRepository.getInitialEditableVisit(id).getOrNull()
        if (editableVisit == null || originVisit == null) {
            getAppLogger().e(TAG, "Unable to update UI, visits are corrupted")
            return
        }
        val validation = visitEditingRepository.getValidationResult(editableVisit)
        val uiData = uiFactory.mapToVisitDetailsUiScreen(editableVisit, originVisit, isEVVEditable)
        // Buttons are enabled only when the copy differs from the initial one and is valid. id and
        // isDraftVisit are taken from the initial copy first, so a difference in those two alone
        // never counts as an edit.
        updateUiState {
            it.actionButtonsEnabled =
                editableVisit.copy(id = originVisit.id, isDraftVisit = originVisit.isDraftVisit) != originVisit &&
                        validation is VisitDetailsValidationResult.Valid
        }
        _visitDetailsUiFlow.emit(uiData)
    }

    private suspend fun resetWarnings() {
        resetWarningsUpdateVisit()
        warningsReportState.set(null)
    }

    fun editItem(context: Context, visitDetailsUiData: VisitDetailsUiData) {
        viewModelScope.launch { processItem(context, visitDetailsUiData) }
    }

    /**
     * Maps a tapped row to NavDirections and emits it once at the end. Branches that return early
     * either emit on their own flow or ignore the tap.
     */
    private suspend fun processItem(
        context: Context,
        visitDetailsUiData: VisitDetailsUiData
    ) {
        val id = visitIdState.requireValue()
        val editableVisit = visitEditingRepository.getEditableVisit(id).getOrNull() ?: run {
            getAppLogger().e(TAG, "Unable to process user interaction, visit state == null.")
            return
        }
        val navDir = when (visitDetailsUiData) {
            is VisitDetailsUiData.View.ScheduledTime -> {
                // The edit type's name goes to the time picker. updateTime later maps it back with
                // entries.first, which throws for a name that matches no entry.
                val editType = visitDetailsUiData.editType ?: return
                val initialTime =
                    when (editType) {
                        VisitTimeEditType.START_TIME -> editableVisit.scheduledStartTime
                        VisitTimeEditType.END_TIME -> editableVisit.scheduledEndTime
                    }
                val timePickerTitle =
                    context.getString(editType.timePickerTitleRes)
                VisitEditingFragmentDirections.actionGlobalTimePickerDialog(
                    timePickerTitle,
                    initialTime,
                    editType.name
                )
            }

            is VisitDetailsUiData.View.Caregiver -> {
                val showOvmOptionsChip = shouldOvmShow(editableVisit)
                VisitEditingFragmentDirections.actionVisitEditingFragmentToCaregiverSearchBottomSheetDialog(
                    id,
                    showOvmOptionsChip
                )
            }

            is VisitDetailsUiData.View.ApprovedTime -> {
                // Approved time handles its own navigation, and does nothing for OPEN visits.
                navigateToEVVInternal(editableVisit)
                return
            }

            is VisitDetailsUiData.View.Value -> {
                when (visitDetailsUiData.editingDestination) {
                    is VisitEditingDestination.VisitType -> {
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToVisitTypeDialog(id)
                    }

                    is VisitEditingDestination.Address -> {
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToEditVisitAddressDialog(id)
                    }

                    is VisitEditingDestination.Rate -> {
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToEditRateDialog(
                            id,
                            (visitDetailsUiData.editingDestination as VisitEditingDestination.Rate).userType
                        )
                    }

                    VisitEditingDestination.RateType -> {
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToEditRateTypeDialog(
                            id
                        )
                    }

                    is VisitEditingDestination.Date -> {
                        // The date picker is opened through datePickerFlow, not through a
                        // direction. The picked date comes back through updateVisitDate.
                        _datePickerFlow.emit((visitDetailsUiData.editingDestination as VisitEditingDestination.Date).currentDate)
                        return
                    }

                    VisitEditingDestination.PremiumRate -> VisitEditingFragmentDirections.actionVisitEditingFragmentToEditPremiumRateDialog(
                        id
                    )

                    VisitEditingDestination.PremiumReasons -> VisitEditingFragmentDirections.actionVisitEditingFragmentToEditPremiumReasonsDialog(
                        id
                    )

                    is VisitEditingDestination.Repeat-> {
                        // The repeat dialog shows its save button only when the repeat behavior
                        // differs from the initial copy. If the initial copy is missing, the
                        // comparison is made against null.
                        val originVisit = visitEditingRepository.getInitialEditableVisit(id).getOrNull()
                        val showSaveButton = editableVisit.repeatBehavior != originVisit?.repeatBehavior
                        val repeatBehaviors = (visitDetailsUiData.editingDestination as VisitEditingDestination.Repeat).currentRepeatBehavior
                        VisitEditingFragmentDirections.actionVisitEditingFragmentToVisitRepeatBehaviorBottomSheetDialog(id, repeatBehaviors, showSaveButton)
                    }

                    // A Value row without a destination is not editable, so the tap is ignored.
                    null -> {
                        return
                    }

                }
            }

            else -> {
                return
            }
        }
        _navigationFlow.emit(navDir)
    }

    /**
     * OPEN visits never open EVV details. Otherwise the EVV cache is cleared before the navigation
     * event is emitted.
     */
    private suspend fun navigateToEVVInternal(editableVisit: EditableVisitDto) {
        val visitStatus = editableVisit.visitStatusEnum
        if (visitStatus == VisitStatus.OPEN) {
            return
        }

        val visitId = visitIdState.requireValue()
        val directions =
            VisitEditingFragmentDirections.actionVisitEditingFragmentToEVVDetailsFragment(visitId)

        evvDetailsRepository.deleteCache()
        _navigationFlow.emit(directions)
    }

    fun navigateToEVV() {
        viewModelScope.launch {
            val id = visitIdState.requireValue()
            val editableVisit = visitEditingRepository.getEditableVisit(id).getOrNull() ?: run {
                getAppLogger().e(TAG, "Unable to process user interaction, visit state == null.")
                return@launch
            }
            navigateToEVVInternal(editableVisit)
        }
    }

    /**
     * Decides whether the caregiver search shows the OVM chip. It never does while creating. A
     * visit ending at 09:00 today, checked at 10:00 device-local time, is past due, so the chip is
     * hidden. Unlike the toolbar warning, a null isAdvertised counts as advertised here.
     */
    fun shouldOvmShow(visit: EditableVisitDto): Boolean {
        if (isCreateVisit) {
            return false
        }
        val currentDateTime = LocalDateTime.now()
        val visitEndTime = LocalDateTime.of(visit.endDate, visit.scheduledEndTime)
        val isVisitPastDue = visitEndTime.isBefore(currentDateTime)
        return visit.visitStatus == "OPEN" && visit.isAdvertised != false && !isVisitPastDue
    }

    /**
     * Launched under edits, so validate waits for it. updateBillingDuration launches its own child
     * of edits while this one is still running, so the loop in validate also sees and waits for
     * that child.
     */
    fun updateTime(editTypeName: String, newTime: LocalTime) {
        viewModelScope.launch(edits) {
            val editType = VisitTimeEditType.entries.first { it.name == editTypeName }
            EditVisitTimeUseCase(this@VisitEditingViewModel)(editType, newTime)
            onValueUpdated()
            updateBillingDuration()
        }
    }

    /**
     * Same order as updateTime: write the date, rebuild the screen, then request a new duration
     * report under edits.
     */
    fun updateVisitDate(selectedDate: LocalDate) {
        viewModelScope.launch(edits) {
            EditVisitDateUseCase(this@VisitEditingViewModel)(selectedDate)
            onValueUpdated()
            updateBillingDuration()
        }
    }

    /**
     * The visit type picked in VisitTypeDialog: written to the local copy like the visit types
     * dialog writes it, then the screen and the billing duration follow. No pick changes nothing.
     */
    fun updateVisitType(visitType: AttributeDto?) {
        // The kdoc's null rule: a null pick returns before any coroutine starts.
        visitType ?: return
        viewModelScope.launch(edits) {
            updateVisit {
                it.visitTypeId = visitType.id
                it.visitType = visitType.text
            }
            onValueUpdated()
            updateBillingDuration()
        }
    }

    fun checkForWarnings() {
        viewModelScope.launch {
            checkForWarningsInternal()
        }
    }

    /**
     * Fetches the warnings report for the current visit. A failed fetch clears loading, re-enables
     * the buttons and stops, before anything is stored.
     */
    private suspend fun checkForWarningsInternal() {
        getAppLogger().i(TAG, "Checking for warnings")
        val visit = getVisitDto()
        if (visit == null) {
            getAppLogger().e(TAG, "Unable to check for warnings, visit == null")
            return
        }
        updateUiState {
            it.isLoading = true
            it.actionButtonsEnabled = false
        }
        val warningReportResult =
            visitEditingRepository.getWarningsReport(visit)
        warningReportResult.exceptionOrNull()?.let {
            getAppLogger().e(TAG, "Unable to check warnings report, ${it.localizedMessage}")
            updateUiState {
                it.isLoading = false
                it.actionButtonsEnabled = true
            }
        }
        if (!warningReportResult.isSuccess) {
            return
        }
        val warningsReport = warningReportResult.getOrThrow()
        // The warnings are copied onto the visit first, then the report is stored and shown, so
        // the warnings report opened from it reads them from the visit.
        checkForWarningsUpdateVisit(warningsReport)
        // A copy is stored, so later changes to the report object held here do not reach the saved
        // state.
        warningsReportState.set(warningsReport.copy())
        getAppLogger().i(TAG, "found ${warningsReport.warningsCount} warnings")

        if (warningsReport.warningsCount == 0) return
        updateUiState {
            it.isLoading = false
            it.actionButtonsEnabled = true
        }
    }

    /**
     * Shows loading and locks the buttons while submitting, then unlocks them. Warnings are reset
     * after every submit, whether it succeeded or failed.
     */
    fun submit() {
        viewModelScope.launch {
            val id = visitIdState.requireValue()
            val editableVisit = visitEditingRepository.getEditableVisit(id).getOrNull() ?: run {
                getAppLogger().e(
                    TAG,
                    "Unable to submit, visit state == null, createVisit = $isCreateVisit"
                )
                return@launch
            }

            updateUiState {
                it.isLoading = true
                it.actionButtonsEnabled = false
            }

            submitVisit(editableVisit)

            updateUiState {
                it.isLoading = false
                it.actionButtonsEnabled = true
            }

            resetWarnings()
        }
    }

    /**
     * The create or edit path only changes what is logged. Both send the same submit call with two
     * empty lists.
     */
    private suspend fun submitVisit(editableVisitDto: EditableVisitDto) {
        if (isCreateVisit) {
            val visitClient = editableVisitDto.client
            val clientProfileId = visitClient?.profileId
            val visitCaregiver = editableVisitDto.caregiver
            getAppLogger().i(
                TAG,
                "Creating a new visit for client $clientProfileId && caregiver ${visitCaregiver?.profileId}"
            )
        } else {
            getAppLogger().i(TAG, "Submitting an edit to visit with Id ${editableVisitDto.id}")
        }

        val submitResponse =
            visitEditingRepository.submitVisit(editableVisitDto, listOf(), listOf())
        if (submitResponse.isSuccess) {
            // True only when visitRecurrence names the MULTI entry. An unknown or null name gives
            // false, and the success event then carries null.
            val isMulti =
                VisitRecurringType.entries.any {
                    it.name == editableVisitDto.visitRecurrence && it == VisitRecurringType.MULTI
                }
            if (isCreateVisit && isMulti) {
                _submitVisitResponseFlow.emit(Result.success(editableVisitDto.startDate))
            } else {
                _submitVisitResponseFlow.emit(Result.success(null))
            }
        }
        // A Result is either success or failure, so exactly one event is emitted per submit.
        submitResponse.exceptionOrNull()?.let {
            _submitVisitResponseFlow.emit(Result.failure(it))
        }
    }

    /**
     * The save entry point. An invalid visit stops here with no event. New visits go straight to
     * the warnings check. Existing visits first need a recurrence scope, then an edit reason when
     * one is asked for.
     */
    fun validate() {
        viewModelScope.launch {
            // Waits for the edits still at work: the duration report rewrites the draft when it
            // answers, which would drop the recurrence scope and warnings set from here on.
            while (edits.children.any()) edits.children.first().join()
            val visit = getVisitDto()
            if (visit == null) {
                getAppLogger().e(TAG, "Unable to validate submission data, visit == null")
                return@launch
            }
            val validation = visitEditingRepository.getValidationResult(visit)
            if (validation is VisitDetailsValidationResult.Invalid) {
                return@launch
            }
            if (isCreateVisit) {
                validateUpdateVisit()
                checkForWarningsInternal()
            } else {
                val repeatType = visit.visitRecurrence
                if (repeatType == null) {
                    // With no recurrence chosen, the recurrence dialog opens first, and validation
                    // stops here.
                    val directions = VisitEditingFragmentDirections.actionVisitEditingFragmentToEditVisitRecurrenceDialog(visitIdState.requireValue())
                    _navigationFlow.emit(directions)
                    return@launch
                } else {
                    val recurrence =
                        VisitRecurringType.entries.firstOrNull { it.name == repeatType }
                    // An unknown recurrence name maps to null, which counts as not MULTI. Example:
                    // not V1, "SINGLE", and no edit reason asks for one. Once setEditReason stores
                    // a reason and runs validate again, the same visit goes to the warnings check.
                    if (!visitEditingRepository.useDurationReportV1 && recurrence != VisitRecurringType.MULTI && visit.editReason == null) {
                        checkEditReasonRequiredInternal()
                    } else {
                        checkForWarningsInternal()
                    }
                }
            }
        }
    }

    /**
     * Launched under edits so that validate waits for the duration report.
     */
    fun updateBillingDuration() {
        viewModelScope.launch(edits) {
            updateBillingDurationInternal()
        }
    }

    /**
     * A successful report rebuilds the screen. A NullPointerException returns without a snackbar.
     * Any other failure shows the general error.
     */
    internal suspend fun updateBillingDurationInternal() {
        val id = visitIdState.requireValue()
        val durationReport = visitEditingRepository.getDurationReport(id)
        if (durationReport.isSuccess) {
            onValueUpdated()
        }
        durationReport.exceptionOrNull()?.let {
            if (it is NullPointerException) return
            _vivErrorSnackBarFlow.emit(VivErrorMessage.Local(com.selsano.common.R.string.general_error))
        }
        updateUiState { it.isLoading = false }
    }

    /**
     * The shared refresh after every change. It uses the visit id, uiFactory and
     * toolbarStateUiHelper, so populateUi must have run first.
     */
    suspend fun onValueUpdated() {
        // Every value change clears the warnings report, so warnings from before an edit never
        // outlive it. It rewrites the draft, so it runs before the screen is updated: a restore or
        // undo tapped as soon as it shows would otherwise be written over by this older copy.
        resetWarnings()
        updateActionsUiConfiguration()
        updateUi()
        val visit =
            visitEditingRepository.getEditableVisit(visitIdState.requireValue()).getOrNull()
        if (visit != null) {
            // ZoneId.of throws for an invalid zone id. Example: visit zone America/New_York on a
            // device set to Europe/London stores America/New_York. A matching zone leaves the last
            // stored value in place.
            val visitTimezone = ZoneId.of(visit.timeZoneId)
            val deviceTimezone = ZoneId.systemDefault()

            // Only flag the timezone when the visit's differs from the device's
            if (visitTimezone.id != deviceTimezone.id) {
                timezoneState.set(visitTimezone)
            }
        }
    }

    /**
     * Clears the editing, caregiver suggestion and visit type caches in this order, in one
     * coroutine.
     */
    fun deleteCache() {
        viewModelScope.launch {
            visitEditingRepository.deleteCache()
            caregiverSuggestionsRepository.deleteCache()
            visitTypeRepository.deleteCache()
        }
    }

    /**
     * Runs under edits. The screen is rebuilt only through the duration report's success path, not
     * directly here.
     */
    fun removeCaregiver() {
        viewModelScope.launch(edits) {
            removeCaregiverUpdateVisit()
            updateBillingDuration()
        }
    }

    /**
     * Passes the create flag and the visit id to the warnings report screen.
     */
    fun navigateToWarningsReport() {
        viewModelScope.launch {
            val visitId = visitIdState.requireValue()
            val direction =
                VisitEditingFragmentDirections.actionVisitEditingFragmentToWarningsReportFragment(
                    isCreateVisit,
                    visitId
                )
            _navigationFlow.emit(direction)
        }
    }


    /**
     * Clears the editing cache, then runs populateUi again, which starts its own coroutine.
     */
    fun refresh(context: Context, args: VisitEditingFragmentArgs, userMetadata: UserMetadata?) {
        viewModelScope.launch {
            visitEditingRepository.deleteCache()
            populateUi(context, args, userMetadata)
        }
    }

    /**
     * Rebuilds the screen from the stored copy without changing the visit.
     */
    fun triggerUiUpdate() {
        viewModelScope.launch {
            onValueUpdated()
        }
    }

    fun checkEditReasonRequired() {
        viewModelScope.launch {
            checkEditReasonRequiredInternal()
        }
    }

    /**
     * The loading flag is set around the network check and cleared before the result is read. A
     * success emits whether edit reasons are required. Any failure, including a
     * NullPointerException, which is also logged as a warning, shows the general error.
     */
    private suspend fun checkEditReasonRequiredInternal() {
        val visitId = visitIdState.requireValue()

        showLoadingIndicator = true

        val editReasonResponse =
            visitEditingRepository.checkEditReasonRequired(visitId, isCreateVisit)

        showLoadingIndicator = false

        if (editReasonResponse.isSuccess) {
            val areReasonRequired = editReasonResponse.getOrThrow()
            _showEditReasonsFlow.emit(areReasonRequired)
        }

        editReasonResponse.exceptionOrNull()?.let {
            if (it is NullPointerException) {
                getAppLogger().w(
                    TAG,
                    "A NullPointerException was thrown when fetching visit config. this means the user doesn't have a valid config"
                )
            }
            _vivErrorSnackBarFlow.emit(VivErrorMessage.Local(com.selsano.common.R.string.general_error))
        }
    }

    /**
     * Finds the chosen reason in the visit config by id. A missing visit, config or match is
     * logged and stops the method. On a match the reason is written to the visit, and validate
     * runs again.
     */
    fun setEditReason(editReasonId: String?) {
        viewModelScope.launch {
            val visit = getVisitDto()
            if (visit == null) {
                getAppLogger().e(TAG, "Unable to set edit reason, visit == null")
                return@launch
            }
            val visitConfig = visit.visitConfig
            if (visitConfig == null) {
                getAppLogger().e(TAG, "Unable to set edit reason, visit config == null")
                return@launch
            }
            val selectedEditReason =
                visitConfig.editReasons.firstOrNull { it.id == editReasonId }
            if (selectedEditReason == null) {
                getAppLogger().e(
                    TAG,
                    "Unable to set edit reason, selected edit reason == null; editReasonId = $editReasonId"
                )
                return@launch
            }
            setEditReasonUpdateVisit(selectedEditReason)
            validate()
        }
    }

    /**
     * Runs the base class's restore step in a coroutine. userMetadata is passed along as given,
     * even when null.
     */
    fun restoreCancelledVisit(userMetadata: UserMetadata?) {
        viewModelScope.launch {
            restoreCancelledVisitBody(userMetadata)
        }
    }
}
