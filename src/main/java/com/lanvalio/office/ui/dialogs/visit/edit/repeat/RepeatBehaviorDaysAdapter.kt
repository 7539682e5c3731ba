/*
 * Shows repeat-day chips in one RecyclerView list, with one view type for each RepeatDayChipUiDto
 * variant: month days, weekdays and the last-day option. getItemViewType maps each item to a
 * constant, onCreateViewHolder turns that constant into the matching holder, and onBindViewHolder
 * passes the item and the click callback to that holder, which casts the item back to its own
 * variant. All three holders inflate the same chip layout and differ only in their label and
 * width. The read-only flag is shared state that is copied into each holder when the holder is
 * created.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ItemRepeatBehaviorDayChipBinding

class RepeatBehaviorDaysAdapter(
    private val onChipClicked: (RepeatDayChipUiDto) -> Unit
) : ListAdapter<RepeatDayChipUiDto, RecyclerView.ViewHolder>(RepeatBehaviorDiffCallback()) {

    /**
     * Only onCreateViewHolder reads this flag, so it must be set before the list first creates
     * holders. Holders made earlier keep their chips enabled.
     */
    private var isReadOnly = false

    fun setReadOnly() {
        isReadOnly = true
    }

    /**
     * The view type follows the variant of the item at this position, which keeps the casts in
     * each holder's bind valid. For example, a Weekday item gives 1 and so gets a Weekday holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RepeatDayChipUiDto.Numeric -> VIEW_TYPE_NUMERIC
            is RepeatDayChipUiDto.Weekday -> VIEW_TYPE_WEEKDAY
            is RepeatDayChipUiDto.Special -> VIEW_TYPE_SPECIAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemRepeatBehaviorDayChipBinding.inflate(inflater, parent, false)

        // Any value other than the three constants fails at once. This can only happen if
        // getItemViewType and this mapping fall out of step.
        return when (viewType) {
            VIEW_TYPE_NUMERIC -> ViewHolder.Numeric(binding, isReadOnly)
            VIEW_TYPE_WEEKDAY -> ViewHolder.Weekday(binding, isReadOnly)
            VIEW_TYPE_SPECIAL -> ViewHolder.Special(binding, isReadOnly)
            else -> error("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ViewHolder subclasses.
        with(holder as ViewHolder) {
            val item = getItem(position)
            bind(item, onChipClicked)
        }
    }

    sealed class ViewHolder(
        protected val binding: ItemRepeatBehaviorDayChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract val isReadOnly: Boolean

        abstract fun bind(item: RepeatDayChipUiDto, onClick: (RepeatDayChipUiDto) -> Unit)

        class Numeric(
            binding: ItemRepeatBehaviorDayChipBinding,
            override val isReadOnly: Boolean
        ) : ViewHolder(binding) {
            override fun bind(item: RepeatDayChipUiDto, onClick: (RepeatDayChipUiDto) -> Unit) {
                val day = item as RepeatDayChipUiDto.Numeric
                binding.root.apply {
                    text = day.day.toString()
                    // The click listener below is still attached, but a disabled chip does not
                    // respond to taps, so read-only mode relies on isEnabled alone.
                    isEnabled = !isReadOnly
                    isSelected = day.isSelected
                    // The holder never changes isSelected itself. The chip shows a new state only
                    // when it is rebound with a new item.
                    setOnClickListener {
                        onClick(day)
                    }
                }
            }
        }

        class Weekday(
            binding: ItemRepeatBehaviorDayChipBinding,
            override val isReadOnly: Boolean
        ) : ViewHolder(binding) {
            override fun bind(item: RepeatDayChipUiDto, onClick: (RepeatDayChipUiDto) -> Unit) {
                val day = item as RepeatDayChipUiDto.Weekday
                binding.root.apply {
                    text = day.label
                    isEnabled = !isReadOnly
                    isSelected = day.isSelected
                    setOnClickListener {
                        onClick(day)
                    }
                }
            }
        }

        class Special(
            binding: ItemRepeatBehaviorDayChipBinding,
            override val isReadOnly: Boolean
        ) : ViewHolder(binding) {
            override fun bind(item: RepeatDayChipUiDto, onClick: (RepeatDayChipUiDto) -> Unit) {
                val day = item as RepeatDayChipUiDto.Special
                binding.root.apply {
                    // The width is forced to fill the parent on every bind, so the last-day chip
                    // spans the row. Holders are only reused for the same view type, so this width
                    // never carries over to numeric or weekday chips.
                    val layoutParams = this.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                    this.layoutParams = layoutParams

                    text = context.getString(day.labelResId)
                    isEnabled = !isReadOnly
                    isSelected = day.isSelected
                    setOnClickListener {
                        onClick(day)
                    }
                }
            }
        }
    }

    /**
     * These view type codes must stay distinct, and each must match a branch in
     * onCreateViewHolder.
     */
    companion object {
        const val VIEW_TYPE_NUMERIC: Int = 0
        const val VIEW_TYPE_WEEKDAY: Int = 1
        const val VIEW_TYPE_SPECIAL: Int = 2
    }
}
