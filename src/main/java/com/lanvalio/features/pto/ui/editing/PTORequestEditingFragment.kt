/*
 * Creates a new time-off or pay request, or edits an existing one, through a list backed by
 * PTORequestEditingViewModel. A null navArgs.requestId selects creation mode, with a type toggle
 * and a submit button; otherwise editing mode shows save and undo-all buttons instead.
 * onViewCreated wires the views, starts lifecycle-bound flow collectors and registers fragment
 * result listeners, in that order. The observer classes drive the screen by calling the internal
 * methods here, such as populateUI, the picker dialogs and the confirmation dialogs. The picker
 * fields are kept so onPause can tear the dialogs down, and ignoreToggle is shared between the
 * toggle listener and revertToggleSelection.
 */
package com.lanvalio.features.pto.ui.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.timepicker.MaterialTimePicker
import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.model.caregiver.network.pto.PTORequestStatus
import com.selsano.core.ui.base.BaseViewBindingFragment
import com.selsano.core.ui.components.picker.MaterialDatePickerWrapper
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.FragmentPtoRequestEditingBinding
import com.lanvalio.features.pto.ui.PTOPermissionsViewModel
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.launch
import com.selsano.common.R as commonLibR
import com.selsano.core.designsystem.R as designSystemR
import com.lanvalio.features.shared.R as sharedR

/**
 * The annotation names BaseViewBindingFragment as the superclass of the Hilt-generated base, which
 * supplies binding through the _ViewBindingInflater below.
 */
@AndroidEntryPoint(BaseViewBindingFragment::class)
class PTORequestEditingFragment :
    Hilt_PTORequestEditingFragment<FragmentPtoRequestEditingBinding>() {

    // region properties
    private val viewMode: PTORequestType?
        get() = PTORequestType.entries.firstOrNull { item -> item.deeplinkingPath == navArgs.viewMode }

    /**
     * viewMode above resolves navArgs.viewMode by matching it against each PTORequestType's
     * deeplinkingPath, and yields null when no entry matches; both callers then show an error and
     * stop.
     */
    internal val navArgs: PTORequestEditingFragmentArgs by navArgs()

    internal val ptoPermissionsViewModel: PTOPermissionsViewModel by viewModels()

    /**
     * The lazy adapter reads viewModel only on first use, in initViews, and its five callbacks
     * forward list actions to the view model.
     */
    internal val adapter: PTORequestEditingAdapter by lazy {
        PTORequestEditingAdapter(
            viewModel.durationUiFactory,
            { viewModel.navigate(it) },
            { viewModel.navigateToPolicy() },
            { viewModel.showCancelConfirmation() },
            { viewModel.loadAssociatedData() },
        )
    }

    /**
     * Fragment-scoped, so the view model and its in-progress edits outlive view recreation.
     */
    internal val viewModel: PTORequestEditingViewModel by viewModels()

    /**
     * True only while revertToggleSelection sets a button programmatically, so the toggle listener
     * does not call viewModel.toggle for that change.
     */
    private var ignoreToggle: Boolean = false

    /**
     * Each show call replaces the matching field with a new picker, so onPause only ever tears
     * down the most recent one of each kind.
     */
    private var startDatePickerWrapper: MaterialDatePickerWrapper? = null
    private var endDatePickerWrapper: MaterialDatePickerWrapper? = null
    private var startTimePickerWrapper: MaterialTimePicker? = null
    private var endTimePickerWrapper: MaterialTimePicker? = null

    private var payByDateDatePickerWrapper: MaterialDatePickerWrapper? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPtoRequestEditingBinding
        get() = FragmentPtoRequestEditingBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Clears leftover editing data only on a fresh start; after recreation the saved state is
        // non-null and the user's unsaved edits are kept.
        if (savedInstanceState == null) {
            viewModel.deleteEditingData()
        }

        /** Populating fragment menu items. */
        setHasOptionsMenu(true)

        /** Passing whether the associated object should be loaded. */
        viewModel.setAssociateRequestFlag(navArgs.loadAssociatedObject)

        initViews()
        initFlows()
        initFragmentResultListeners()

        // Back press clears editing data before navigating up, as the home button does in
        // onOptionsItemSelected.
        initializeBackPressListener {
            viewModel.deleteEditingData()
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment-level lazy value that outlives the view, so it is detached
        // here to stop the RecyclerView from staying referenced after the view is destroyed.
        binding.editingList.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        with(binding.editingList) {
            adapter = this@PTORequestEditingFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // A null requestId means a new request is being created.
        if (navArgs.requestId == null) initCreationViews()
        else initEditingViews()

        /** Submit button - ON CREATION */
        binding.submitButton.setOnClickListener { viewModel.submit() }

        /** Save button - ON EDITING */
        binding.saveButton.setOnClickListener {
            // Save acts only when a requestId exists; with none, the click does nothing.
            navArgs.requestId?.let { requestId ->
                viewModel.save(requestId)
            }
        }

        binding.undoAllButton.setOnClickListener { viewModel.undoAll() }

        binding.callOfficeButton.setOnClickListener { showCallOfficeDialog() }
    }

    private fun initCreationViews() {
        val request: PTORequestType? = viewMode

        /**
         * If request is unknown, skip setting up the action-items (submit-button & toggle)
         * and show an error message to the user.
         */
        if (request == null) {
            // Returning early leaves the submit button hidden and the toggle without a listener,
            // so an unrecognised type cannot be submitted.
            showUnknownRequestTypeError()
            return
        }

        // The matching button is pre-checked before the listener is added below, so this initial
        // selection does not reach viewModel.toggle.
        when (request) {
            PTORequestType.UNAVAILABILITY -> binding.tempUnavailabilityButton.isChecked = true
            PTORequestType.PAY -> binding.paidTime.isChecked = true
        }

        binding.submitButton.visibility = View.VISIBLE
        // Only check events are acted on, so the uncheck of the other button in the
        // single-selection group is ignored.
        binding.ptoTypeToggle.addOnButtonCheckedListener { _, _, isChecked ->
            if (!ignoreToggle && isChecked) {
                viewModel.toggle()
            }
        }
    }

    private fun initEditingViews() {
        // The request type cannot be switched while editing an existing request.
        binding.ptoTypeToggle.visibility = View.GONE
        binding.saveButton.visibility = View.VISIBLE
        binding.undoAllButton.visibility = View.VISIBLE
    }

    private fun initFlows() {
        // Collectors run only while the view is at least STARTED and are relaunched on each
        // restart. The view model's flows do not replay, so every collector is started before the
        // permission check, whose result populates the screen through PtoPermissionObserver.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch { collectLoadingIndicatorState() }
            launch { collectProgressIndicator() }

            /** Observe data operations. */
            launch { UiStateObserver(this@PTORequestEditingFragment).observe() }
            launch { collectStatusFlow() }
            launch { collectSubmitButtonEnabled() }
            launch { collectSaveButtonEnabled() }
            launch { collectUndoChangesEnabledFlow() }
            launch { collectSuccessMessageFlow() }
            launch { collectErrorMessageFlow() }
            launch { collectApiErrorFlow() }
            launch { collectErrorMessage() }
            launch { collectApiError() }

            /** Observe navigation operations. */
            launch { NavigationObserver(this@PTORequestEditingFragment).observe() }
            launch { collectSelfNavigation() }
            launch { DatePickerNavigationObserver(this@PTORequestEditingFragment).observe() }
            launch { TimePickerNavigationObserver(this@PTORequestEditingFragment).observe() }
            launch { collectPayByDateNavigation() }

            /** Observe confirmation dialogs. */
            launch { collectCancelRequestConfirmation() }
            launch { collectRequestTypeSwitchConfirmation() }

            /** PTO permissions: the type toggle and the form follow each permission check. */
            launch { PtoPermissionObserver(this@PTORequestEditingFragment).observe() }
            launch { PermissionsCheckRunner(this@PTORequestEditingFragment).run() }
        }
    }

    /**
     * The chosen date is passed to viewModel.setPayByDate; constraints may be null, leaving the
     * picker's range unrestricted by this call.
     */
    internal fun showPayByDateDialog(selectedDate: LocalDate?, dateConstraints: CalendarConstraints?) {
        payByDateDatePickerWrapper = MaterialDatePickerWrapper(this@PTORequestEditingFragment)
        payByDateDatePickerWrapper?.show(
            date = selectedDate,
            constraints = dateConstraints,
            onDateSelected = viewModel::setPayByDate,
        )
    }

    internal fun showStartDatePicker(selectedDate: LocalDate?, dateConstraints: CalendarConstraints?) {
        startDatePickerWrapper = MaterialDatePickerWrapper(this@PTORequestEditingFragment)
        startDatePickerWrapper?.show(
            date = selectedDate,
            constraints = dateConstraints,
            onDateSelected = viewModel::setStartDate,
        )
    }

    internal fun showEndDatePicker(selectedDate: LocalDate?, dateConstraints: CalendarConstraints?) {
        endDatePickerWrapper = MaterialDatePickerWrapper(this@PTORequestEditingFragment)
        endDatePickerWrapper?.show(
            date = selectedDate,
            constraints = dateConstraints,
            onDateSelected = viewModel::setEndDate,
        )
    }

    internal fun showStartTimePicker(selectedTime: LocalTime?) {
        // When a current time is given, the picker opens on it; with null it opens on the
        // builder's default.
        val builder = MaterialTimePicker.Builder()
        selectedTime?.let {
            builder.setHour(it.hour)
            builder.setMinute(it.minute)
        }

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            // picker.hour is on the 24-hour scale, so 14 and 30 give 14:30.
            val time = LocalTime.of(picker.hour, picker.minute)
            viewModel.setStartTime(time)
        }
        startTimePickerWrapper = picker
        // The tag lets the child fragment manager tell the start picker from the end picker.
        picker.show(childFragmentManager, "START_TIME_PICKER")
    }

    internal fun showEndTimePicker(selectedTime: LocalTime?) {
        val builder = MaterialTimePicker.Builder()
        selectedTime?.let {
            builder.setHour(it.hour)
            builder.setMinute(it.minute)
        }

        val picker = builder.build()
        picker.addOnPositiveButtonClickListener {
            val time = LocalTime.of(picker.hour, picker.minute)
            viewModel.setEndTime(time)
        }
        endTimePickerWrapper = picker
        picker.show(childFragmentManager, "END_TIME_PICKER")
    }

    private fun initFragmentResultListeners() {
        // Any result under this key triggers a UI update; its bundle is ignored.
        setFragmentResultListener(UPDATE_UI_KEY) { _, _ ->
            viewModel.triggerUiUpdate()
        }

        // getInt yields 0 for a missing key, so a result carrying only 2 hours becomes 2 h 0 min.
        setFragmentResultListener("AMOUNT_TO_USE_REQUEST") { _, result ->
            val hours = result.getInt("AMOUNT_TO_USE_RESULT_HOURS")
            val minutes = result.getInt("AMOUNT_TO_USE_RESULT_MINUTES")
            viewModel.setAmountToUse(hours, minutes)
        }

        /** Observe request confirmation operations. */
        setFragmentResultListener(SUCCESS_REQUEST_KEY) { _, result ->
            try {
                val message = result.getInt(SUCCESS_RESULT_KEY)
                SnackbarFactory.makeSuccessSnackbarBuilder(
                    binding.editingList,
                    message,
                ).apply {
                    setAnchorView(binding.buttonsContainer)
                }.show()
            } catch (e: Exception) {
                appLogger.w(TAG, "Failed to display editing-success message")
            }
        }
    }

    /**
     * The container and the indicator are always toggled together.
     */
    internal fun updateLoadingIndicatorVisibility(isVisible: Boolean) {
        binding.loadingIndicatorContainer.isVisible = isVisible
        binding.loadingIndicator.isVisible = isVisible
    }

    /**
     * Called from an observer; it initialises the view model with the request id (null when
     * creating) and the resolved type, then updates the title to match.
     */
    internal fun populateUI() {
        val selectedType = this@PTORequestEditingFragment.viewMode

        /** If view-mode is unknown, show an error message to the user. */
        if (selectedType == null) {
            showUnknownRequestTypeError()
            return
        }

        viewModel.init(navArgs.requestId, selectedType)

        updateFragmentTitle()
    }

    private fun showUnknownRequestTypeError() {
        appLogger.e(TAG, "received unknown request-type ${navArgs.viewMode}")
        SnackbarFactory.makeFailureSnackbarBuilder(
            binding.root,
            commonLibR.string.general_error,
        ).show()
    }

    /**
     * The positive action cancels only when a requestId exists; with none it just closes the
     * dialog.
     */
    internal fun showCancelConfirmation(@StringRes messageRes: Int) {
        val dialog = DialogsConsolidator.createDialog(requireContext()) {
            setTitle(getString(R.string.cancel_confirmation_title))
            setMessage(messageRes)
            setPositiveButton(getString(R.string.cancel_confirmation_action_yes)) { _, _ ->
                navArgs.requestId?.let { requestId ->
                    viewModel.makeCancelRequest(requestId)
                }
            }
            setNegativeButton(sharedR.string.no, null)
        }

        // AlertDialog buttons exist only once the dialog is shown, so the red colour is applied in
        // the show listener.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(requireContext().getColor(designSystemR.color.chakra_red_500))
        }
        dialog.show()
    }

    /**
     * The negative button confirms the switch and the positive one cancels it.
     */
    internal fun showRequestSwitchConfirmation(@StringRes messageId: Int) {
        DialogsConsolidator.createDialog(requireContext()) {
            setTitle(getString(R.string.alert_switch_request_title))
            setMessage(getString(messageId))
            // Dismissal follows every button press, including a confirm, and revertToggleSelection
            // then checks whichever button matches viewModel.viewMode at that moment.
            setOnDismissListener {
                revertToggleSelection()
            }
            setNegativeButton(getString(R.string.alert_switch_request_action_yes)) { _, _ ->
                viewModel.confirmToggle()
                updateFragmentTitle()
            }
            setPositiveButton(sharedR.string.cancel) { _, _ -> revertToggleSelection() }
        }.show()
    }

    /**
     * UNAVAILABILITY gives the time-off title and any other mode gives the pay title.
     */
    private fun updateFragmentTitle() {
        @StringRes
        val titleRes = if (viewModel.viewMode == PTORequestType.UNAVAILABILITY) {
            R.string.action_request_time_off
        } else {
            R.string.action_request_pay
        }
        val title = getString(titleRes)
        (activity as AppCompatActivity).supportActionBar?.setTitle(title)
    }

    private fun showCallOfficeDialog() {
        // With no known status, no dialog is shown.
        val requestStatus = viewModel.requestStatus ?: return
        @StringRes
        val actionTextRes = when (requestStatus) {
            PTORequestStatus.PENDING -> R.string.admin_action_pending
            PTORequestStatus.APPROVED -> R.string.admin_action_approved
            PTORequestStatus.REJECTED -> R.string.admin_action_denied
            PTORequestStatus.CANCELLED -> R.string.admin_action_cancelled
        }
        // The placeholder is filled with an empty string and trailing whitespace is trimmed, so a
        // space left before an end placeholder does not reach the message.
        val actionText = getString(actionTextRes, "").trimEnd()
        DialogsConsolidator.createDialog(requireContext()) {
            setTitle(getString(R.string.alert_request_cannot_be_changed_title))
            setMessage(getString(R.string.alert_request_cannot_be_changed_message, actionText))
            setPositiveButton(sharedR.string.okay_short) { _, _ -> /* No-op. */ }
        }.show()
    }

    private fun revertToggleSelection() {
        // The flag brackets the programmatic check so the toggle listener skips it; it is reset
        // right after, because the listener runs synchronously on isChecked.
        ignoreToggle = true
        val button = when (viewModel.viewMode) {
            PTORequestType.UNAVAILABILITY -> binding.tempUnavailabilityButton
            PTORequestType.PAY -> binding.paidTime
        }
        button.isChecked = true
        ignoreToggle = false
    }

    /**
     * Closes any open pickers when the fragment pauses, destroying the date-picker wrappers and
     * dismissing the time pickers; fields that are still null are skipped.
     */
    override fun onPause() {
        super.onPause()
        startDatePickerWrapper?.destroy()
        endDatePickerWrapper?.destroy()
        payByDateDatePickerWrapper?.destroy()
        startTimePickerWrapper?.dismiss()
        endTimePickerWrapper?.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow clears editing data like back press, but navigation itself is left to the
        // superclass result.
        if (item.itemId == android.R.id.home) {
            viewModel.deleteEditingData()
        }

        return super.onOptionsItemSelected(item)
    }
    // endregion

    companion object {
        // region class properties
        private const val TAG = "PTORequestEditingFragment"

        /** Used to set request result listener. */
        const val UPDATE_UI_KEY = "UPDATE_UI_KEY"

        /** Used to set request result listener. */
        const val SUCCESS_REQUEST_KEY = "SUCCESS_REQUEST"

        /** Used to set request result key. */
        const val SUCCESS_RESULT_KEY = "SUCCESS_RESULT_KEY"
        // endregion
    }
}
