/*
 * Shows a row of selectable day cells in a RecyclerView, one per DatePickerItem, and reports a
 * tapped cell through the onSelected callback. The list adapter diffs new lists by date for
 * identity and by equality for contents, so only changed days are rebound. Cells share two colour
 * state lists that start from design-system selectors; setColors swaps them and rebinds every
 * cell. Each cell's activated and enabled states are what those colour lists can resolve against.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selsano.client.util.ext.inflateRvView
import com.selsano.core.designsystem.R
import com.lanvalio.features.shared.databinding.ItemDateBinding

class DatePickerRvAdapter(context: Context, val onSelected: (DatePickerItem) -> Unit) :
    ListAdapter<DatePickerItem, DatePickerRvAdapter.DatePickerRvViewHolder>(object :
        DiffUtil.ItemCallback<DatePickerItem>() {

        /**
         * Two items count as the same cell when their dates match via isEqual, so a new event for
         * the same day is a content change, not a move.
         */
        override fun areItemsTheSame(
            oldItem: DatePickerItem,
            newItem: DatePickerItem
        ): Boolean = oldItem.date.isEqual(newItem.date)

        override fun areContentsTheSame(
            oldItem: DatePickerItem,
            newItem: DatePickerItem
        ): Boolean = oldItem == newItem

    }) {
    private var surfaceColor: ColorStateList =
        context.getColorStateList(R.color.date_picker_card_color_selector)
    private var onSurfaceColor: ColorStateList =
        context.getColorStateList(R.color.date_picker_text_color_selector)
    // When true, the surface colour goes to the card's foreground tint instead of its background.
    private var useLegacyMode = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerRvViewHolder =
        parent.inflateRvView(com.lanvalio.features.shared.R.layout.item_date).let(::DatePickerRvViewHolder)

    override fun onBindViewHolder(holder: DatePickerRvViewHolder, position: Int) {
        holder.bindView(currentList[position])
    }

    fun setColors(surfaceColor: ColorStateList, onSurfaceColor: ColorStateList, useLegacyMode: Boolean){
        this.onSurfaceColor = onSurfaceColor
        this.surfaceColor = surfaceColor
        this.useLegacyMode = useLegacyMode
        // A whole-list refresh is needed because the colours are not part of the items, so
        // DiffUtil would see no change.
        notifyDataSetChanged()
    }

    inner class DatePickerRvViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemDateBinding.bind(itemView)
        fun bindView(data: DatePickerItem) {
            val event = data.event
            with(data) {
                with(binding) {
                    dayNumber.apply {
                        text = date.dayOfMonth.toString()
                        // isActivated marks the selection and isEnabled marks the day being within
                        // range; the colour state lists can pick their colour from these states.
                        isActivated = event.isSelected
                        isEnabled = event.withinRange
                        setTextColor(onSurfaceColor)
                    }
                    indicators.apply {
                        val icon = event.indicatorRes
                        isActivated = event.isSelected
                        isEnabled = event.withinRange

                        // Clearing the drawable when there is no indicator stops a recycled holder
                        // from showing the previous day's icon.
                        if(icon != null)
                            setImageResource(icon)
                        else
                            setImageDrawable(null)
                        imageTintList = onSurfaceColor
                    }
                    container.apply {
                        // Legacy mode tints the foreground instead of the card background
                        if(!useLegacyMode)
                            setCardBackgroundColor(surfaceColor)
                        else
                            foregroundTintList = surfaceColor
                        isChecked = event.isSelected
                        setOnClickListener {
                            // The click passes the item bound at this moment; a later rebind
                            // replaces the listener.
                            this@DatePickerRvAdapter.onSelected.invoke(data)
                        }
                    }
                }
            }
        }
    }
}
