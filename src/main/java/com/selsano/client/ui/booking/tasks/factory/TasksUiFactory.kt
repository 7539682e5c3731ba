/*
 * Turns booking tasks, and the applicable subtasks of a task, into UI DTOs for the task screens.
 * The two list entry points sort tasks by `order` and pass each one to `mapToUiDto`. That method
 * validates the task with a validator from `TasksValidationFactory` and wraps its saved answer in
 * `TaskProgressData`. It then picks a DTO variant from the task and question type, and attaches a
 * header, a footer and a status derived from the same validation result. The formatters and the
 * conditional interactor are held once on the object and shared by every call.
 */
package com.selsano.client.ui.booking.tasks.factory

import com.selsano.client.R
import com.selsano.client.model.dto.booking.tasks.TaskProgressData
import com.selsano.client.model.dto.booking.tasks.TaskUiFooterComponentDto
import com.selsano.client.model.dto.booking.tasks.TaskUiFooterDto
import com.selsano.client.model.dto.booking.tasks.TaskUiHeaderDto
import com.selsano.client.model.dto.booking.tasks.TaskUiStatusDto
import com.selsano.client.model.dto.booking.tasks.TaskValidationStatus
import com.selsano.client.model.dto.booking.tasks.TasksUiDto
import com.selsano.client.model.network.responses.tasks.BaseTask
import com.selsano.client.model.network.responses.tasks.BookingTask
import com.selsano.client.repository.tasks.conditionals.ReportTasksConditionalInteractor
import com.selsano.client.repository.tasks.ext.getApplicableSubTasks
import com.selsano.client.repository.tasks.validators.ReportTaskValidator
import com.selsano.client.repository.tasks.validators.TasksValidationFactory
import com.selsano.core.model.consts.tasks.TaskQuestionType
import com.selsano.core.model.consts.tasks.TaskType
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.logger.getAppLogger
import java.text.SimpleDateFormat
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TasksUiFactory {
    /**
     * Shared interactor that `getApplicableSubTasks` uses to decide which subtasks apply.
     */
    internal val conditionalInteractor: ReportTasksConditionalInteractor = ReportTasksConditionalInteractor()
    private const val TIME_FORMAT = "hh:mm a"
    private const val COMPLETED_BY_TIME_FORMAT = "hh:mma"
    internal const val TAG = "TasksUiFactory"

    /**
     * `SimpleDateFormat` keeps mutable state and these calls run on the IO dispatcher, so every
     * use of this instance is wrapped in `synchronized`.
     */
    private val simpleDateFormatter = SimpleDateFormat(TIME_FORMAT, LocalePreferences.getDefaultAppLocale())
    /**
     * The pattern has no space before the marker, so `getTaskTimeLocalizedLabel` must strip that
     * space before parsing.
     */
    private val timeFormatter = USDateTimeFormatter.ofPattern(COMPLETED_BY_TIME_FORMAT)

    @Suppress("RedundantSuspendModifier")
    suspend fun mapTasks(tasks: List<BookingTask>, isVisitStarted: Boolean): List<TasksUiDto> = withContext(Dispatchers.IO) {
        // Tasks with no known validator or question type come back null and are dropped here.
        sortByOrder(tasks).mapNotNull { mapToUiDto(it, isVisitStarted) }
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun mapSubtasks(task: BookingTask): List<TasksUiDto> = withContext(Dispatchers.IO) {
        // Subtasks are mapped without `isVisitStarted`, so the flag stays null on their DTOs.
        val subTasks = task.getApplicableSubTasks(conditionalInteractor)
        sortByOrder(subTasks).mapNotNull { mapToUiDto(it) }
    }

    private fun sortByOrder(tasks: List<BaseTask>): List<BaseTask> {
        // Tasks without an order go last, and `sortedBy` is stable so ties keep their input order.
        // For example, orders [3, null, 1] become [1, 3, null].
        return tasks.sortedBy { it.order ?: Int.MAX_VALUE }
    }

    suspend fun mapToUiDto(task: BaseTask, isVisitStarted: Boolean? = null): TasksUiDto? = withContext(Dispatchers.IO) {
        val questionType = TaskQuestionType.getType(task.questionType)
        val taskType = TaskType.getType(task.taskType)

        // Without a validator there is no validation status to drive the footer and status, so the
        // task is logged and skipped.
        val validator = TasksValidationFactory.getValidator(task)
        if (validator == null) {
            getAppLogger().e(TAG, "Unable to map task to UI, unknown task validator for task id=${task.id}")

            return@withContext null
        }

        val validation = validator.validate(task)
        val taskId = task.id
        // For checkbox tasks `completedValue` is a list. Non-string entries are dropped, and any
        // other value gives an empty list.
        val selectedIdsForCheckbox = (task.completedValue as? List<*>)?.filterIsInstance<String>()?.toMutableList()
            ?: mutableListOf() // For CheckBox type this is a list of string
        // `completedValue` is compared with the same literal as `TASK_NOT_APPLICABLE`.
        val isNa = (task.completedValue == "N/A") || (task.isNA == true)

        // Only a string answer seeds the initial state. A list answer gives null here.
        val initialStateReportTasks = task.completedValue as? String

        val progressData = TaskProgressData(
            initialStateReportTasks,
            task.completedUnitId,
            selectedIdsForCheckbox,
            isNa
        )

        // Report Button is not being map from a response.questionType but from response.taskType
        val uiResult = if (taskType == TaskType.REPORT) {
            // This relies on the factory returning a `ReportTaskValidator` for REPORT tasks; any
            // other validator makes the cast throw.
            TasksUiDto.Report((validator as ReportTaskValidator).tasksRemaining, taskId, progressData)
        } else
            when (questionType) {
                TaskQuestionType.TEXT -> TasksUiDto.Text(task.allowNAValue, taskId, progressData)
                TaskQuestionType.NUMBER -> {
                    // When no unit was saved, the first unit is preselected. If the unit list is
                    // empty the selection stays null.
                    progressData.selectedId = progressData.selectedId ?: task.units.firstOrNull()?.id

                    TasksUiDto.Number(
                        task.allowNAValue, task.units,
                        validation is TaskValidationStatus.Invalid && validation.valueError,
                        taskId,
                        progressData
                    )
                }
                TaskQuestionType.CHECKBOX -> TasksUiDto.CheckBox(task.options ?: mutableListOf(), taskId, progressData)
                // Scale questions are shown with the same radio component.
                TaskQuestionType.SCALE,
                TaskQuestionType.RADIO -> TasksUiDto.Radio(task.options ?: mutableListOf(), taskId, progressData)
                // An unrecognised question type yields null, and the caller drops it.
                null -> null
            }

        // `apply` returns the DTO itself, or null when no variant was chosen.
        uiResult?.apply {
            this.isVisitStarted = isVisitStarted
            this.taskUiHeaderDto = getHeaderDto(task)
            this.taskUiFooterDto = getTaskFooter(task, validation)
            this.taskUiStatusDto = getStatusDto(validation)
            this.readyToSubmit = validation is TaskValidationStatus.Valid
        }
    }

    /**
     * @return Footer whose components are null when the footer is hidden, e.g. if valid[TaskValidationStatus.Valid.isNA].
     */
    private fun getTaskFooter(task: BaseTask, validationStatus: TaskValidationStatus): TaskUiFooterDto {
        // The footer is hidden until the task is touched, while the value itself is invalid, when
        // the task is validly marked N/A, and for tasks that are not `BookingTask`.
        val taskFooterVisible = validationStatus !is TaskValidationStatus.Untouched &&
                !(validationStatus is TaskValidationStatus.Invalid && validationStatus.valueError) &&
                !(validationStatus is TaskValidationStatus.Valid && validationStatus.isNA) &&
                task is BookingTask

        val timeDto = if (taskFooterVisible) {
            if (!task.hideOverrideTime) {
                val hasErrorState = if (validationStatus is TaskValidationStatus.Invalid) validationStatus.timeError else false
                val completedTime = task.completedTime
                // Without a completion time, "00:00" is shown to keep the UI format.
                val formattedTime = if (completedTime == null) "00:00" else synchronized(simpleDateFormatter) { simpleDateFormatter.format(completedTime) }

                // `hours` is on a 24-hour clock, while the text uses 12-hour "hh". Both 1 and 13
                // show as "01", so they take the singular label; for example, 13:05 gives "01:05
                // PM". A null time falls back to the plural label.
                val hours = completedTime?.hours
                val formatRes = if (hours == 1 || hours == 13) {
                    R.string.task_label_time_completed_template_singular
                } else {
                    R.string.task_label_time_completed_template_plural
                }

                TaskUiFooterComponentDto(formatRes, R.drawable.ic_task_time, formattedTime, hasErrorState)
            } else {
                null
            }
        } else {
            null
        }

        val durationDto = if (taskFooterVisible) {
            if (task.showDuration) {
                val hasErrorState = if (validationStatus is TaskValidationStatus.Invalid) validationStatus.durationError else false
                // Any fraction is dropped by `toLong`, so 12.7 shows as "12". A missing duration
                // shows as "0".
                val duration = task.completedDuration?.toLong()?.toString() ?: "0"

                TaskUiFooterComponentDto(R.string.task_label_duration, R.drawable.ic_task_duration, duration, hasErrorState)
            } else {
                null
            }
        } else {
            null
        }

        return TaskUiFooterDto(timeDto, durationDto)
    }

    /**
     * Instructions are joined one per line, and `trimEnd` removes the final newline, so ["a", "b"]
     * becomes "a\nb". Tasks that are not `BookingTask` get an empty string.
     */
    fun getHeaderDto(baseTask: BaseTask): TaskUiHeaderDto {
        return TaskUiHeaderDto(
            baseTask.header,
            (baseTask as? BookingTask)?.instructions?.joinToString(separator = "") { "$it\n" }?.trimEnd() ?: "",
            baseTask.taskTime,
            getTaskTimeLocalizedLabel(baseTask)
        )
    }

    /**
     * Returns null when there is no task time. Any parse failure is logged and also gives null,
     * and the header is still built.
     */
    private fun getTaskTimeLocalizedLabel(baseTask: BaseTask): Int? = try {
        baseTask.taskTime?.let {
            // Normalize "a. m."/"p. m." markers to AM/PM before parsing
            val time = LocalTime.parse(
                it.replace(" a. m.", "AM").replace(" p. m.", "PM").trim(),
                timeFormatter
            )

            // Hour 1 or 13 reads as "one o'clock", so it takes the singular template. For example,
            // "01:30 p. m." becomes "01:30PM", which parses to hour 13.
            when (time.hour) {
                1, 13 -> R.string.task_state_to_be_completed_template_singular

                else -> R.string.task_state_to_be_completed_template_plural
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "Failed to parse a task time value: ${baseTask.taskTime}")
        null
    }

    private fun getStatusDto(validationStatus: TaskValidationStatus): TaskUiStatusDto {
        return when (validationStatus) {
            is TaskValidationStatus.Invalid -> {
                // Only one message is shown: the first matching error in this order wins, so a
                // length error hides a time error.
                val message = when {
                    validationStatus.minLengthError != null -> R.string.task_state_invalid_min_length
                    validationStatus.maxLengthError != null -> R.string.task_state_invalid_max_length
                    validationStatus.timeError -> R.string.task_state_invalid_time
                    validationStatus.durationError -> R.string.task_state_invalid_duration
                    validationStatus.valueError -> R.string.task_state_invalid_value
                    else -> null
                }

                // This carries the length limit for the message text. The minimum is preferred
                // when both are set.
                val data: String? = validationStatus.minLengthError?.toString()
                    ?: validationStatus.maxLengthError?.toString()

                TaskUiStatusDto(message, data, R.drawable.ic_task_completion_failure, validationStatus)
            }

            // An untouched task shows no message or icon.
            TaskValidationStatus.Untouched -> {
                TaskUiStatusDto(null, null, null, validationStatus)
            }

            is TaskValidationStatus.Valid -> {
                TaskUiStatusDto(
                    R.string.task_state_ready_to_submit,
                    null,
                    R.drawable.ic_task_completion_success,
                    validationStatus
                )
            }
        }
    }
}

/**
 * This is the literal that `mapToUiDto` treats as a not-applicable answer.
 */
const val TASK_NOT_APPLICABLE = "N/A"
