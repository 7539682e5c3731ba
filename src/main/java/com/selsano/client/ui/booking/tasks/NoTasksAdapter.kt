/*
 * Shows a single "no tasks" row in a RecyclerView, or nothing. show clears the list and, when
 * asked, submits a one-item list. Its diff callback never matches two items, so every submission
 * counts as new content. Each created holder is styled once from the AdapterConfiguration in
 * setupView, and bindView then sets only the title text.
 */
package com.selsano.client.ui.booking.tasks

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.selsano.client.R
import com.selsano.core.ui.components.rv.AdapterConfiguration
import com.selsano.core.ui.components.rv.GenericErrorViewHolder
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString

internal open class NoTasksAdapter(val adapterConfiguration: AdapterConfiguration) :
    ListAdapter<Boolean, GenericErrorViewHolder>(
        object : DiffUtil.ItemCallback<Boolean>() {
            override fun areItemsTheSame(
                oldItem: Boolean,
                newItem: Boolean
            ) = false
            override fun areContentsTheSame(
                oldItem: Boolean,
                newItem: Boolean
            ) = false
        }
    ) {

    fun show(shouldShow: Boolean) {
        // Clearing first means a repeated show(true) still pushes a fresh list rather than being
        // treated as unchanged; show(false) stops at this empty state.
        submitList(null) // force the update
        if (shouldShow) {
            submitList(arrayListOf(true))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericErrorViewHolder =
        NoTasks(parent).apply {
            setupView(adapterConfiguration)
        }

    override fun onBindViewHolder(holder: GenericErrorViewHolder, position: Int) {
        holder.bindView()
    }

    class NoTasks(parent: ViewGroup) : GenericErrorViewHolder(parent) {
        /**
         * Hides the icon, message and load-next-month views so only the title remains, tinted with
         * the configured primary text colour.
         */
        override fun setupView(configuration: AdapterConfiguration) {
            with(binding) {
                loadNextMonth.visibility = View.GONE
                message.visibility = View.GONE
                icon.visibility = View.GONE
                title.setTextColor(getColor(configuration.primaryTextColour))
            }
        }

        override fun bindView() {
            binding.title.text = binding.getString(R.string.task_list_no_tasks)
        }
    }
}
