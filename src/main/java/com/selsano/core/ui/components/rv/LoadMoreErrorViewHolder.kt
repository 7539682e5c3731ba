/*
 * Row for a month with no data that offers to load the next month. setupView tints the title,
 * message, icon and button, and bindView fills in the texts and remembers the item. The click
 * listener then reports that remembered item.
 */
package com.selsano.core.ui.components.rv

import android.view.View
import com.selsano.core.model.dto.rv.UiAdapterErrorState
import com.selsano.core.ui.databinding.ViewNoDataStateBinding
import com.selsano.core.ui.ext.getColor
import com.selsano.core.ui.ext.getString
import java.time.format.TextStyle
import java.util.Locale

class LoadMoreErrorViewHolder(
    itemView: View
) : ErrorViewHolder(itemView) {
    private val binding = ViewNoDataStateBinding.bind(itemView)
    /**
     * Read at click time, so a listener attached once reports whichever item is currently bound. A
     * click before the first bindView does nothing.
     */
    private var error: UiAdapterErrorState.NoData? = null

    override fun setupView(configuration: AdapterConfiguration) {
        // tintColour is a colour resource, resolved through getColor for each view.
        binding.message.setTextColor(
            binding.getColor(configuration.tintColour)
        )
        binding.icon.setColorFilter(binding.getColor(configuration.tintColour))
        binding.loadNextMonth.setBackgroundColor(
            binding.getColor(configuration.tintColour)
        )
        binding.title.setTextColor(
            binding.getColor(configuration.tintColour)
        )
    }

    fun bindView(
        item: UiAdapterErrorState.NoData,
        locale: Locale
    ) {
        this.error = item
        binding.message.text = binding.getString(item.description)
        // The title resource is a format string whose placeholder receives the month's full name
        // in the given locale.
        binding.title.text = String.format(
            binding.getString(item.title),
            item.month.month.getDisplayName(TextStyle.FULL, locale)
        )
    }

    fun setLoadNextMonthListener(
        loadNextMonthClickListener: (UiAdapterErrorState.NoData) -> Unit
    ) {
        binding.loadNextMonth.setOnClickListener {
            error?.let(loadNextMonthClickListener)
        }
    }
}
