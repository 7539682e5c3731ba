/*
 * Binds a violation card by formatting the item's error string resource with its parameter,
 * parsing the result as HTML in legacy mode (flag 0), and setting the bottom text.
 */
package com.selsano.client.ui.selfschedule.authhours

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.databinding.AuthHoursErrorCardBinding
import com.selsano.client.model.dto.AuthHoursCard

class AuthHoursErrorCardViewHolder(private val binding: AuthHoursErrorCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    // The error text resource is HTML-formatted.
    fun bind(item: AuthHoursCard) {
        // With a null errorTextResId the top text is not set, so it keeps whatever this holder
        // last showed.
        if (item.errorTextResId != null) {
            val span = itemView.context.getString(item.errorTextResId, item.errorTextParam)
            binding.authHoursErrorCardTopText.setText(HtmlCompat.fromHtml(span, 0))
        }
        binding.authHoursErrorCardBottomText.setText(item.bottomText)
    }
}
