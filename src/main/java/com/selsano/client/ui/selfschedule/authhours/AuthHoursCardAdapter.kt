/*
 * Shows a fixed list of AuthHoursCard items in a RecyclerView, choosing a normal or an error card
 * layout per item. getItemViewType maps each item's hasViolation to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the holder back by
 * that same type. The list is set once in the constructor, and the adapter never calls any notify
 * method itself.
 */
package com.selsano.client.ui.selfschedule.authhours

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.AuthHoursCardBinding
import com.selsano.client.databinding.AuthHoursErrorCardBinding
import com.selsano.client.model.dto.AuthHoursCard

class AuthHoursCardAdapter(val data: List<AuthHoursCard>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_NORMAL = 0
        private const val ITEM_ERROR = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType only returns ITEM_NORMAL or ITEM_ERROR, so the else branch, which falls
        // back to the error card, is reached only for other view types.
        return when (viewType) {
            ITEM_NORMAL -> AuthHoursCardViewHolder(
                AuthHoursCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            ITEM_ERROR -> AuthHoursErrorCardViewHolder(
                AuthHoursErrorCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            else -> AuthHoursErrorCardViewHolder(
                AuthHoursErrorCardBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The casts rely on itemViewType matching getItemViewType: an item with hasViolation true
        // gets type 1 and is bound by the error holder.
        when (holder.itemViewType) {
            ITEM_NORMAL -> (holder as AuthHoursCardViewHolder).bind(item)
            ITEM_ERROR -> (holder as AuthHoursErrorCardViewHolder).bind(item)
            else -> {}
        }
    }

    override fun getItemCount(): Int = data.size
    override fun getItemViewType(position: Int): Int = when (data[position].hasViolation) {
        true -> ITEM_ERROR
        false -> ITEM_NORMAL
    }
}
