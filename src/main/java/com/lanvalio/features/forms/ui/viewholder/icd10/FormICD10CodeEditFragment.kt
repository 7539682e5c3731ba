/*
 * Lets the user set or clear start and end dates for one ICD10Code passed in the navigation
 * arguments, then write the code back into its Question. The picked dates live in two fields that
 * the date picker listeners and clear buttons change. Each change runs validateFields, which
 * compares the dates, shows or hides the warning and enables or disables the add button. Pressing
 * the button builds a new ICD10Code from the argument code and the current dates, hands the
 * updated Question to the activity-scoped FormViewModel and pops back to
 * formSectionDetailsFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormIcd10CodeEditBinding
import com.lanvalio.features.forms.ext.addOrUpdateICD10Code
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import com.selsano.core.designsystem.R as DesignSystemR

/**
 * Hilt injects this fragment through its Hilt_ superclass, which extends BaseFragment because that
 * class is given in the annotation.
 */
@AndroidEntryPoint(BaseFragment::class)
class FormICD10CodeEditFragment : Hilt_FormICD10CodeEditFragment<FragmentFormIcd10CodeEditBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormIcd10CodeEditBinding = FragmentFormIcd10CodeEditBinding::inflate

    private val args: FormICD10CodeEditFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so this is the same FormViewModel instance that other fragments in
     * the activity get, and the question update made here reaches them.
     */
    private val formViewModel: FormViewModel by activityViewModels()

    /**
     * Held in UTC once picked, or at the code's own offset when pre-filled; null means no date and
     * skips the order check.
     */
    private var selectedStartDate: OffsetDateTime? = null
    private var selectedEndDate: OffsetDateTime? = null
    /**
     * Month/day/year text for the two date fields, always applied after converting to the device
     * zone.
     */
    private val dayFormat = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * At most one picker is tracked; each field click dismisses the previous one before showing a
     * new one.
     */
    private var activeDialog: DatePickerDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = args.question
        val code = args.code
        val updateIndex = args.updateIndex

        populateCodeInfo(code)
        setUpDateClickListeners(question, updateIndex)
        setUpAddButton(question, code, updateIndex)
    }

    override fun onDestroyView() {
        // Dismisses an open picker when the view goes away, so a date picked later cannot reach
        // the binding of a destroyed view.
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
    }

    /**
     * Pre-fills the labels and any existing dates from the argument code. Validation does not run
     * here, so the button keeps its layout state until a date changes.
     */
    private fun populateCodeInfo(code: ICD10Code?) {
        code?.let {
            binding.icd10CodeNameLabel.text = it.code
            binding.icd10CodeDetailsLabel.text = it.description

            it.startDate?.let { startDate ->
                selectedStartDate = startDate
                // Converts the stored instant to the device zone so the field shows the local day,
                // not the day at the stored offset.
                val localDateTime = startDate.atZoneSameInstant(ZoneId.systemDefault())
                binding.icd10CodeStartDateField.setText(localDateTime.format(dayFormat))
            }

            it.endDate?.let { endDate ->
                selectedEndDate = endDate
                val localDateTime = endDate.atZoneSameInstant(ZoneId.systemDefault())
                binding.icd10CodeEndDateField.setText(localDateTime.format(dayFormat))
            }
        }
    }

    private fun setUpDateClickListeners(question: Question?, updateIndex: Int) {
        binding.icd10CodeStartDateField.setOnClickListener {
            val dateSetListener = createStartDateSetListener(question, updateIndex)
            // The picker always opens on today, not on a date already in the field.
            val currentDate = LocalDate.now()
            activeDialog?.dismiss()
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
            ).also { dialog ->
                activeDialog = dialog
                dialog.show()
            }
        }

        binding.icd10CodeStartDateClearButton.setOnClickListener {
            // Clearing a date removes its side from the order check, so validateDates passes and
            // the button can be enabled again.
            binding.icd10CodeStartDateField.setText("")
            selectedStartDate = null
            validateFields()
        }

        binding.icd10CodeEndDateField.setOnClickListener {
            val dateSetListener = createEndDateSetListener(question, updateIndex)
            val currentDate = LocalDate.now()
            activeDialog?.dismiss()
            DatePickerDialog(
                requireContext(),
                dateSetListener,
                currentDate.year,
                currentDate.monthValue - 1,
                currentDate.dayOfMonth
            ).also { dialog ->
                activeDialog = dialog
                dialog.show()
            }
        }

        binding.icd10CodeEndDateClearButton.setOnClickListener {
            binding.icd10CodeEndDateField.setText("")
            selectedEndDate = null
            validateFields()
        }
    }

    private fun createStartDateSetListener(
        question: Question?,
        updateIndex: Int
    ): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // DatePicker months are zero-based
            val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
            // Builds the start of the picked day at the device zone's offset in force on that day.
            // For example, at -05:00 that midnight becomes 05:00 UTC on the same day.
            val originatingDateTimeOffset = selectedDate.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
            selectedStartDate = originatingDateTimeOffset.withOffsetSameInstant(ZoneOffset.UTC)
            val localDateTime = originatingDateTimeOffset.atZoneSameInstant(ZoneId.systemDefault())
            binding.icd10CodeStartDateField.setText(localDateTime.format(dayFormat))
            validateFields()
        }
    }

    private fun createEndDateSetListener(
        question: Question?,
        updateIndex: Int
    ): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // DatePicker months are zero-based
            val selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
            val originatingDateTimeOffset = selectedDate.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
            selectedEndDate = originatingDateTimeOffset.withOffsetSameInstant(ZoneOffset.UTC)
            val localDateTime = originatingDateTimeOffset.atZoneSameInstant(ZoneId.systemDefault())
            binding.icd10CodeEndDateField.setText(localDateTime.format(dayFormat))
            validateFields()
        }
    }

    private fun setUpAddButton(question: Question?, code: ICD10Code?, updateIndex: Int?) {
        // Only an index of exactly -1 gets the add label; any other index, including null, gets
        // the update label.
        if (updateIndex == null || updateIndex != -1) {
            binding.icd10CodeAddButton.text =
                getString(R.string.form_icd10_code_info_entry_update_button_text)
        } else {
            binding.icd10CodeAddButton.text =
                getString(R.string.form_icd10_code_info_entry_add_button_text)
        }

        binding.icd10CodeAddButton.setOnClickListener {
            addOrUpdateOption(question, code, updateIndex)
            // Pops back to formSectionDetailsFragment and keeps it on the stack, because inclusive
            // is false.
            findNavController().popBackStack(R.id.formSectionDetailsFragment, false)
        }
    }

    private fun addOrUpdateOption(question: Question?, code: ICD10Code?, updateIndex: Int?) {
        // A null index becomes -1, the same value that gives the button its add label.
        val index = updateIndex ?: -1
        // Nothing is saved if either the code or the question is null, but navigation still
        // happens in the click handler.
        code?.let {
            // Code, description and diagnosis come from the argument code; only the dates come
            // from this screen, so clearing a field saves a null date.
            val updatedCode = ICD10Code(
                code = it.code,
                description = it.description,
                diagnosis = it.diagnosis,
                startDate = selectedStartDate,
                endDate = selectedEndDate
            )
            question?.let { q ->
                q.addOrUpdateICD10Code(index, updatedCode)
                // notifyObservers is called only when updateQuestion returns false.
                if (!formViewModel.updateQuestion(q)) {
                    formViewModel.notifyObservers()
                }
            }
        }
    }

    /**
     * Rebuilds the whole validation state from the current dates each time, so the last call
     * decides the warning, the end field tint and the button state.
     */
    private fun validateFields() {
        val errors = mutableListOf<ICD10ValidationError>()

        if (!validateDates()) {
            errors.add(ICD10ValidationError.END_BEFORE_START)
        }

        val warningMessage: Int?
        val endDateFieldBackgroundTintColor: Int

        if (errors.contains(ICD10ValidationError.END_BEFORE_START)) {
            warningMessage = getWarningMessage(ICD10ValidationError.END_BEFORE_START)
            endDateFieldBackgroundTintColor = DesignSystemR.color.red
        } else {
            warningMessage = null
            endDateFieldBackgroundTintColor = DesignSystemR.color.darker_gray
        }

        binding.icd10CodeEndDateValidationWarning.apply {
            // With no error the text becomes empty, and the isNotBlank check below hides the
            // label.
            text = warningMessage?.let { getString(it) } ?: ""
            isVisible = text.isNotBlank()
        }

        binding.icd10CodeEndDateField.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), endDateFieldBackgroundTintColor)

        val isButtonEnabled = errors.isEmpty()
        setAddButtonState(isButtonEnabled)
    }

    /**
     * Returns true when either date is missing. Equal dates pass, so a start of 03/10 with an end
     * of 03/10 is valid, while an end of 03/09 fails. OffsetDateTime comparison checks the instant
     * first.
     */
    private fun validateDates(): Boolean {
        val startDate = selectedStartDate ?: return true
        val endDate = selectedEndDate ?: return true
        return startDate <= endDate
    }

    private fun setAddButtonState(isEnabled: Boolean) {
        val backgroundTintColor =
            if (isEnabled) DesignSystemR.color.maven_blue else DesignSystemR.color.button_disabled_dark_gray
        binding.icd10CodeAddButton.apply {
            this.isEnabled = isEnabled
            backgroundTintList = ContextCompat.getColorStateList(requireContext(), backgroundTintColor)
        }
    }

    /**
     * The when is used as an expression with no else branch, so each new ICD10ValidationError
     * value needs its own branch here or the code won't compile.
     */
    private fun getWarningMessage(error: ICD10ValidationError): Int {
        return when (error) {
            ICD10ValidationError.END_BEFORE_START -> R.string.form_icd10_code_info_entry_end_date_validation_warning_end_before_start
        }
    }

    enum class ICD10ValidationError {
        END_BEFORE_START
    }
}
