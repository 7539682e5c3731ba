package com.selsano.client.ui.auth.selector

import androidx.recyclerview.widget.DiffUtil
import com.selsano.client.model.dto.auth.LoginAccountTypeDto

/**
 * An account is the same item when its type and token match (the data classes' equality).
 */
class Differ : DiffUtil.ItemCallback<LoginAccountTypeDto>() {
    override fun areItemsTheSame(oldItem: LoginAccountTypeDto, newItem: LoginAccountTypeDto): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: LoginAccountTypeDto, newItem: LoginAccountTypeDto): Boolean =
        oldItem == newItem
}
