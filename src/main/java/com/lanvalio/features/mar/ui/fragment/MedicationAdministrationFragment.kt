/*
 * Shows the form for recording a medication administration and forwards every user edit to
 * MedicationAdministrationViewModel, which owns the form state. The view model is set up once in
 * onCreate from the navigation arguments. After the view is built, the fragment collects the view
 * model's flows to drive the item list, submit button, progress bar, dialogs and the finish step.
 * List rows report edits back through AdministrationInputListener, since the adapter is given this
 * fragment. Leaving by back press or the toolbar up button passes through an unsaved-changes check
 * before navigating up.
 */
package com.lanvalio.features.mar.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.FragmentMedicationAdministrationBinding
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.consts.LocalAdministrationError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.AdministrationErrorDto
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.ui.AdministrationInputListener
import com.lanvalio.features.mar.ui.adapter.administration.AdministrationUiDtoAdapter
import com.lanvalio.features.mar.ui.viewmodel.MedicationAdministrationViewModel

import core.common.ext.callNumber
import core.common.ext.hideKeyboard
import core.common.ext.repeatOnViewLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset

import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class MedicationAdministrationFragment :
    Hilt_MedicationAdministrationFragment<FragmentMedicationAdministrationBinding>(), AdministrationInputListener {

    /**
     * Supplies the schedule type and initial info, read both in onCreate and when the view is set
     * up.
     */
    private val args: MedicationAdministrationFragmentArgs by navArgs()

    /**
     * Scoped to the fragment, so its state outlives view recreation while the fragment exists.
     */
    internal val vM: MedicationAdministrationViewModel by viewModels()

    /**
     * The adapter is handed this fragment as its AdministrationInputListener, so row edits arrive
     * in the setter overrides below.
     */
    private val administrationAdapter = AdministrationUiDtoAdapter(this)

    /**
     * Only one date picker and one time picker are held, so a new request dismisses the previous
     * one before showing another.
     */
    private var datePicker: MaterialDatePicker<Long>? = null
    private var timePicker: MaterialTimePicker? = null
    /**
     * Dialog wrappers are kept in fields so that onDestroyView can destroy whichever ones were
     * created.
     */
    private var callDialog: MaterialDialogWrapper? = null
    private var recordFailureDialog: MaterialDialogWrapper? = null
    private var unsavedChangesDialog: MaterialDialogWrapper? = null
    private var errorDialog: MaterialDialogWrapper? = null

    private var successSnackbar: Snackbar? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMedicationAdministrationBinding =
        FragmentMedicationAdministrationBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so a view recreated within the same fragment
        // instance does not set up the view model again.
        vM.init(args.type, args.initInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(
            when (args.type) {
                MedicationScheduleType.SCHEDULED -> R.string.administration_fragment_title_scheduled
                MedicationScheduleType.ASNEEDED -> R.string.administration_fragment_title_as_needed
                MedicationScheduleType.EMERGENCY -> R.string.administration_fragment_title_emergency
            }
        )

        // The system back press and the toolbar up item both route through checkForUnsavedChanges,
        // so neither can skip the prompt.
        initializeBackPressListener(::checkForUnsavedChanges)

        binding.apply {
            successSnackbar = SnackbarFactory.makeSuccessSnackbarBuilder(
                root,
                messageResId = R.string.administration_complete_message
            )

            // The timezone warning is hidden when the view is created.
            medicationAdministrationTimezoneWarning.visibility = View.GONE
            // The call-the-office warning appears only for an as-needed dose that has no
            // administration info yet. For example, an ASNEEDED entry with administrationInfo set
            // keeps it hidden.
            medicationAdministrationCallWarning.visibility = if (args.type == MedicationScheduleType.ASNEEDED && args.initInfo.administrationInfo == null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            medicationAdministrationCallButton.setOnClickListener {
                vM.callOffice()
            }

            // Emergency administrations have no header, while scheduled and as-needed ones show
            // it.
            medicationAdministrationHeader.visibility = if (args.type == MedicationScheduleType.EMERGENCY) {
                View.GONE
            } else {
                View.VISIBLE
            }

            medicationAdministrationDrugInfoButton.setOnClickListener {
                // Navigation needs both the medication info and its id. The code identifier passed
                // is ndc when present and gfc otherwise. When either the info or its id is null,
                // the view model is asked to show the drug info error instead.
                args.initInfo.medicationInfo?.id?.let { medicationId ->
                    args.initInfo.medicationInfo?.let { med ->
                        MedicationAdministrationFragmentDirections.actionMedicationAdministrationFragmentToDrugInfoFragment(
                            medicationId,
                            med.ndc ?: med.gfc
                        ).navigateWith(findNavController())
                    }
                } ?: vM.showDrugInfoError()
            }

            medicationAdministrationViewList.apply {
                layoutManager = LinearLayoutManager(context)

                adapter = administrationAdapter
            }

            medicationAdministrationSubmitButton.setOnClickListener {
                vM.submitAdministration()
            }
        }

        // Each collector runs in its own launched coroutine, because collect suspends and would
        // otherwise block the collectors after it.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // Each new list replaces the adapter contents and hides the keyboard.
                vM.items.collect { items: List<AdministrationUiDto> ->
                    administrationAdapter.submitList(items)
                    binding.root.hideKeyboard()
                }
            }
            launch {
                vM.showSubmitButton.collect { show ->
                    binding.medicationAdministrationSubmitButton.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
            launch {
                // The number may be null, and showCallDialog then uses the message without a
                // number.
                vM.callDialog.collect { number ->
                    showCallDialog(number)
                }
            }
            launch {
                vM.recordFailureDialog.collect {
                    showRecordFailureDialog()
                }
            }
            launch {
                vM.submitComplete.collect {
                    // Waits for the view to be started, as navigating up is ignored once the
                    // state is saved.
                    viewLifecycleOwner.withStarted { onSubmissionComplete() }
                }
            }
            launch {
                vM.progress.collect { loading ->
                    binding.medicationAdministrationProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
                }
            }

            launch {
                // A Local error carries a code whose string resource is shown, and a Remote error
                // carries message text shown as given.
                vM.error.collect { error ->
                    when (error) {
                        is AdministrationErrorDto.Local -> showErrorDialog(error.code)
                        is AdministrationErrorDto.Remote -> showErrorDialog(error.message)
                    }
                }
            }

            // Asks the view model to build the form items. The results arrive through the items
            // collector launched above.
            vM.renderAdministrationUi()
        }
    }

    /**
     * The success snackbar is attached to this fragment's root view and shown just before
     * navigating up.
     */
    internal fun onSubmissionComplete() {
        successSnackbar?.show()
        findNavController().navigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only the toolbar home/up item. It is consumed after the unsaved-changes check,
        // and all other items go to the default handling.
        if (item.itemId == android.R.id.home) {
            checkForUnsavedChanges()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaves at once when nothing has changed. Otherwise the user must confirm in the dialog
     * before navigateUp runs.
     */
    private fun checkForUnsavedChanges() {
        if (vM.hasUnsavedChanges()) {
            showUnsavedChangesDialog()
        } else {
            handleBackPress()
        }
    }

    /**
     * This and the listener setters below forward each row edit straight to the view model, and
     * the fragment keeps none of the values itself.
     */
    override fun setAdministrationResult(option: AdministrationResult) {
        vM.setAdministrationResult(option)
    }

    override fun setAdministrationTime(time: LocalTime?) {
        vM.setAdministrationTime(time)
    }

    override fun setAdministrationDate(date: LocalDate?) {
        vM.setAdministrationDate(date)
    }

    override fun showDatePickerAndSetAdministrationDate(onSetDate: (LocalDate) -> Unit) {
        datePicker?.dismiss()
        // The positive listener reads the picker's selection, which the material date picker gives
        // as UTC milliseconds at the start of the picked day.
        datePicker = MaterialDatePicker.Builder.datePicker().build().apply {
            addOnPositiveButtonClickListener {
                this.selection?.let { selectedTime ->
                    val localDate = Instant.ofEpochMilli(selectedTime).atOffset(ZoneOffset.UTC).toLocalDate()
                    // Stores the date in the view model and also passes it to the caller's
                    // callback, so the calling row can update what it shows.
                    vM.setAdministrationDate(localDate)
                    onSetDate(localDate)
                }
            }
        }

        if (datePicker != null) {
            datePicker?.show(childFragmentManager, DATE_PICKER_TAG)
        }
    }

    override fun showTimePickerAndSetAdministrationTime(onSetTime: (LocalTime) -> Unit) {
        timePicker?.dismiss()

        // The picker opens preset to the current device hour and minute, with seconds dropped.
        timePicker = MaterialTimePicker.Builder()
            .apply {
                val time = LocalTime.now()
                setHour(time.hour)
                setMinute(time.minute)
            }
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    // The result is built from the picker's hour and minute, so seconds are always
                    // zero. It then goes to both the view model and the callback, as with the
                    // date.
                    val localTime = LocalTime.of(this.hour, this.minute)
                    vM.setAdministrationTime(localTime)
                    onSetTime(localTime)
                }
            }

        if (timePicker != null) {
            timePicker?.show(childFragmentManager, TIME_PICKER_TAG)
        }
    }

    override fun setMedicationDosage(dosage: String?) {
        vM.setMedicationDosage(dosage)
    }

    override fun setMedicationName(name: String?) {
        vM.setMedicationName(name)
    }

    override fun setMedicationStrength(strength: String?) {
        vM.setMedicationStrength(strength)
    }

    override fun setMedicationForm(form: String?) {
        vM.setMedicationForm(form)
    }

    override fun setMedicationRoute(route: String?) {
        vM.setMedicationRoute(route)
    }

    override fun setApproverName(name: String?) {
        vM.setApproverName(name)
    }

    override fun setApprovalNotes(notes: String?) {
        vM.setApprovalNotes(notes)
    }

    override fun setCallOutcome(outcome: CallOutcomeOption) {
        vM.setCallOutcome(outcome)
    }

    override fun setComments(comments: String?) {
        vM.setComments(comments)
    }

    override fun setReason(reason: String?) {
        vM.setReason(reason)
    }

    /**
     * Builds the confirmation shown before dialing the office, and puts the number into the
     * message text when one is known.
     */
    internal fun showCallDialog(number: String?) {
        val message = if (number != null) {
            getString(R.string.as_needed_call_dialog_message_with_number, number)
        } else {
            getString(R.string.as_needed_call_dialog_message)
        }
        callDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.as_needed_call_dialog_title)
            setMessage(message)
            // The positive action passes the same possibly-null number to callNumber on the
            // activity.
            setPositiveButton(R.string.as_needed_call_dialog_action) { _, _ ->
                requireActivity().callNumber(number)
            }
            setNegativeButton(android.R.string.cancel, null)
        }.apply {
            showDialog()
        }
    }

    /**
     * Confirming this dialog asks the view model to record a failed as-needed administration, and
     * cancelling does nothing.
     */
    internal fun showRecordFailureDialog() {
        recordFailureDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.as_needed_log_failure_dialog_title)
            setMessage(R.string.as_needed_log_failure_dialog_message)
            setPositiveButton(R.string.as_needed_log_failure_dialog_action) { _, _ ->
                vM.submitFailedAsNeededAdministration()
            }
            setNegativeButton(android.R.string.cancel, null)
        }.apply {
            showDialog()
        }
    }

    private fun showUnsavedChangesDialog() {
        unsavedChangesDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.administration_unsaved_changes_dialog_title)
            setMessage(R.string.administration_unsaved_changes_dialog_message)
            // Only the positive button leaves the screen, while the negative one just closes the
            // dialog so editing can continue.
            setPositiveButton(R.string.administration_unsaved_changes_dialog_positive) { _, _ ->
                handleBackPress()
            }
            setNegativeButton(R.string.administration_unsaved_changes_dialog_negative, null)
        }.apply {
            showDialog()
        }
    }

    /**
     * Both the back-press path and the confirmed unsaved-changes dialog end here.
     */
    private fun handleBackPress() {
        findNavController().navigateUp()
    }

    /**
     * Used for Local errors: the message comes from the error's string resource.
     */
    private fun showErrorDialog(error: LocalAdministrationError) {
        errorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.administration_error_dialog_title)
            setMessage(error.messageRes)
            setPositiveButton(android.R.string.ok, null)
        }.apply {
            showDialog()
        }
    }
    /**
     * Used for Remote errors: the text is shown exactly as received.
     */
    private fun showErrorDialog(errorMessage: String) {
        errorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.administration_error_dialog_title)
            setMessage(errorMessage)
            setPositiveButton(android.R.string.ok, null)
        }.apply {
            showDialog()
        }
    }

    /**
     * Destroys the dialogs tied to this view so that none outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        callDialog?.destroy()
        recordFailureDialog?.destroy()
        unsavedChangesDialog?.destroy()
        errorDialog?.destroy()
    }

    companion object {
        /**
         * Tags under which the pickers are added to the child fragment manager.
         */
        private const val DATE_PICKER_TAG = "datePicker"
        private const val TIME_PICKER_TAG = "timePicker"
    }
}
