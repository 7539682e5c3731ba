/*
 * Edits one form task: its header, instructions, time, scale success threshold, visit types and
 * goals. The task from the navigation arguments is put into formTaskViewModel before any setup
 * step runs, and each setup step and list callback then reads or changes that one task object in
 * place. The instruction text and the picked time are kept only in the views and selectedTime, and
 * are written into the task when the right button is pressed. In add mode (negative updateIndex)
 * the task is appended to the task list view model's staging list. In edit mode it is written back
 * into the question and the form view model is updated.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentFormTaskEditBinding
import com.lanvalio.features.forms.ext.addOrUpdateTask
import com.lanvalio.features.forms.ext.getQuestion
import com.lanvalio.features.forms.ext.getQuestionValueAsGoalList
import com.lanvalio.features.forms.ui.viewmodel.FormTaskListViewModel
import com.lanvalio.features.forms.ui.viewmodel.FormTaskViewModel
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import java.time.DateTimeException
import java.time.LocalTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint(BaseFragment::class)
class FormTaskEditFragment : Hilt_FormTaskEditFragment<FragmentFormTaskEditBinding>() {

    private val args: FormTaskEditFragmentArgs by navArgs()
    private val formViewModel: FormViewModel by activityViewModels()
    /**
     * Scoped to the navigation graph with this id, so it is shared with the other destinations
     * under that graph and outlives this fragment.
     */
    private val taskListViewModel: FormTaskListViewModel by navGraphViewModels(R.id.taskSearchFragment)
    private val formTaskViewModel: FormTaskViewModel by viewModels()

    private var optionAdapter: FormTaskOptionAdapter? = null
    private var selectedVisitTypeAdapter: FormTaskSelectedVisitTypeAdapter? = null
    /**
     * Kept so that a second tap on the time field replaces the open picker, and so onDestroyView
     * can dismiss it.
     */
    private var activeDialog: TimePickerDialog? = null
    /**
     * Holds the pending time. task.time changes only when the task is saved or the clear button is
     * pressed.
     */
    private var selectedTime: LocalTime? = null

    /**
     * The same formatter both parses the stored task.time and formats new values, so saved strings
     * can be read back. The pattern is a 12-hour clock with an am/pm marker: hour 14, minute 5
     * shows as 2:05 with the PM marker.
     */
    private val timeFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("h:mm a")
    private val timeSetListener: TimePickerDialog.OnTimeSetListener =
        TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val time = LocalTime.of(hour, minute)
            selectedTime = time
            binding.taskTimeField.setText(timeFormatter.format(time))
            binding.taskTimeFieldClearButton.visibility = View.VISIBLE
        }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFormTaskEditBinding
        get() = FragmentFormTaskEditBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val task = args.task
        val question = args.question
        val updateIndex = args.updateIndex

        // Must come first: populateTask and every setUp method below read the task from the view
        // model.
        formTaskViewModel.task = task

        populateTask()
        setUpTaskTimePicker()
        setUpScaleThresholdSelector()
        setUpVisitTypeList(question)
        setUpGoalList(question)

        // A non-negative index names the task to replace inside the question. Any negative value
        // means a new task is being added.
        if (updateIndex >= 0) {
            setUpEditUI(question, updateIndex)
        } else {
            setUpAddUI()
        }

        // Going back without confirming drops the typed instructions and the picked time, because
        // those are copied into the task only by the right button.
        binding.taskEditLeftButton.setOnClickListener { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, because the time-set listener writes to binding.
        activeDialog?.dismiss()
        activeDialog = null
        super.onDestroyView()
    }

    private fun populateTask() {
        val task = formTaskViewModel.task
        binding.taskHeaderLabel.setText(task.header)
        // Only the first instruction entry is shown. Saving writes back a one-element list.
        binding.taskInstructionsField.setText(task.instructions?.getOrNull(0))

        task.time?.let { timeString ->
            val localTime = try {
                // A stored time that this formatter cannot parse is removed from the task, and the
                // field and its clear button stay as they were.
                LocalTime.from(timeFormatter.parse(timeString))
            } catch (_: DateTimeException) {
                task.time = null
                null
            }
            selectedTime = localTime
            localTime?.let { time ->
                binding.taskTimeFieldClearButton.visibility = View.VISIBLE
                binding.taskTimeField.setText(timeFormatter.format(time))
            }
        }

        // The selected-visit-type adapter gets task.visitTypes itself. onVisitTypeSelected and
        // onVisitTypeRemoved change that list and then call notifyItemInserted or
        // notifyItemRemoved instead of submitting a new list.
        selectedVisitTypeAdapter = FormTaskSelectedVisitTypeAdapter(::onVisitTypeRemoved)
        binding.taskEditSelectedVisitTypes.apply {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = selectedVisitTypeAdapter
        }
        binding.taskEditVisitTypeLabel.text = getString(
            R.string.fragment_form_task_edit_visit_type_label,
            task.visitTypes.size
        )
        selectedVisitTypeAdapter?.submitList(task.visitTypes)
    }

    private fun setUpTaskTimePicker() {
        binding.taskTimeField.setOnClickListener {
            val now = LocalTime.now()
            activeDialog?.dismiss()
            activeDialog = TimePickerDialog(
                requireContext(),
                timeSetListener,
                now.hour,
                now.minute,
                false
            ).apply {
                show()
            }
        }

        binding.taskTimeFieldClearButton.setOnClickListener {
            binding.taskTimeFieldClearButton.visibility = View.GONE
            binding.taskTimeField.setText("")
            selectedTime = null
            formTaskViewModel.task.time = null
        }
    }

    private fun setUpScaleThresholdSelector() {
        val task = formTaskViewModel.task
        val options = task.options

        // The threshold selector applies only to tasks whose type is "scale" and that have at
        // least one option. Otherwise the section is hidden and no adapter is made.
        if (task.type != scaleTaskType ||
            options == null ||
            options.isEmpty()
        ) {
            binding.taskEditScaleContainer.visibility = View.GONE
            return
        }

        // Options marked notPerformed are hidden from the selector but stay in options. So the
        // callback below indexes the full list, not the displayed one.
        formTaskViewModel.optionsForDisplay = options.filter { it.notPerformed != true }
        binding.taskEditScaleContainer.visibility = View.VISIBLE
        optionAdapter = FormTaskOptionAdapter(
            callback = {
                val selectedIndex = options.indexOfFirst { option -> option.id == it.id }

                // Every performable option up to the selected one counts as a success
                options.forEachIndexed { index, option ->
                    if (option.notPerformed != true) {
                        // Example: options A, B (notPerformed), C, D with C selected.
                        // selectedIndex is 2, so A and C become successes, D does not, and B keeps
                        // its flag. If the id is not found, selectedIndex is -1 and every
                        // performable option is set to false.
                        option.isSuccess = index <= selectedIndex
                    }
                }
                optionAdapter?.notifyDataSetChanged()
            }
        )
        binding.taskEditScaleBaselineSelector.layoutManager = LinearLayoutManager(requireContext())
        binding.taskEditScaleBaselineSelector.adapter = optionAdapter
        optionAdapter?.submitList(formTaskViewModel.optionsForDisplay)
    }

    private fun setUpVisitTypeList(question: Question) {
        // An empty list of visit types from the question's metadata is treated like a missing one.
        val visitTypes = question.metadata?.visitTypes?.let {
            it.ifEmpty { null }
        }
        // The section also stays visible when the question offers no types but the task already
        // has some, so those can still be seen and removed.
        val visibility = if (visitTypes != null || formTaskViewModel.task.visitTypes.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.taskEditVisitTypeLabel.visibility = visibility
        binding.taskEditSelectedVisitTypes.visibility = visibility
        binding.taskEditVisitTypeSearchText.visibility = visibility
        binding.taskEditVisitTypeSelector.visibility = visibility

        // The search box and result list get wired up only when the question offers visit types.
        visitTypes?.let {
            formTaskViewModel.visitTypesForDisplay = it

            val adapter = FormTaskVisitTypeAdapter(onVisitTypeSelected = ::onVisitTypeSelected)
            binding.taskEditVisitTypeSelector.apply {
                setAdapter(adapter)
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
            binding.taskEditVisitTypeSearchText.editText?.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val searchText = s?.toString() ?: ""
                    val list =
                        when {
                            // A blank query clears the results instead of listing every type.
                            // Otherwise matching is a case-insensitive substring test, so "home"
                            // matches "Home Visit".
                            searchText.isBlank() -> emptyList()
                            else -> formTaskViewModel.visitTypesForDisplay.filter {
                                it.contains(searchText, true)
                            }
                        }
                    adapter.submitList(
                        list
                    )
                }

            })
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onVisitTypeSelected(visitType: String) {
        // Duplicates are refused with a toast. Because of this, each type appears at most once
        // when added from here.
        if (formTaskViewModel.task.visitTypes.contains(visitType)) {
            Toast.makeText(
                requireContext(),
                R.string.fragment_form_task_edit_visit_type_add_duplicate,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        formTaskViewModel.task.visitTypes.add(visitType)
        selectedVisitTypeAdapter?.apply {
            // The new type was appended, so it is at the last index. The guard skips the notify,
            // label update and scroll when the list is empty.
            val last = currentList.lastIndex
            if (last > -1) {
                notifyItemInserted(last)
                binding.taskEditVisitTypeLabel.text = getString(
                    R.string.fragment_form_task_edit_visit_type_label,
                    currentList.size
                )
                binding.taskEditSelectedVisitTypes.scrollToPosition(last)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onVisitTypeRemoved(visitType: String) {
        // The index is taken before removal so the adapter can be told which row disappeared.
        val removedElementIndex = formTaskViewModel.task.visitTypes.indexOf(visitType)
        formTaskViewModel.task.visitTypes.removeAll { it == visitType }
        selectedVisitTypeAdapter?.apply {
            notifyItemRemoved(removedElementIndex)
            binding.taskEditVisitTypeLabel.text =
                getString(R.string.fragment_form_task_edit_visit_type_label, currentList.size)
        }
    }

    private fun setUpGoalList(question: Question) {
        // When the related question names a goals question, the goals come from that question's
        // answer in the current form. Otherwise they come from this question's metadata, or an
        // empty list.
        val goalQuestionId = question.relatedQuestion?.goals
        formTaskViewModel.goalsForDisplay = if (goalQuestionId.isNullOrBlank().not()) {
            getGoalsFromRelatedQuestion(goalQuestionId!!)
        } else {
            question.metadata?.goals ?: listOf()
        }

        if (formTaskViewModel.goalsForDisplay.isEmpty()) {
            binding.taskEditGoalContainer.visibility = View.GONE
            return
        }

        // Parallel to goalsForDisplay: entry i is checked when goal i's id is in the task.
        val checkItems = BooleanArray(formTaskViewModel.goalsForDisplay.size)
        // Task goal ids that are not among the displayed goals are removed from the task while
        // walking it. Example: displayed g1, g2, g3 and task goals g3, gX give checks false,
        // false, true, and gX is dropped.
        val taskGoalIterator = formTaskViewModel.task.goals.iterator()
        while (taskGoalIterator.hasNext()) {
            val taskGoalId = taskGoalIterator.next()
            val index = formTaskViewModel.goalsForDisplay.indexOfFirst { it.id == taskGoalId }
            if (index == -1) {
                taskGoalIterator.remove()
                continue
            }
            try {
                checkItems[index] = true
            } catch (e: ArrayIndexOutOfBoundsException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        val adapter = FormTaskGoalAdapter(::onGoalSelected)
        binding.taskEditGoalContainer.visibility = View.VISIBLE
        binding.taskEditGoalSelector.apply {
            setAdapter(adapter)
            layoutManager = LinearLayoutManager(context)
        }
        adapter.submitList(formTaskViewModel.goalsForDisplay, checkItems)
    }

    /**
     * Returns an empty list when the form is not loaded, the question is not found, or its value
     * yields no goals.
     */
    private fun getGoalsFromRelatedQuestion(goalQuestionId: String): List<FormGoal> =
        formViewModel.form.value?.getQuestion(goalQuestionId)?.getQuestionValueAsGoalList()
            ?: listOf()

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onGoalSelected(goal: FormGoal) {
        // Each tap toggles the goal id in the task's goal collection. The adapter shows the check
        // state itself.
        val goals = formTaskViewModel.task.goals

        if (goals.contains(goal.id)) {
            goals.remove(goal.id)
        } else {
            goals.add(goal.id)
        }
    }

    private fun setUpAddUI() {
        binding.taskEditRightButton.text = getString(R.string.fragment_form_item_edit_add_button_text)
        // The keyboard is hidden before navigating back so it does not stay open over the previous
        // screen.
        binding.taskEditRightButton.setOnClickListener {
            binding.root.hideKeyboard()
            addNewTaskToStagingList(formTaskViewModel.task)
            findNavController().popBackStack()
        }
    }

    private fun addNewTaskToStagingList(task: FormTask) {
        // Copies the field values into the task before staging it. A null selectedTime leaves
        // task.time null.
        task.instructions = listOf(binding.taskInstructionsField.text.toString())
        task.time = selectedTime?.let { timeFormatter.format(it) }
        // The task joins the staging list, and observers are told explicitly because the list is
        // changed in place.
        taskListViewModel.list.value?.add(task)
        taskListViewModel.notifyObservers()
    }

    private fun setUpEditUI(question: Question, updateIndex: Int) {
        binding.taskEditRightButton.text = getString(R.string.fragment_form_item_edit_save_button_text)
        binding.taskEditRightButton.setOnClickListener {
            binding.root.hideKeyboard()
            updateExistingTask(question, formTaskViewModel.task, updateIndex)
            findNavController().popBackStack()
        }
    }

    private fun updateExistingTask(question: Question, task: FormTask, updateIndex: Int) {
        task.instructions = listOf(binding.taskInstructionsField.text.toString())
        task.time = selectedTime?.let { timeFormatter.format(it) }
        // Places the task at updateIndex inside the question before the form view model is
        // updated.
        question.addOrUpdateTask(task, updateIndex)

        // When updateQuestion returns false, observers are notified explicitly so they still see
        // the changed question.
        if (formViewModel.updateQuestion(question).not()) {
            formViewModel.notifyObservers()
        }
    }

    companion object {

        private const val questionKey = "question"
        private const val taskKey = "task"
        private const val indexKey = "index"
        /**
         * Compared with task.type to decide whether the scale threshold selector is shown.
         */
        private const val scaleTaskType = "scale"

        /**
         * Builds the fragment with the question and task stored under the "question" and "task"
         * keys, with no index.
         */
        fun newInstance(question: Question, task: FormTask): FormTaskEditFragment {
            val args = Bundle().apply {
                putSerializable(questionKey, question)
                putSerializable(taskKey, task)
            }

            return FormTaskEditFragment().apply {
                arguments = args
            }
        }

        fun newInstance(
            question: Question,
            task: FormTask,
            updateIndex: Int
        ): FormTaskEditFragment {
            // Same as the two-argument version, but also stores updateIndex under the "index" key.
            // The Int is boxed so it can be stored with putSerializable.
            val args = Bundle().apply {
                putSerializable(questionKey, question)
                putSerializable(taskKey, task)
                putSerializable(indexKey, updateIndex)
            }

            return FormTaskEditFragment().apply {
                arguments = args
            }
        }
    }
}
