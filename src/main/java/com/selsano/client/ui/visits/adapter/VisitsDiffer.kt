/*
 * Tells the list differ how to match visit rows: items with equal visit dates are the same item,
 * and their contents are unchanged only when they are equal objects.
 */
package com.selsano.client.ui.visits.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selsano.client.model.dto.visits.VisitUiDto

class VisitsDiffer: DiffUtil.ItemCallback<VisitUiDto>() {
    override fun areItemsTheSame(oldItem: VisitUiDto, newItem: VisitUiDto): Boolean {
        return oldItem.getVisitDate().isEqual(newItem.getVisitDate())
    }

    override fun areContentsTheSame(oldItem: VisitUiDto, newItem: VisitUiDto): Boolean {
        return oldItem == newItem
    }
}
