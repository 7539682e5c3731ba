/*
 * StickyHeaderItemDecoration calls this adapter with the position of the first attached child to
 * fill in its header.
 */
package com.selsano.core.ui.components.rv.stickyheader

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class StickyHeaderAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffItemCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffItemCallback) {

    abstract fun getHeaderText(position: Int, context: Context): String

    /**
     * Returns resource ids, background first and then text; null leaves the header's existing
     * colors in place.
     */
    open fun getBackgroundAndTextColors(position: Int): Pair<Int, Int>? = null
}
