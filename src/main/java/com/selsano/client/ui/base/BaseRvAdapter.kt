/*
 * Holds an adapter's rows in a mutable list and notifies RecyclerView of changes by full
 * replacement, a computed diff, or a single append. Subclasses define identity and content
 * equality through the two open methods, which the inner diff callback uses during diffItems.
 */
package com.selsano.client.ui.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Deprecated("Use list adapter, it has built-in diff-util")
abstract class BaseRvAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items = ArrayList<T>()

    /**
     * Existing rows are announced as a removed range before the new range is inserted; an empty
     * list signals a full data-set change instead.
     */
    fun setItems(newItems: List<T>) {
        if (items.isNotEmpty()) {
            val len = items.size
            items.clear()
            notifyItemRangeRemoved(0, len)
        } else {
            items.clear()
            notifyDataSetChanged()
        }
        items.addAll(newItems)
        notifyItemRangeInserted(0, items.size)
    }

    fun diffItems(newItems: List<T>) {
        // The callback reads items as the old list, so the diff must be computed before items is
        // replaced below.
        val diffs = DiffUtilCallback(newItems)
        val diffResult = DiffUtil.calculateDiff(diffs)
        diffResult.dispatchUpdatesTo(this)
        items.clear()
        items.addAll(newItems)
    }

    fun addItem(item: T) {
        items.add(item)
        // The new row's position is the last index, e.g. 4 after appending to four rows.
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Override and return true if oldItem and newItem are the SAME object
     */
    open fun areItemsTheSame(oldItem: T, newItem: T): Boolean = (oldItem === newItem)

    /**
     * Override and return true if oldItem and newItem contents are the SAME
     */
    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = (oldItem === newItem)

    inner class DiffUtilCallback(val newItems: List<T>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = items.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@BaseRvAdapter.areItemsTheSame(this@BaseRvAdapter.items[oldItemPosition], newItems[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            this@BaseRvAdapter.areContentsTheSame(this@BaseRvAdapter.items[oldItemPosition], newItems[newItemPosition])

    }
}
