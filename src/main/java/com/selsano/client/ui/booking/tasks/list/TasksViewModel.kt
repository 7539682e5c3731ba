/*
 * Loads a booking's tasks through TasksRepository, maps the unsubmitted ones to UI rows, and
 * exposes the rows plus loading, error, completion and empty or all-submitted states. Most state
 * lives in SavedStateHandle and is read back as StateFlows, while the task list and single-row
 * changes go out through shared flows. init has to run first with a visit that has tasks, because
 * loadTasks reads the stored visit, and syncTasks and every edit callback reach loadTasks. Each
 * edit goes through updateTaskAsync, whose callback onTaskUpdated emits the changed row and
 * recomputes the completion state without re-emitting the list.
 */
package com.selsano.client.ui.booking.tasks.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selsano.client.R
import com.selsano.client.model.dto.booking.tasks.TasksCompletionUiState
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.repository.tasks.TasksRepository
import com.selsano.client.ui.booking.tasks.adapters.TasksStatesAdapter.TasksState
import com.selsano.client.ui.booking.tasks.factory.TasksUiFactory
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.dto.rv.UiAdapterErrorState.NetworkFailure
import core.common.logger.getAppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TasksViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val repository: TasksRepository
) : ViewModel() {

    /**
     * Each emission pairs the mapped rows with the scroll position to restore. With no replay, a
     * list emitted while nothing collects is lost.
     */
    private val _tasksFlow = MutableSharedFlow<Pair<List<TasksUiDto>, Int>>()
    val tasksFlow: SharedFlow<Pair<List<TasksUiDto>, Int>> = _tasksFlow.asSharedFlow()

    val taskCompletionStateFlow: StateFlow<TasksCompletionUiState?> =
        savedStateHandle.getStateFlow(TASKS_COMPLETION_STATE, null)

    internal val tasksUiStateFlow: StateFlow<TasksState?> =
        savedStateHandle.getStateFlow(TASKS_UI_STATE, null)

    private val scrollPosition
        get() = savedStateHandle.get<Int>(SCROLL_POSITION) ?: 0

    /**
     * Throws if read before init has stored a visit, which init skips when the visit has no tasks.
     */
    val visit: Booking
        get() = savedStateHandle.get<Booking>(VISIT)!!

    val errorStateFlow: StateFlow<NetworkFailure?> = savedStateHandle.getStateFlow(ERROR_STATE, null)

    /**
     * Defaults to true, so the screen shows loading before any load has finished.
     */
    val loadingStateFlow: StateFlow<Boolean> = savedStateHandle.getStateFlow(LOAD_STATE, true)
    internal val _taskUiUpdateFlow = MutableSharedFlow<TasksUiDto>()
    val taskUpdateUiFlow: SharedFlow<TasksUiDto> = _taskUiUpdateFlow.asSharedFlow()

    fun init(visit: Booking, forceNetworkCall: Boolean = false) {
        savedStateHandle[LOAD_STATE] = true

        // Returns before the visit is stored, so visit stays unset here unless an earlier call
        // stored one.
        if (visit.totalBookingTasks == 0) {
            savedStateHandle[LOAD_STATE] = false
            savedStateHandle[TASKS_UI_STATE] = TasksState.NO_TASKS
            return
        }

        savedStateHandle[VISIT] = visit
        viewModelScope.launch { loadTasks(forceNetworkCall = forceNetworkCall) }
    }

    fun forceRefresh() {
        val visit = savedStateHandle.get<Booking>(VISIT)
        if (visit == null) {
            getAppLogger().e(TAG, "Unable to force refresh tasks, visit not found.")
            return
        }
        // Clears the shown list before the reload. This coroutine and the one init launches run
        // separately.
        viewModelScope.launch { _tasksFlow.emit(Pair(arrayListOf(), 0)) }
        init(visit, forceNetworkCall = true)
    }

    fun setScrollPosition(position: Int) {
        savedStateHandle[SCROLL_POSITION] = position
    }

    /**
     * Held as a plain field, not in SavedStateHandle, so it resets with each new ViewModel
     * instance.
     */
    private var logInitialData = true

    // Returns true only on the first call, so the initial load is logged once.
    private fun isLoggingAllowed(): Boolean {
        return if (logInitialData) {
            logInitialData = false
            true
        } else {
            false
        }
    }

    private suspend fun loadTasks(updateList: Boolean = true, forceNetworkCall: Boolean = false) {
        val booking = visit
        val logging = isLoggingAllowed()
        val responseApi = repository.getTasks(booking.id, forceNetworkCall)
        savedStateHandle[LOAD_STATE] = false
        // A request error and an empty result set the same failure, and neither path changes
        // TASKS_UI_STATE.
        if (responseApi.error != null) {
            savedStateHandle[ERROR_STATE] = NetworkFailure(
                title = R.string.error_unknown_title,
                description = R.string.error_task_submission
            )
            return
        }
        val apiTasks = responseApi.data
        if (apiTasks.isNullOrEmpty()) {
            if (logging) {
                getAppLogger().i(TAG, "Tasks not found for visit id: ${booking.id}, showing error screen.")
            }
            savedStateHandle[ERROR_STATE] = NetworkFailure(
                title = R.string.error_unknown_title,
                description = R.string.error_task_submission,
            )
            return
        } else {
            if (logging) {
                getAppLogger().i(TAG, "Found ${apiTasks.size} tasks for visit id: ${booking.id}")
            }
            savedStateHandle[ERROR_STATE] = null
        }

        // A null isSubmitted counts as not submitted.
        val filtered = apiTasks.filter { it.isSubmitted != true }
        if (filtered.isEmpty()) {
            if (logging) {
                getAppLogger().i(TAG, "All tasks submitted for visit id: ${booking.id}")
            }
            savedStateHandle[TASKS_UI_STATE] = TasksState.ALL_SUBMITTED
            return
        }

        // The visit counts as started once its start time is reached in the visit's own zone, or
        // after a successful check-in.
        val visitStarted = isVisitStarted(booking.bookingTimes) || booking.checkIn?.success == true
        val mappedTasks = TasksUiFactory.mapTasks(filtered, visitStarted)

        val readyToSubmitCount = mappedTasks.count { it.readyToSubmit }
        if (logging) {
            getAppLogger().i(TAG,
                """
                    Showing ${mappedTasks.size} tasks.
                    tasks ready to submit = $readyToSubmitCount
                    visit id: ${booking.id}
                """.trimIndent()
            )
        }

        // onTaskUpdated passes false, because the edited row has already been emitted on its own.
        if (updateList) {
            _tasksFlow.emit(Pair(mappedTasks, scrollPosition))
        }
        // Example: 10 tasks from the API with 3 submitted leave 7 filtered; if 4 of those are
        // ready, the values are 10, 4, 7, 3 and visitStarted.
        savedStateHandle[TASKS_COMPLETION_STATE] = TasksCompletionUiState(
            apiTasks.size,
            readyToSubmitCount,
            filtered.size,
            apiTasks.size - filtered.size,
            visitStarted
        )
    }


    fun updateTask(tasksUiDto: TasksUiDto) {
        val taskId = tasksUiDto.taskId
        val taskProgressData = tasksUiDto.taskProgressData

        // Runs on the IO dispatcher. The onTaskUpdated callback then launches its own work in
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateTaskAsync(taskId, { task ->
                task.completedValue =
                    if (tasksUiDto is TasksUiDto.CheckBox) taskProgressData.selectedOptions
                    else taskProgressData.completedValue
                task.isNA = taskProgressData.isNA
                task.completedUnitId = taskProgressData.selectedId
            }, ::onTaskUpdated)
        }
    }


    fun syncTasks() {
        val bookingId = visit.id
        viewModelScope.launch {
            repository.submitTasks(bookingId)
            // Uses the defaults, so the list is re-emitted and the repository is not forced to the
            // network.
            loadTasks()
        }
    }

    fun onTimeSelected(uiDto: TasksUiDto, time: LocalTime) {
        viewModelScope.launch {
            val taskId = uiDto.taskId
            repository.updateTaskAsync(taskId, { task ->
                task.completedTime = Calendar.getInstance().also {
                    it.set(Calendar.HOUR_OF_DAY, time.hour)
                    it.set(Calendar.MINUTE, time.minute)
                }.time
            }, ::onTaskUpdated)
        }
    }

    fun onDurationSet(taskId: String, hours: Int, min: Int) {
        viewModelScope.launch {
            repository.updateTaskAsync(taskId, { task ->
                task.completedDuration = (hours * 60 + min).toDouble()
            }, ::onTaskUpdated)
        }
    }

    internal fun onTaskUpdated(bookingTask: BookingTask) {
        viewModelScope.launch {
            val tasksUiDto = TasksUiFactory.mapToUiDto(bookingTask)

            // If the mapping returns null, no row is emitted, but the states are still refreshed.
            tasksUiDto?.let { _taskUiUpdateFlow.emit(it) }
            // The single item is already updated above; only refresh the states, not the whole list.
            loadTasks(updateList = false)
        }
    }

    private fun isVisitStarted(bookingTimes: BookingTimes): Boolean {
        val zoneId = ZoneId.of(bookingTimes.timezone.timeZoneId)
        val now = ZonedDateTime.now(zoneId)
        // The start is moved to the same instant in the visit's zone. The check is inclusive, so a
        // start exactly equal to now counts as started.
        val start = bookingTimes.startDate.atZoneSameInstant(zoneId)

        return now.isAfter(start) || now.isEqual(start)
    }

    /**
     * Keys into SavedStateHandle for the state that the flows and getters above read.
     */
    companion object {
        private const val TAG = "TasksViewModel"
        private const val VISIT = "visit"
        private const val TASKS_COMPLETION_STATE = "TASKS_COMPLETION_STATE"
        private const val TASKS_UI_STATE = "TASKS_UI_STATE"
        private const val SCROLL_POSITION = "SCROLL_POSITION"
        private const val LOAD_STATE = "load_state"
        private const val ERROR_STATE = "ERROR_STATE"
    }
}
