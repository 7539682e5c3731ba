/*
 * A screen for creating or editing one goal on a form question: title, details, optional start and
 * end dates picked from dialogs, and a status from a spinner. Navigation arguments supply the
 * question, an optional existing goal and its update index. The existing goal's fields prefill the
 * view. Text watchers and date listeners call validateFields, which tints the fields and enables
 * or disables the right button. Pressing that button builds a FormGoal, writes it into the
 * question, hands the question to the activity-scoped FormViewModel and pops back to
 * formSectionDetailsFragment.
 */
package com.lanvalio.features.forms.ui.viewholder.goal

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsano.common.R
import com.selsano.core.model.caregiver.consts.forms.FormGoalStatus
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.databinding.FragmentFormGoalEditBinding
import com.lanvalio.features.forms.ext.addOrUpdateGoal
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.bson.types.ObjectId
import com.selsano.core.designsystem.R as DesignR
import com.lanvalio.features.forms.R as FormsR

@AndroidEntryPoint(BaseFragment::class)
class FormGoalEditFragment :
    Hilt_FormGoalEditFragment<FragmentFormGoalEditBinding>() {

    private val args: FormGoalEditFragmentArgs by navArgs()

    private val formViewModel: FormViewModel by activityViewModels()

    /**
     * Used only for display. The chosen dates themselves are kept as LocalDate in
     * selectedStartDate and selectedEndDate.
     */
    private val dayFormat = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")

    /**
     * Attached to the title and details fields, so every edit re-runs validation and refreshes the
     * tints and the button state.
     */
    private val validationWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            validateFields()
        }
    }

    private var selectedStartDate: LocalDate? = null
    private var selectedEndDate: LocalDate? = null
    /**
     * Holds the edited goal's id so saving keeps the same id. For a new goal it stays null and a
     * fresh ObjectId is generated at save time.
     */
    private var goalObjectId: String? = null

    /**
     * At most one picker is tracked. Opening another dismisses the previous one, and onDestroyView
     * dismisses whatever is left.
     */
    private var activeDialog: DatePickerDialog? = null

    /**
     * DatePickerDialog reports months from 0, so month + 1 converts to LocalDate's 1-based month;
     * picking March arrives as 2 and becomes month 3.
     */
    private val startDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            selectedStartDate = date
            binding.fragmentFormGoalEditStartDateField.setText(
                date.format(dayFormat),
            )
            validateFields()
        }

    private val endDateSetListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            selectedEndDate = date
            binding.fragmentFormGoalEditEndDateField.setText(
                date.format(dayFormat),
            )
            validateFields()
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val question = args.question
        val goal = args.goal
        val goalUpdateIndex = args.updateIndex

        binding.fragmentFormGoalEditLeftButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // An existing goal with a negative index has no slot to update, so the screen shows an
        // error and goes back before any field is set up.
        if (goal != null && goalUpdateIndex < 0) {
            showErrorMessageAndPop()
            return
        }

        goalObjectId = goal?.id

        setUpDateClickListeners()

        setUpStatusSelector()

        setUpAddButton(question, goalUpdateIndex)

        populateGoalInfo(goal)

        // The watchers are attached after populateGoalInfo, so the programmatic setText calls
        // during prefill do not trigger validation.
        binding.fragmentFormGoalEditTitleField.addTextChangedListener(
            validationWatcher,
        )
        binding.fragmentFormGoalEditDetailsField.addTextChangedListener(
            validationWatcher,
        )

        // Passing false keeps all fields neutral gray on first display but still sets the button
        // state, so a new empty goal starts with the button disabled.
        validateFields(false)

    }

    private fun showErrorMessageAndPop() {
        Toast.makeText(context, R.string.general_error, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    /**
     * Both pickers open at today's date rather than at the currently selected date.
     */
    private fun setUpDateClickListeners() {
        binding.fragmentFormGoalEditStartDateField.setOnClickListener {
            val today = LocalDate.now()
            activeDialog?.dismiss()

            activeDialog = DatePickerDialog(
                requireContext(),
                startDateSetListener,
                today.year,
                (today.monthValue - 1), // Month is 0 based so need to offset by 1
                today.dayOfMonth,
            ).also {
                it.show()
            }
        }

        // Clearing the start date empties its text, which makes the start-date check fail and
        // disables the right button until a date is picked again.
        binding.fragmentFormGoalEditStartDateClearButton.setOnClickListener {
            binding.fragmentFormGoalEditStartDateField.setText("")
            selectedStartDate = null
            validateFields()
        }

        binding.fragmentFormGoalEditEndDateField.setOnClickListener {
            val today = LocalDate.now()
            activeDialog?.dismiss()

            activeDialog = DatePickerDialog(
                requireContext(),
                endDateSetListener,
                today.year,
                (today.monthValue - 1), // Month is 0 based so need to offset by 1
                today.dayOfMonth,
            ).also {
                it.show()
            }
        }

        binding.fragmentFormGoalEditEndDateClearButton.setOnClickListener {
            binding.fragmentFormGoalEditEndDateField.setText("")
            selectedEndDate = null
            validateFields()
        }
    }

    /**
     * The when is exhaustive over FormGoalStatus, so any new status needs its own string branch
     * here before this compiles.
     */
    private fun getStringResForGoalStatus(
        status: FormGoalStatus,
    ): Int {
        return when (status) {
            FormGoalStatus.UPCOMING ->
                FormsR.string.goal_status_upcoming

            FormGoalStatus.MET ->
                FormsR.string.goal_status_met

            FormGoalStatus.NOT_MET ->
                FormsR.string.goal_status_not_met

            FormGoalStatus.IN_PROGRESS ->
                FormsR.string.goal_status_in_progress

            FormGoalStatus.OVERDUE ->
                FormsR.string.goal_status_overdue
        }
    }

    /**
     * The strings are added in FormGoalStatus.entries order, so spinner position equals enum
     * ordinal. addOrUpdateGoal reads entries[position], and populateGoalInfo selects by ordinal,
     * and both rely on this.
     */
    private fun setUpStatusSelector() {
        val statusStrings = arrayListOf<String>()
        FormGoalStatus.entries.forEach {
            statusStrings.add(getString(getStringResForGoalStatus(it)))
        }
        val adapter =
            ArrayAdapter(
                requireContext(),
                FormsR.layout.form_goal_spinner_item,
                statusStrings,
            )
        binding.fragmentFormGoalEditStatusSelector.adapter = adapter
    }

    /**
     * Any index other than exactly -1, including null, shows the update label. For example, index
     * 2 shows the update text and -1 shows the add text.
     */
    private fun setUpAddButton(question: Question?, goalUpdateIndex: Int?) {
        with(binding.fragmentFormGoalEditRightButton) {
            text =
                if (goalUpdateIndex == null ||
                    goalUpdateIndex != -1
                ) {
                    getString(FormsR.string.form_medication_info_entry_update_button_text)
                } else {
                    getString(FormsR.string.form_medication_info_entry_add_button_text)
                }

            // The goal is saved first, then the keyboard is hidden, then the back stack is popped
            // to formSectionDetailsFragment, which stays on the stack because inclusive is false.
            setOnClickListener {
                addOrUpdateGoal(question, goalUpdateIndex)
                binding.root.hideKeyboard()
                findNavController().popBackStack(FormsR.id.formSectionDetailsFragment, false)
            }
        }
    }

    /**
     * If selectedStartDate is null, no goal is built and the question is left unchanged.
     * Navigation in the click handler still happens.
     */
    private fun addOrUpdateGoal(question: Question?, goalUpdateIndex: Int?) {
        val goalTitle = binding.fragmentFormGoalEditTitleField.text.toString()
        val goalDetails = binding.fragmentFormGoalEditDetailsField.text.toString()
        val goalStatus = FormGoalStatus.entries[binding.fragmentFormGoalEditStatusSelector.selectedItemPosition]

        selectedStartDate?.let { goalStartDate ->
            val goal = FormGoal(
                goalObjectId ?: ObjectId().toString(),
                goalTitle,
                goalStartDate,
                selectedEndDate,
                goalDetails,
                goalStatus,
            )

            // A null index is passed as -1. FormViewModel.notifyObservers is called only when
            // updateQuestion returns false.
            if (question != null) {
                question.addOrUpdateGoal(goal, goalUpdateIndex ?: -1)
                if (!formViewModel.updateQuestion(question)) {
                    formViewModel.notifyObservers()
                }
            }
        }
    }

    /**
     * A null goal returns at once and leaves every field empty for a new entry. The end date is
     * optional, so the end date state and field are set only when the goal has one.
     */
    private fun populateGoalInfo(goal: FormGoal?): Unit = with(binding) {
        goal ?: return
        fragmentFormGoalEditTitleField.setText(goal.title)
        fragmentFormGoalEditDetailsField.setText(goal.details)
        selectedStartDate = goal.startDate
        fragmentFormGoalEditStartDateField.setText(goal.startDate.format(dayFormat))
        goal.endDate?.let {
            selectedEndDate = it
            fragmentFormGoalEditEndDateField.setText(it.format(dayFormat))
        }
        fragmentFormGoalEditStatusSelector.setSelection(
            goal.status.ordinal,
        )
    }

    /**
     * A goal is valid when the title text is not blank, the start-date text is not blank, and the
     * end date is not before the start date. For example, a start of 03/10/2024 with an end of
     * 03/05/2024 makes validateDates false, tints the end field red and disables the button.
     */
    private fun validateFields(updateField: Boolean = true) {
        val isTitleValid = binding.fragmentFormGoalEditTitleField.text.isNotBlank()
        // Start-date validity is checked on the field's text, not on selectedStartDate. Both are
        // set and cleared together by the listeners, the clear button and the prefill.
        val isStartDateValid = binding.fragmentFormGoalEditStartDateField.text.isNotBlank()
        val areDatesValid = validateDates()

        if (updateField) {
            @ColorRes val titleFieldColor = if (isTitleValid) {
                DesignR.color.darker_gray
            } else {
                DesignR.color.red
            }
            binding.fragmentFormGoalEditTitleField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), titleFieldColor)

            @ColorRes val startDateFieldColor = if (isStartDateValid) {
                DesignR.color.darker_gray
            } else {
                DesignR.color.red
            }
            binding.fragmentFormGoalEditStartDateField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), startDateFieldColor)

            @ColorRes val endDateFieldColor = if (areDatesValid) {
                DesignR.color.darker_gray
            } else {
                DesignR.color.red
            }
            binding.fragmentFormGoalEditEndDateField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), endDateFieldColor)
        } else {
            binding.fragmentFormGoalEditTitleField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), DesignR.color.darker_gray)
            binding.fragmentFormGoalEditStartDateField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), DesignR.color.darker_gray)
            binding.fragmentFormGoalEditEndDateField.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), DesignR.color.darker_gray)
        }

        setAddButtonState(isTitleValid && isStartDateValid && areDatesValid)
    }

    /**
     * A missing start or end date counts as valid, and equal dates pass because the comparison is
     * <=.
     */
    private fun validateDates(): Boolean {
        val startDate = selectedStartDate ?: return true
        val endDate = selectedEndDate ?: return true

        return startDate <= endDate
    }

    /**
     * Enabled state and tint are set together, so the button's colour always reflects whether it
     * can be pressed.
     */
    private fun setAddButtonState(enabled: Boolean) {
        binding.fragmentFormGoalEditRightButton.apply {
            isEnabled = enabled

            @ColorRes val color = if (enabled) {
                DesignR.color.maven_blue
            } else {
                DesignR.color.button_disabled_dark_gray
            }

            backgroundTintList = ContextCompat.getColorStateList(requireContext(), color)
        }
    }

    /**
     * The picker is dismissed before the view goes away, so an open dialog cannot outlive the
     * binding that its date listeners write to.
     */
    override fun onDestroyView() {
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
    }

    /**
     * Hands the generated binding's inflate function to the base fragment, which builds the view
     * from it.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormGoalEditBinding
        get() = FragmentFormGoalEditBinding::inflate
}
