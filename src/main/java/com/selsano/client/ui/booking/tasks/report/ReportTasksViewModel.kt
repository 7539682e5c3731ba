/*
 * Presents one report task's subtasks and lets the user record answers for them. init stores the
 * task id in SavedStateHandle and starts collecting the task from the repository; each emission
 * publishes the header, the subtask list and completion counts. updateSubTask writes an answer
 * into the stored task, clears answers tied to conditional results, then refreshes the counts and
 * emits the changed row. The id is read back from saved state by every method, so init must run
 * first; otherwise they log an error and do nothing.
 */
package com.selsano.client.ui.booking.tasks.report

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.model.dto.booking.tasks.TaskUiHeaderDto
import com.selsano.client.model.dto.booking.tasks.TasksCompletionUiState
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.repository.tasks.TasksRepository
import com.selsano.client.repository.tasks.conditionals.ReportTasksConditionalInteractor
import com.selsano.client.ui.booking.tasks.factory.TasksUiFactory
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.concurrent.thread
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ReportTasksViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repository: TasksRepository
) : ViewModel() {

    companion object {
        private const val TASK_ID = "task_id"
        private const val TASK_NAME = "TASK_NAME"
        private val TAG = "ReportTasksViewModel"
    }

    /**
     * Shared flows created with no replay drop values emitted while nobody collects, so a screen
     * must subscribe before init triggers the first emission.
     */
    private val _reportTasksFlow = MutableSharedFlow<List<TasksUiDto>>()
    val reportTasksFlow: SharedFlow<List<TasksUiDto>> = _reportTasksFlow.asSharedFlow()

    private val _taskHeaderFlow = MutableSharedFlow<TaskUiHeaderDto>()
    val taskHeaderFlow: SharedFlow<TaskUiHeaderDto> = _taskHeaderFlow.asSharedFlow()

    /**
     * Stays null until the first non-null task arrives; as a StateFlow, late collectors still get
     * the latest counts.
     */
    private val _tasksCompletionFlow = MutableStateFlow<TasksCompletionUiState?>(null)
    val tasksCompletionFlow: StateFlow<TasksCompletionUiState?> = _tasksCompletionFlow.asStateFlow()

    private val _subtaskUpdateFlow = MutableSharedFlow<TasksUiDto>()
    val subtaskUpdateFlow: SharedFlow<TasksUiDto> = _subtaskUpdateFlow.asSharedFlow()

    /**
     * Holds the single active task collection so a refresh can replace it.
     */
    private var taskCollectJob: Job? = null

    fun init(taskId: String) {
        savedStateHandle[TASK_ID] = taskId
        viewModelScope.launch {
            getReportTasks()
        }
    }

    // The subtask list is only emitted when emitUpdatedList is set; the completion state is always emitted
    private suspend fun getReportTasks(emitUpdatedList: Boolean = true) {
        val taskId: String? = savedStateHandle[TASK_ID]
        if (taskId == null) {
            getAppLogger().e(
                TAG,
                "Unable to fetch subtasks, task id == null",
            )
            return
        }
        // Cancelling first keeps repeated refreshes from stacking collectors that would emit
        // duplicate headers, lists and counts.
        taskCollectJob?.cancel()
        taskCollectJob = viewModelScope.launch {
            repository.getTask(taskId = taskId).collect { task ->
                if (task == null) return@collect
                // Stored so the taskHeader getter can return it.
                savedStateHandle[TASK_NAME] = task.header
                _taskHeaderFlow.emit(TasksUiFactory.getHeaderDto(task))
                val subTasks = TasksUiFactory.mapSubtasks(task = task)
                val total = subTasks.size
                val completed = subTasks.count { it.readyToSubmit }
                // For example, 5 subtasks with 2 ready to submit give readyToSubmitCount 2 and
                // remainingCount 3; submittedCount is always 0 here.
                val remaining = total - completed
                // When false, only the header and counts refresh and the caller updates the single
                // row itself.
                if (emitUpdatedList) _reportTasksFlow.emit(subTasks)
                _tasksCompletionFlow.emit(
                    TasksCompletionUiState(
                        totalCount = total,
                        readyToSubmitCount = completed,
                        remainingCount = remaining,
                        submittedCount = 0,
                        isVisitStarted = false
                    )
                )
            }
        }
    }

    fun updateSubTask(taskUiDto: TasksUiDto) {
        viewModelScope.launch {
            val taskId: String? = savedStateHandle[TASK_ID]
            val interactor: ReportTasksConditionalInteractor = ReportTasksConditionalInteractor()
            // Set inside predicate and read in onDone; if it stays null, the full list is not
            // re-emitted.
            var conditionalResults: List<ConditionalResult>? = null

            if (taskId == null) {
                getAppLogger().e(
                    TAG,
                    "Unable to update subtasks, task ID not found.",
                )
                return@launch
            }

            val completionData = taskUiDto.taskProgressData

            // Update the subtask
            repository.updateTaskAsync(
                taskId = taskId,
                predicate = { reportTask ->

                    val subTask = reportTask.subSubTasks.firstOrNull { it.id == taskUiDto.taskId }

                    if (subTask == null) {
                        getAppLogger().e(
                            TAG,
                            "subtask not found.",
                        )
                        // Returns from the predicate lambda only, leaving this task's answers
                        // unchanged.
                        return@updateTaskAsync
                    }

                    subTask.completedValue =
                        if (taskUiDto is TasksUiDto.CheckBox) completionData.selectedOptions else completionData.completedValue
                    subTask.isNA = completionData.isNA
                    subTask.completedUnitId = completionData.selectedId

                    conditionalResults = interactor.checkConditionsApplyFor(
                        bookingSubTask = subTask
                    )

                    conditionalResults?.forEach { result ->
                        result.relatedQuestionIds.forEach { id ->
                            reportTask.subSubTasks.firstOrNull { it.id == id }?.completedValue = null
                        }
                    }
                },
                onDone = { reportTask ->
                    viewModelScope.launch {
                        // The whole list is re-emitted only when conditions cleared other answers,
                        // since then more than one row changed.
                        getReportTasks(
                            emitUpdatedList = !conditionalResults.isNullOrEmpty()
                        )
                        // The row is mapped from the task handed to onDone rather than from the UI
                        // object passed in.
                        val subTask =
                            reportTask.subSubTasks.firstOrNull { it.id == taskUiDto.taskId }
                                ?: return@launch
                        val updatedSubTask: TasksUiDto? = TasksUiFactory.mapToUiDto(
                            task = subTask,
                        )
                        // mapToUiDto can return null, in which case no row update is emitted.
                        if (updatedSubTask != null) {
                            _subtaskUpdateFlow.emit(updatedSubTask)
                        }
                    }
                }
            )


        }
    }

    fun syncUpdateRequests() {
        val taskId: String? = savedStateHandle[TASK_ID]
        if (taskId == null) {
            getAppLogger().e(
                TAG,
                "Unable to sync report task's user progress, task id == null",
            )
            return
        }

        // A plain thread is used rather than viewModelScope, so the sync is not cancelled when the
        // ViewModel is cleared.
        thread {
            repository.syncReportTaskProgressToPortal(taskId = taskId)
        }
    }

    /**
     * Null until a task emission has stored the header in saved state.
     */
    val taskHeader: String?
        get() = savedStateHandle[TASK_NAME]
}
