/*
 * Renders VivCalendarDayItem values as day cells in a RecyclerView through ListAdapter, which
 * diffs each submitted list with VivCalendarDiffUtilCallback. Each holder gets its click listener
 * once, when it is created. Every bind reapplies the shared style tints and sets the checked,
 * activated and selected states from the item. updateStyle swaps the mutable style and rebinds
 * every position.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.lanvalio.features.shared.databinding.ItemCalendarDateV2Binding
import java.time.LocalDate

class VivCalendarAdapter(
    defaultStyle: VivCalendarStyle,
    val onSelected: (VivCalendarDayItem) -> Unit,
) : ListAdapter<VivCalendarDayItem, VivCalendarAdapter.DatePickerRvViewHolder>(VivCalendarDiffUtilCallback()) {

    private var style: VivCalendarStyle = defaultStyle

    /**
     * Read once when the adapter is built, so bindData compares each cell's date with this one
     * value for the adapter's whole lifetime.
     */
    private val today = LocalDate.now()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerRvViewHolder {
        val binding = ItemCalendarDateV2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // The listener is set once per holder here; onBindViewHolder only calls bindData, which
        // applies the current style tints.
        return DatePickerRvViewHolder(binding = binding).apply {
            bindView()
        }
    }

    override fun onBindViewHolder(holder: DatePickerRvViewHolder, position: Int) {
        val model = getItem(position)
        holder.bindData(model)
    }

    fun updateStyle(style: VivCalendarStyle) {
        this.style = style
        // Rebinding every position is what applies the new tints, because bindData reads style
        // only when it runs.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class DatePickerRvViewHolder(
        private val binding: ItemCalendarDateV2Binding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindView() {
            binding.root.setOnClickListener {
                // The tap is dropped when the holder has no adapter position, for example while
                // its item is being removed; otherwise the item at the current position is
                // reported.
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    onSelected(getItem(position))
                }
            }
        }

        fun bindData(data: VivCalendarDayItem) {
            binding.root.foregroundTintList = style.foregroundColor
            binding.dayNumber.setTextColor(style.onSurfaceColor)
            binding.indicators.imageTintList = style.onSurfaceColor

            binding.root.isChecked = data.isSelected
            binding.root.isActivated = data.isWithinCurrentMonth

            binding.dayNumber.apply {
                // Today's number is always both activated and selected, even when that day is
                // outside the month or not chosen.
                if (data.date == today) {
                    isActivated = true
                    isSelected = true
                } else {
                    isActivated = data.isWithinCurrentMonth
                    isSelected = data.isSelected
                }
            }
            binding.dayNumber.text = data.date.dayOfMonth.toString()

            binding.indicators.apply {
                isActivated = data.isWithinCurrentMonth
                isSelected = data.isSelected
                setImageResource(
                    when (data.eventsCount) {
                        0 -> 0
                        1 -> R.drawable.ic_datepicker_indicators_single
                        2 -> R.drawable.ic_datepicker_indicators_double
                        else -> R.drawable.ic_datepicker_indicators_triple
                    },
                )
            }
        }
    }
}
