/*
 * Lets the user add a medication option to a form question or edit an existing one, then writes it
 * back through the activity-scoped FormViewModel. Navigation arguments supply the question, the
 * parent medication name, an optional option and an update index. Without an option the manual
 * entry fields are shown; with one, a summary and prefilled fields are shown. Start and stop dates
 * come from a DatePickerDialog and are kept as UTC OffsetDateTime values. Each name edit, date
 * pick or date clear reruns validateFields, which tints the fields and enables or disables the add
 * button. Pressing that button builds the option, saves it and pops back to
 * formSectionDetailsFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormMedicationOptionEditBinding
import com.lanvalio.features.forms.ext.addOrUpdateMedicationOption
import com.lanvalio.features.forms.model.interactor.MedicationInteractor
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

@AndroidEntryPoint(BaseFragment::class)
internal class FormMedicationOptionEditFragment :
    Hilt_FormMedicationOptionEditFragment<FragmentFormMedicationOptionEditBinding>() {

    /**
     * Navigation arguments, read once in onViewCreated: question, parentMedicationName, option and
     * updateIndex.
     */
    private val args: FormMedicationOptionEditFragmentArgs by navArgs()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormMedicationOptionEditBinding
        get() = FragmentFormMedicationOptionEditBinding::inflate

    /**
     * Scoped to the activity, so the question update is seen by other fragments of the same
     * activity.
     */
    private val formViewModel: FormViewModel by activityViewModels()

    /**
     * The one picker currently tracked, so it can be dismissed before a new one opens or when the
     * view is destroyed.
     */
    private var activeDialog: DatePickerDialog? = null

    private val dayFormat = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * Null means no date chosen. Picked values are UTC start-of-day instants; prefilled ones are
     * kept exactly as the option held them. Both are read by validateDates and addOrUpdateOption.
     */
    private var selectedStartDate: OffsetDateTime? = null
    private var selectedStopDate: OffsetDateTime? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = args.question
        val parentMedicationName = args.parentMedicationName
        val option = args.option
        val updateIndex = args.updateIndex

        if (option == null) {
            // Medication has no options, show manual entry fields
            showManualEntryFields()
        } else {
            populateDrugInfo(parentMedicationName, option)
        }

        // The name watcher is added after populateDrugInfo fills the name field, so that prefill
        // does not trigger validation. With an option present, the button keeps its layout state
        // until the first validation.
        setUpNameFieldTextWatcher()
        setUpDateClickListeners()
        setUpEditOptionButton()
        setUpAddButton(question, parentMedicationName, option, updateIndex)
    }

    /**
     * Dismissing here keeps a picker from outliving the binding that its listeners write to.
     */
    override fun onDestroyView() {
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
    }

    /**
     * Validates right away because manual mode requires a non-blank name.
     */
    private fun showManualEntryFields() {
        binding.medicationOptionContainer.visibility = View.GONE
        binding.medicationManualFieldsContainer.visibility = View.VISIBLE
        validateFields()
    }

    private fun populateDrugInfo(
        parentMedicationName: String?,
        option: MedicationOption?
    ) {
        binding.run {
            if (option != null) {
                // A null or blank parent name falls back to the default string. The same text goes
                // to both the summary label and the editable name field, so switching to manual
                // entry starts with it.
                val medicationName = if (parentMedicationName.isNullOrBlank()) {
                    getString(R.string.form_medication_option_list_default_name)
                } else {
                    parentMedicationName
                }

                medicationOptionNameLabel.text = medicationName
                medicationNameField.setText(medicationName)

                // The icon is set only when the interactor returns an id; otherwise the layout's
                // drawable stays.
                val iconId = MedicationInteractor().determineMedicationRouteIconId(option)
                iconId?.let {
                    medicationOptionIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            it
                        )
                    )
                }

                medicationOptionDetailsLabel.text = prepareDetailsText(option)

                medicationRouteField.setText(option.route)
                medicationStrengthField.setText(option.strength)
                medicationIngredientsField.setText(option.activeIngredient)
                medicationFrequencyField.setText(option.frequency)
                medicationReasonField.setText(option.reason)

                // The stored date is kept unchanged, and only the displayed text is converted to
                // the system zone.
                option.dateStart?.let {
                    selectedStartDate = it
                    val localDateTime = it.atZoneSameInstant(ZoneId.systemDefault())
                    medicationStartDateField.setText(localDateTime.format(dayFormat))
                }

                option.dateStop?.let {
                    selectedStopDate = it
                    val localDateTime = it.atZoneSameInstant(ZoneId.systemDefault())
                    medicationStopDateField
                        .setText(localDateTime.format(dayFormat))
                }
            }
        }
    }

    /**
     * Joins the non-blank values of route, strength and active ingredient with ", ". For example,
     * route "oral", a blank strength and ingredient "X" give "oral, X". If all three are blank,
     * the result is an empty string.
     */
    private fun prepareDetailsText(option: MedicationOption): String {
        val details = mutableListOf(
            option.route,
            option.strength,
            option.activeIngredient
        )

        details.removeAll { it.isNullOrBlank() }

        return buildString {
            details.forEachIndexed { index, item ->
                if (index == details.lastIndex) {
                    append(item)
                } else {
                    append("$item, ")
                }
            }
        }
    }

    private fun setUpNameFieldTextWatcher() {
        binding.medicationNameField.addTextChangedListener(validationWatcher)
    }

    private fun setUpDateClickListeners() {
        binding.medicationStartDateField.setOnClickListener {
            selectDate(startDateSetListener)
        }

        // Clears both the text and the stored value, then revalidates, since an unset date always
        // passes the date check.
        binding.medicationStartDateClearButton.setOnClickListener {
            binding.medicationStartDateField.setText("")
            selectedStartDate = null
            validateFields()
        }

        binding.medicationStopDateField.setOnClickListener {
            selectDate(stopDateSetListener)
        }

        binding.medicationStopDateClearButton.setOnClickListener {
            binding.medicationStopDateField.setText("")
            selectedStopDate = null
            validateFields()
        }
    }

    private fun setUpEditOptionButton() {
        // The binding exposes this button as nullable; when it is null, no listener is set and the
        // summary cannot switch to manual entry.
        binding.medicationOptionEditButton?.setOnClickListener {
            showManualEntryFields()
        }
    }

    private fun setUpAddButton(
        question: Question?,
        parentMedicationName: String?,
        option: MedicationOption?,
        updateIndex: Int?
    ) {
        // Only -1 selects the add label; any other value, null included, shows the update label.
        if (updateIndex != -1) {
            binding.medicationAddButton.text = getString(R.string.form_medication_info_entry_update_button_text)
        } else {
            binding.medicationAddButton.text = getString(R.string.form_medication_info_entry_add_button_text)
        }

        // The option is saved before navigating; popBackStack with inclusive false leaves
        // formSectionDetailsFragment on top.
        binding.medicationAddButton.setOnClickListener {
            addOrUpdateOption(question, parentMedicationName, option, updateIndex)

            hideKeyboard(binding.root)

            findNavController().popBackStack(R.id.formSectionDetailsFragment, false)
        }
    }

    private fun addOrUpdateOption(
        question: Question?,
        parentMedicationName: String?,
        option: MedicationOption?,
        updateIndex: Int?
    ) {
        binding.run {
            // A null index becomes -1 before being passed to addOrUpdateMedicationOption.
            val updateIndex = updateIndex ?: -1

            val medicationOption: MedicationOption

            val frequency = medicationFrequencyField.text.toString()
            val reason = medicationReasonField.text.toString()

            // The mode is read from visibility. In manual mode every field comes from the inputs.
            // Otherwise route, strength and ingredient come from the original option, and the name
            // is parentMedicationName as passed, not the default label. Frequency, reason and
            // dates come from the inputs in both modes.
            if (isManualEntry()) {
                val name = medicationNameField.text.toString()
                val route = medicationRouteField.text.toString()
                val strength = medicationStrengthField.text.toString()
                val ingredients = medicationIngredientsField.text.toString()

                medicationOption = MedicationOption(
                    route = route,
                    strength = strength,
                    activeIngredient = ingredients,
                    name = name,
                    frequency = frequency,
                    reason = reason,
                    dateStart = selectedStartDate,
                    dateStop = selectedStopDate
                )
            } else if (option != null) {
                medicationOption = MedicationOption(
                    route = option!!.route,
                    strength = option!!.strength,
                    activeIngredient = option!!.activeIngredient,
                    name = parentMedicationName,
                    frequency = frequency,
                    reason = reason,
                    dateStart = selectedStartDate,
                    dateStop = selectedStopDate
                )
            } else {
                // Not possible to reach this statement, but just in case
                return@run
            }

            // With a null question nothing is stored, yet the click handler still pops back.
            if (question != null) {
                question.addOrUpdateMedicationOption(updateIndex, medicationOption)

                // When updateQuestion returns false, observers are notified explicitly instead.
                if (!formViewModel.updateQuestion(question)) {
                    formViewModel.notifyObservers()
                }
            }
        }
    }

    /**
     * DatePickerDialog reports a zero-based month, hence month + 1.
     */
    private val startDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val zonedStartDate = LocalDate.of(year, month + 1, dayOfMonth)
            // The start of the picked day uses the system zone's offset in force on that day, and
            // is then stored in UTC. For example, at +02:00 local midnight becomes 22:00 UTC on
            // the previous day.
            val startDate = zonedStartDate.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
            val utcDate = startDate.withOffsetSameInstant(ZoneOffset.UTC)
            selectedStartDate = utcDate

            // Converting back to the system zone shows the picked day again.
            val date = utcDate.atZoneSameInstant(ZoneId.systemDefault())
            val formattedDate = date.format(dayFormat)
            binding.medicationStartDateField.setText(formattedDate)

            validateFields()
        }

    private val stopDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val zonedStopDate = LocalDate.of(year, month + 1, dayOfMonth)
            // Like the start date, the stop date is the start of its local day, so equal start and
            // stop days compare equal and pass validation.
            val stopDate = zonedStopDate.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
            val utcDate = stopDate.withOffsetSameInstant(ZoneOffset.UTC)
            selectedStopDate = utcDate

            val date = utcDate.atZoneSameInstant(ZoneId.systemDefault())
            val formattedDate = date.format(dayFormat)
            binding.medicationStopDateField.setText(formattedDate)

            validateFields()
        }

    /**
     * The picker always opens on today's date, not on the currently selected date. Any earlier
     * dialog is dismissed first, so only one is tracked.
     */
    private fun selectDate(listener: DatePickerDialog.OnDateSetListener) {
        val today = LocalDate.now()

        activeDialog?.dismiss()

        activeDialog = DatePickerDialog(
            requireContext(),
            listener,
            today.year,
            today.monthValue - 1, // ZERO-BASED
            today.dayOfMonth
        )

        activeDialog?.show()
    }

    /**
     * Attached only to the name field; only afterTextChanged acts.
     */
    private val validationWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            validateFields()
        }
    }

    /**
     * A name is required only in manual mode. A date error tints only the stop date field. The
     * button is enabled only when both checks pass.
     */
    private fun validateFields() {
        val isManualEntry = isManualEntry()
        val isNameValid = if (isManualEntry) !binding.medicationNameField.text.isBlank() else true
        val areDatesValid = validateDates()

        val textColor = if (isNameValid) {
            com.selsano.core.designsystem.R.color.darker_gray
        } else {
            com.selsano.core.designsystem.R.color.red
        }
        binding.medicationNameField
            .backgroundTintList = ContextCompat.getColorStateList(requireContext(), textColor)

        val dateFieldBg = if (areDatesValid) {
            com.selsano.core.designsystem.R.color.darker_gray
        } else {
            com.selsano.core.designsystem.R.color.red
        }
        binding.medicationStopDateField
            .backgroundTintList = ContextCompat.getColorStateList(requireContext(), dateFieldBg)

        val isValid = isNameValid && areDatesValid

        // Enable/Disable button and change
        // color accordingly
        setAddButtonState(isValid)
    }

    /**
     * The mode is derived from view state, not from a stored flag, so showManualEntryFields alone
     * switches it.
     */
    private fun isManualEntry(): Boolean {
        return binding.medicationManualFieldsContainer.visibility == View.VISIBLE
    }

    /**
     * If either date is missing, the check passes. OffsetDateTime.compareTo orders by instant
     * first, so start must not be later than stop.
     */
    private fun validateDates(): Boolean {
        if (selectedStartDate == null || selectedStopDate == null) return true

        // start date must be EQUAL to or BEFORE than stop date
        return selectedStartDate?.compareTo(selectedStopDate!!)!! <= 0
    }

    /**
     * Sets the enabled state and the matching tint together: the blue tint when enabled, the dark
     * gray disabled tint otherwise.
     */
    private fun setAddButtonState(enabled: Boolean) {
        val colorId = if (enabled) {
            com.selsano.core.designsystem.R.color.maven_blue
        } else {
            com.selsano.core.designsystem.R.color.button_disabled_dark_gray
        }
        binding.medicationAddButton.apply {
            isEnabled = enabled
            backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), colorId)
        }
    }
}
