/*
 * Binds a normal authorization-hours card, setting the top text from the item's authText and the
 * bottom text from its bottomText.
 */
package com.selsano.client.ui.selfschedule.authhours

import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.AuthHoursCardBinding
import com.selsano.client.model.dto.AuthHoursCard

class AuthHoursCardViewHolder(private val binding: AuthHoursCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AuthHoursCard) {
        binding.authHoursCardTopText.setText(item.authText)
        binding.authHoursCardBottomText.setText(item.bottomText)
    }
}
