/*
 * Models one booking task as one of five input kinds, each forwarding its id and progress object
 * to this shared base. Header, footer, status and the flags are set after construction, and
 * progress is changed in place, not by copying.
 */
package com.selsano.client.model.dto.booking.tasks

import com.selsano.client.model.network.responses.tasks.BookingTaskOption
import com.selsano.client.model.network.responses.tasks.BookingTaskUnit

sealed class TasksUiDto(
    val taskId: String,
    val taskProgressData: TaskProgressData
) {
    /**
     * Reading these before assignment throws UninitializedPropertyAccessException; as body
     * properties they are left out of the subclasses' equals and copy.
     */
    lateinit var taskUiHeaderDto: TaskUiHeaderDto
    lateinit var taskUiFooterDto: TaskUiFooterDto
    lateinit var taskUiStatusDto: TaskUiStatusDto
    var readyToSubmit = false
    var isVisitStarted: Boolean? = null

    data class Text(
        val allowNonApplicable: Boolean,
        private val _taskId: String,
        private val _taskProgressData: TaskProgressData
    ) : TasksUiDto(_taskId, _taskProgressData)

    data class Number(
        val allowNonApplicable: Boolean,
        val units: List<BookingTaskUnit>,
        val dataValidationError: Boolean,
        private val _taskId: String,
        private val _taskProgressData: TaskProgressData
    ) : TasksUiDto(_taskId, _taskProgressData)

    data class CheckBox(
        val options: List<BookingTaskOption>,
        private val _taskId: String,
        private val _taskProgressData: TaskProgressData
    ) : TasksUiDto(_taskId, _taskProgressData)

    data class Report(
        val remainingSubtasks: Int,
        private val _taskId: String,
        private val _taskProgressData: TaskProgressData
    ) : TasksUiDto(_taskId, _taskProgressData)

    data class Radio(
        val options: List<BookingTaskOption>,
        private val _taskId: String,
        private val _taskProgressData: TaskProgressData
    ) : TasksUiDto(_taskId, _taskProgressData)

    /**
     * The block runs with the progress object as receiver, so a copied subclass, which holds the
     * same object, sees the change too.
     */
    fun updateTaskProgress(predicate: TaskProgressData.() -> Unit) {
        predicate(taskProgressData)
    }

    fun updateCheckboxProgress(checkedOptionId: String, isChecked: Boolean) {
        // Ticking adds the option id and unticking removes it.
        updateTaskProgress {
            val selectedOptions = this.selectedOptions
            if (isChecked) selectedOptions.add(checkedOptionId)
            else selectedOptions.remove(checkedOptionId)
        }
    }
}
