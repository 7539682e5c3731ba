/*
 * Lets the user search tasks by text, collect picks in a horizontal selected list, and then write
 * them into a form question. Each edit to the search field stores the text in
 * FormTaskListViewModel and queries FormSearchRepository with the form's geoId, and the result
 * list is rendered by FormTaskHeadingAdapter. Tapping a result either opens the task edit screen
 * or appends the task straight to selectedTasks, depending on the toggle. selectedTasks is the
 * list held by the nav-graph-scoped view model, so picks persist across that navigation. The add
 * button merges every selected task into the question through FormViewModel and navigates up.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.model.caregiver.network.form.search.FormTaskHeading
import com.selsano.core.model.caregiver.network.form.search.TaskSearchResult
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentTaskSearchBinding
import com.lanvalio.features.forms.ext.addOrUpdateTask
import com.lanvalio.features.forms.ui.viewmodel.FormTaskListViewModel
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.selsano.common.R as CommonR
import com.selsano.core.designsystem.R as DesignR

@AndroidEntryPoint(BaseFragment::class)
class TaskSearchFragment : Hilt_TaskSearchFragment<FragmentTaskSearchBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTaskSearchBinding
        get() = FragmentTaskSearchBinding::inflate

    @Inject
    lateinit var repository: FormSearchRepository

    private val args: TaskSearchFragmentArgs by navArgs()
    private val formViewModel: FormViewModel by activityViewModels()
    /**
     * Scoped to the taskSearchFragment graph, so the selection and search text outlive trips to
     * the edit screen and back.
     */
    private val taskListViewModel: FormTaskListViewModel by navGraphViewModels(R.id.taskSearchFragment)

    private var tasks: List<FormTaskHeading> = emptyList()
    private var selectedTasks: MutableList<FormTask> = mutableListOf()
    private var taskAdapter: FormTaskHeadingAdapter? = null
    private var selectedTaskAdapter: SelectedSearchTaskAdapter? = null
    /**
     * Bound to the quick-mode toggle. True, the default, routes each tapped result through the
     * edit screen. False appends it directly.
     */
    private var addDetailsWhenSelectingTasks = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val question = args.question
        // The variable is assigned the object the view model holds, not a copy, so appends and
        // removals here change that same list. If no list is present, the screen shows an error
        // and leaves before any view setup.
        selectedTasks = taskListViewModel.list.value ?: run {
            showErrorMessageAndPop()
            return
        }

        // Adapters must exist before the list setup steps below attach them to their
        // RecyclerViews.
        setUpAdapters(question)
        setUpListeners(question)
        setUpTaskEditText()
        setUpTaskList()
        setUpSelectedTaskList()

        // Runs whenever the view model's list is set. It refreshes the last row, where new tasks
        // are appended, scrolls to it and re-evaluates the add button.
        taskListViewModel.list.observe(viewLifecycleOwner) {
            selectedTaskAdapter?.notifyItemChanged(selectedTasks.size - 1)
            binding.fragmentTaskSearchSelectedList.scrollToPosition(selectedTasks.size - 1)
            validateSelection()
        }

        // The text watcher is already attached at this point, so restoring the saved text also
        // re-runs the search for it.
        binding.fragmentTaskSearchText.editText?.setText(taskListViewModel.searchText)
    }

    private fun showErrorMessageAndPop() {
        Toast.makeText(
            context,
            CommonR.string.general_error,
            Toast.LENGTH_LONG
        ).show()
        findNavController().navigateUp()
    }

    private fun setUpAdapters(question: Question) {
        taskAdapter = FormTaskHeadingAdapter { task ->
            onClickTask(question, task)
        }
        selectedTaskAdapter = SelectedSearchTaskAdapter { pos ->
            onClickSelectedTaskRemove(pos)
        }
    }

    /**
     * Turns a search result into a FormTask with no id, copying its tid, category, header, types
     * and options.
     */
    private fun onClickTask(question: Question, task: TaskSearchResult) {
        binding.root.hideKeyboard()
        val formTask = FormTask(
            id = null,
            tid = task.id,
            category = task.category,
            header = task.header,
            type = task.type,
            taskType = task.taskType,
            options = task.options
        )

        if (addDetailsWhenSelectingTasks) {
            showFormTaskEditFragment(question, formTask)
        } else {
            // Appending, notifying the inserted position and scrolling all use the new last index,
            // size - 1.
            selectedTasks.add(formTask)
            selectedTaskAdapter?.notifyItemInserted(selectedTasks.size - 1)
            binding.fragmentTaskSearchSelectedList.scrollToPosition(selectedTasks.size - 1)
            validateSelection()
        }
    }

    /**
     * pos comes from the selected-list adapter. The list is mutated first so the removal notice
     * matches the new contents.
     */
    private fun onClickSelectedTaskRemove(pos: Int) {
        selectedTasks.removeAt(pos)
        selectedTaskAdapter?.notifyItemRemoved(pos)
        validateSelection()
    }

    private fun setUpListeners(question: Question) {
        binding.fragmentTaskSearchQuickModeToggle.setOnCheckedChangeListener { _, isChecked ->
            addDetailsWhenSelectingTasks = isChecked
        }

        binding.fragmentTaskSearchAddButton.setOnClickListener {
            onClickAddButton(question)
        }
    }

    /**
     * Applies each selected task to the question in list order via addOrUpdateTask. If
     * updateQuestion returns false, observers are notified explicitly. The screen always navigates
     * up afterwards, even with nothing applied.
     */
    private fun onClickAddButton(question: Question) {
        binding.root.hideKeyboard()
        question?.let { q ->
            selectedTasks.forEach { task ->
                q.addOrUpdateTask(task = task)
            }

            val formUpdated = formViewModel.updateQuestion(q)
            if (!formUpdated) formViewModel.notifyObservers()
        }

        findNavController().navigateUp()
    }

    private fun setUpTaskList() {
        binding.fragmentTaskSearchList.layoutManager = LinearLayoutManager(context)
        binding.fragmentTaskSearchList.adapter = taskAdapter
    }

    private fun setUpSelectedTaskList() {
        binding.fragmentTaskSearchSelectedList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.fragmentTaskSearchSelectedList.adapter = selectedTaskAdapter
        // The adapter is given the same mutable list. Later changes are signalled manually through
        // notifyItem* calls rather than by submitting a new list.
        selectedTaskAdapter?.submitList(selectedTasks)

        validateSelection()
    }

    private fun setUpTaskEditText() {
        binding.fragmentTaskSearchText.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                searchForTasks(
                    formViewModel.form.value?.geoId,
                    s.toString(),
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Keeps the button's enabled state, tint and both count texts in step with the current
     * selection. It is called after every change to selectedTasks.
     */
    private fun validateSelection() {
        setAddButtonState(selectedTasks.isNotEmpty())
        updateTaskCounts(selectedTasks.size)
    }

    private fun setAddButtonState(enabled: Boolean) {
        binding.fragmentTaskSearchAddButton.isEnabled = enabled

        val background = if (enabled) {
            DesignR.color.maven_blue
        } else {
            DesignR.color.button_disabled_dark_gray
        }

        binding.fragmentTaskSearchAddButton.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), background)
    }

    private fun updateTaskCounts(taskCount: Int) {
        binding.fragmentTaskSearchSelectedListTitle.text = getString(
            R.string.fragment_task_search_selected_list_title_text,
            selectedTasks.size
        )

        // For example, 3 selected tasks gives the multi-add text with 3. A count of 0 or 1 gives
        // the plain add text, and the button is disabled at 0.
        val buttonText = if (taskCount > 1) {
            getString(R.string.fragment_task_search_multi_add_button_text, taskCount)
        } else {
            getString(R.string.fragment_task_search_add_button_text)
        }

        binding.fragmentTaskSearchAddButton.text = buttonText
    }

    private fun searchForTasks(
        geoId: String?,
        searchText: String,
    ) {
        // Saved before the geoId check, so the latest text is remembered even when no search is
        // sent.
        taskListViewModel.searchText = searchText

        if (geoId == null) {
            handleMissingGeoId()
            return
        }

        repository.searchForTask(geoId, searchText) { list, error ->
            if (searchText != taskListViewModel.searchText) return@searchForTask
            // On error the current results stay on screen; only a log entry is written.
            if (error != null) {
                appLogger.e(TAG, "Failed to get search results for form task widget")
                return@searchForTask
            }
            updateTaskList(list)
        }
    }

    private fun handleMissingGeoId() {
        // Posted through the activity so the toast is shown on the UI thread. If the fragment is
        // detached, activity is null and nothing is shown or logged.
        activity?.runOnUiThread {
            Toast.makeText(
                activity,
                getString(CommonR.string.general_error),
                Toast.LENGTH_LONG
            ).show()
            appLogger.e(TAG, "No geo ID found while attempting form task search")
        }
    }

    /**
     * Null and empty results both show the empty view and clear the adapter to an empty list.
     */
    private fun updateTaskList(list: List<FormTaskHeading>?) {
        activity?.runOnUiThread {
            if (!list.isNullOrEmpty()) {
                hideEmptyState()
            } else {
                showEmptyState()
            }

            tasks = list ?: emptyList()
            taskAdapter?.submitList(tasks)
            // Forces a full rebind in addition to submitList, so every row is redrawn for the new
            // results.
            taskAdapter?.notifyDataSetChanged()
        }
    }

    private fun showEmptyState() {
        binding.fragmentTaskSearchList.visibility = View.GONE
        binding.fragmentTaskSearchEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.fragmentTaskSearchList.visibility = View.VISIBLE
        binding.fragmentTaskSearchEmptyView.visibility = View.GONE
    }

    /**
     * Sends the question, the new task and -1 as navigation arguments to the edit screen.
     */
    private fun showFormTaskEditFragment(question: Question, task: FormTask) {
        TaskSearchFragmentDirections.actionTaskSearchFragmentToFormTaskEditFragment(
            question,
            task,
            -1,
        ).navigateWith(this)
    }

    companion object {
        private const val TAG = "TaskSearchFragment"
    }
}
