/*
 * Binds an agenda day-header row. It picks the colors by whether the header is for today and takes
 * the text from a string resource or a ready-made label.
 */
package com.selsano.family.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.family.model.local.data.agenda.AgendaUiDto
import com.lanvalio.features.family.R
import com.lanvalio.features.family.databinding.ItemAgendaHeaderBinding

class AgendaHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemAgendaHeaderBinding.bind(itemView)

    fun bindView(data: AgendaUiDto.HeaderView) {
        data.run {
            // Today's header gets the blue background with white text, and every other day gets
            // light grey with dark grey text.
            val backgroundColor =
                if (headerLabelDto.isToday) R.color.family_maven_blue else R.color.family_very_light_grey
            val textColor =
                if (headerLabelDto.isToday) R.color.family_white else R.color.family_dark_grey

            val date = headerLabelDto.run {
                when {
                    // A resource id takes priority over the plain label, and when both are null
                    // the header shows empty text.
                    labelRes != null -> binding.date.context.getString(labelRes)
                    label != null -> label
                    else -> ""
                }
            }

            binding.date.apply {
                text = date
                // The colors are resource ids, so they are resolved through the view's context
                // before being applied.
                setBackgroundColor(context.getColor(backgroundColor))
                setTextColor(context.getColor(textColor))
            }
        }
    }
}
