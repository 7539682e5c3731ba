package com.lanvalio.office.ui.messages.unicom

import androidx.recyclerview.widget.DiffUtil
import com.lanvalio.office.model.dto.messages.UnicomContactDto

/**
 * A contact is the same item when its thread is the same; any change of name, subtitle or avatar
 * rebinds the row.
 */
class UnicomContactDtoDiffer : DiffUtil.ItemCallback<UnicomContactDto>() {

    override fun areItemsTheSame(oldItem: UnicomContactDto, newItem: UnicomContactDto): Boolean {
        return oldItem.threadId == newItem.threadId
    }

    override fun areContentsTheSame(oldItem: UnicomContactDto, newItem: UnicomContactDto): Boolean {
        return oldItem == newItem
    }
}
