/*
 * Adapter for a single loading-spinner row: show(true) leaves its list with one element and
 * show(false) leaves it empty. The indicator colour is set once per holder from the configuration.
 * Binding does nothing because the row carries no data.
 */
package com.selsano.core.ui.components.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ItemProgressStateBinding
import com.selsano.core.ui.ext.getColor

class ProgressAdapter(
    private val configuration: AdapterConfiguration = AdapterConfiguration()
) : ListAdapter<Boolean, ProgressAdapter.ProgressViewHolder>(
    object : DiffUtil.ItemCallback<Boolean>() {
        /**
         * Only true is ever submitted, so value equality is enough to identify the row.
         */
        override fun areItemsTheSame(oldItem: Boolean, newItem: Boolean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Boolean, newItem: Boolean): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        return ProgressViewHolder(
            parent.inflateRvView(R.layout.item_progress_state)
        ).apply {
            binding.progress.setIndicatorColor(binding.getColor(configuration.tintColour))
        }
    }

    // Uses the layout id as the view type instead of the default 0.
    override fun getItemViewType(position: Int): Int = R.layout.item_progress_state

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
    }

    fun show(show: Boolean) {
        // Clearing first means show(true) while already shown removes and re-adds the row instead
        // of diffing it as unchanged. With a null current list, ListAdapter applies the next list
        // at once, so both steps take effect immediately.
        submitList(null)
        if (show) {
            submitList(arrayListOf(true))
        }
    }

    inner class ProgressViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemProgressStateBinding.bind(itemView)
    }
}
