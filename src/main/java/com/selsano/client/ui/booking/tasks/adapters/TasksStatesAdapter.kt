/*
 * Shows a single state view in place of the task list: either a no-tasks message or an
 * all-submitted confirmation. setTaskState stores the state and submits a one-item list, and
 * onCreateViewHolder reads the stored state to choose the holder. Passing null clears the list, so
 * nothing is shown.
 */
package com.selsano.client.ui.booking.tasks.adapters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selsano.client.mpluscare.R
import com.selsano.client.ui.booking.tasks.NoTasksAdapter
import com.selsano.core.ui.components.rv.AdapterConfiguration
import com.selsano.core.ui.components.rv.GenericErrorViewHolder
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString

internal class TasksStatesAdapter(
    adapterConfiguration: AdapterConfiguration
) : NoTasksAdapter(adapterConfiguration) {

    enum class TasksState {
        ALL_SUBMITTED, NO_TASKS
    }

    /**
     * This must be set before any holder is created, because onCreateViewHolder reads it. Reading
     * it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var tasksState: TasksState

    /**
     * viewType is ignored here. The kind of holder depends only on tasksState at the moment of
     * creation.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericErrorViewHolder = when (tasksState) {
        TasksState.ALL_SUBMITTED -> TasksSubmitted(parent)
        TasksState.NO_TASKS -> NoTasksViewHolder(parent)
    }.apply {
        // Layout styling runs once for each created holder. The texts and icons are set separately
        // in bindView.
        setupView(adapterConfiguration)
    }

    fun setTaskState(tasksState: TasksState?) {
        if (tasksState == null) {
            // A null list leaves the adapter empty, so no state view appears.
            submitList(null)
            return;
        }

        // This is assigned before submitList so that the state is already in place when a holder
        // is created for the new item.
        this.tasksState = tasksState
        // A single placeholder item so the state view gets shown
        submitList(arrayListOf(true))
    }

    /**
     * Inherits setupView from NoTasksViewHolder and only replaces the texts and icon, tinting both
     * the icon and the title green.
     */
    inner class TasksSubmitted(parent: ViewGroup) : NoTasksViewHolder(parent) {

        override fun bindView() {
            // Strings and drawables come from com.selsano.client.R, while colours and dimensions
            // come from the imported R.
            binding.title.text = binding.getString(com.selsano.client.R.string.task_state_title_all_submitted)
            binding.icon.setImageResource(com.selsano.client.R.drawable.ic_tasks_check)
            binding.icon.imageTintList =
                ColorStateList.valueOf(binding.getColor(R.color.green_500))
            binding.message.text =
                binding.getString(com.selsano.client.R.string.task_state_subtitle_all_submitted)
            binding.title.setTextColor(binding.getColor(R.color.green_500))
        }
    }

    open inner class NoTasksViewHolder(parent: ViewGroup) :
        GenericErrorViewHolder(parent) {
        override fun setupView(configuration: AdapterConfiguration) {
            binding.loadNextMonth.visibility = View.GONE
            binding.message.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
            // The icon is made square, with both sides set to task_v2_state_icon_size. The params
            // are assigned back so the new size takes effect.
            val params = (binding.icon.layoutParams as ConstraintLayout.LayoutParams)
            params.height = binding.icon.context.resources.getDimensionPixelSize(
                R.dimen.task_v2_state_icon_size
            )
            params.width = binding.icon.context.resources.getDimensionPixelSize(
                R.dimen.task_v2_state_icon_size
            )
            binding.icon.layoutParams = params
            // setTextSize with a plain float uses scaled pixels.
            binding.title.setTextSize(36f)
            binding.title.setTextColor(binding.getColor(configuration.primaryTextColour))
        }

        override fun bindView() {
            binding.title.text = binding.getString(com.selsano.client.R.string.task_list_no_tasks)
            binding.icon.setImageResource(com.selsano.client.R.drawable.ic_tasks_state_not_found)
            binding.message.text = binding.getString(com.selsano.client.R.string.task_state_no_visit)
        }
    }
}
