/*
 * Deprecated adapter showing one no-data row per legacy error item, each naming a month and
 * offering to load the next one. Items are matched by visitsMonth and redrawn when equals reports
 * a difference. Each holder gets the single no-argument callback when it is created, so the button
 * does not say which row was clicked. bindData reapplies texts and colours from the configuration
 * on every bind.
 */
package com.selsano.core.ui.components.rv

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.model.dto.rv.LegacyUiAdapterErrorState.NoDataErrorLegacy
import com.selsano.core.ui.R
import com.selsano.core.ui.databinding.ViewNoDataStateBinding
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

@Deprecated(message = "Use ErrorStateAdapter")
class NoDataAdapter(
    private val adapterConfigurations: AdapterConfigurations.NoDataAdapterConfiguration,
    private val appLocale: Locale,
    private val loadNextMonthClickListener: () -> Unit
) : ListAdapter<NoDataErrorLegacy, NoDataAdapter.NoDataViewHolder>(
    object : DiffUtil.ItemCallback<NoDataErrorLegacy>() {
        /**
         * Rows with the same month count as the same item, so a changed item for that month is
         * animated as an update rather than a remove and insert.
         */
        override fun areItemsTheSame(
            oldItem: NoDataErrorLegacy,
            newItem: NoDataErrorLegacy
        ): Boolean {
            return oldItem.visitsMonth == newItem.visitsMonth
        }

        override fun areContentsTheSame(
            oldItem: NoDataErrorLegacy,
            newItem: NoDataErrorLegacy
        ): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoDataViewHolder {
        // Attached once per holder; the callback takes no item, so rebinding a holder needs no
        // rewiring.
        return NoDataViewHolder(parent.inflateRvView(R.layout.view_no_data_state)).apply {
            setLoadNextMonthListener(loadNextMonthClickListener)
        }
    }

    override fun onBindViewHolder(holder: NoDataViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    inner class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ViewNoDataStateBinding.bind(itemView)

        fun bindData(item: NoDataErrorLegacy) {
            // Here tintColour is applied directly as a colour value and is not resolved from a
            // resource.
            binding.message.text = adapterConfigurations.defaultMessage
            binding.title.setTextColor(adapterConfigurations.tintColour)

            // The year is shown only when it differs from the current year. A month of this year
            // gives just its full name, while any other year gives the name, a comma and the year,
            // which then fills defaultTitle's placeholder.
            val monthYearString = if (item.visitsMonth.year != YearMonth.now().year)
                "${
                    item.visitsMonth.month.getDisplayName(
                        TextStyle.FULL,
                        appLocale
                    )
                }, ${item.visitsMonth.year}"
            else
                item.visitsMonth.month.getDisplayName(TextStyle.FULL, appLocale)
            binding.title.text =
                String.format(adapterConfigurations.defaultTitle, monthYearString)
            binding.message.setTextColor(adapterConfigurations.tintColour)
            binding.icon.setColorFilter(adapterConfigurations.tintColour)
            // Set on every bind, so the button shows whatever the layout's default visibility is.
            binding.loadNextMonth.apply {
                visibility = View.VISIBLE
                setBackgroundColor(adapterConfigurations.tintColour)
            }
        }

        fun setLoadNextMonthListener(loadNextMonthClickListener: () -> Unit) {
            binding.loadNextMonth.setOnClickListener {
                loadNextMonthClickListener()
            }
        }
    }
}
