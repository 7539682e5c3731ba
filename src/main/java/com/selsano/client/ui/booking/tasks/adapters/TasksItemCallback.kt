package com.selsano.client.ui.booking.tasks.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selsano.client.model.dto.booking.tasks.TasksUiDto

/**
 * A task row is the same item when it shows the same task; its contents are the same when the
 * data class fields are equal.
 */
internal class TasksItemCallback : DiffUtil.ItemCallback<TasksUiDto>() {
    override fun areItemsTheSame(oldItem: TasksUiDto, newItem: TasksUiDto): Boolean =
        oldItem::class == newItem::class && oldItem.taskId == newItem.taskId

    override fun areContentsTheSame(oldItem: TasksUiDto, newItem: TasksUiDto): Boolean =
        oldItem == newItem
}
