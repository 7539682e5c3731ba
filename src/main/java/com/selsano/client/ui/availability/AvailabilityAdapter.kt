/*
 * Shows a list of daily availability ranges, each with a start time, an end time, a delete button
 * and an optional error message. Taps on the time fields are reported to the caller as start-time
 * or end-time events. Delete taps remove the row locally and then notify the caller. The caller
 * pushes edited entries back through updateItem and switches the shared read-only flag through
 * setReadOnly.
 */
package com.selsano.client.ui.availability

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.R
import com.selsano.client.databinding.ListItemAvailabilityRangeBinding
import com.selsano.client.model.dto.availability.DailyAvailabilityDto
import com.selsano.client.ui.base.BaseRvAdapter
import com.selsano.client.util.ext.inflateRvView

class AvailabilityAdapter(
    private val clickListener: AvailabilityClickListener,
    private val deleteListener: AvailabilityDeleteListener,
) : BaseRvAdapter<DailyAvailabilityDto, AvailabilityAdapter.AvailabilityViewHolder>() {

    fun interface AvailabilityClickListener {
        fun onClick(availabilityModifyClickEvent: AvailabilityModifyClickEvent)
    }

    fun interface AvailabilityDeleteListener {
        fun onDelete(dailyAvailabilityDto: DailyAvailabilityDto)
    }

    /**
     * Read by every bindView call, so a change only reaches visible rows after they are rebound.
     */
    private var isReadOnly: Boolean = false

    /**
     * The entry is removed from the list before notifyItemRemoved, so RecyclerView sees the new
     * item count when it animates. The listener runs last and receives the removed entry.
     */
    private fun deleteItem(dailyAvailabilityDto: DailyAvailabilityDto) {
        val index = items.indexOf(dailyAvailabilityDto)
        items.remove(dailyAvailabilityDto)
        notifyItemRemoved(index)
        deleteListener.onDelete(dailyAvailabilityDto)
    }

    fun updateItem(dailyAvailabilityDto: DailyAvailabilityDto) {
        // Matches on objectID rather than equality, so an edited copy replaces the entry it came
        // from. The entry must already be in the list: indexOfFirst returns -1 otherwise and the
        // assignment fails.
        val index = items.indexOfFirst { it.objectID == dailyAvailabilityDto.objectID }
        items[index] = dailyAvailabilityDto
        notifyItemChanged(index)
    }

    inner class AvailabilityViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = ListItemAvailabilityRangeBinding.bind(itemView)

        fun bindView(dailyAvailabilityDto: DailyAvailabilityDto) {
            // Each time falls back to the nested dailyAvailability value when the entry's own
            // value is null.
            binding.startDateTxt.text = dailyAvailabilityDto.startTime
                ?: dailyAvailabilityDto.dailyAvailability?.startTime
            binding.endDateTxt.text =
                dailyAvailabilityDto.endTime ?: dailyAvailabilityDto.dailyAvailability?.endTime

            binding.startDateContainer.isEnabled = isReadOnly
            binding.endDateContainer.isEnabled = isReadOnly
            binding.deleteBtn.isVisible = isReadOnly

            // TYPE_NULL stops a keyboard from opening, so a tap only reaches the container's click
            // listener.
            binding.startDateTxt.inputType = InputType.TYPE_NULL
            binding.endDateTxt.inputType = InputType.TYPE_NULL

            // Listeners are set again on every bind because holders are reused. Each lambda
            // captures the entry of this bind, so events always carry the row's current data.
            binding.endDateContainer.setOnClickListener {
                clickListener.onClick(AvailabilityModifyClickEvent.EndTimeClick(dailyAvailabilityDto))
            }
            binding.startDateContainer.setOnClickListener {
                clickListener.onClick(AvailabilityModifyClickEvent.StartTimeClick(dailyAvailabilityDto))
            }
            binding.deleteBtn.setOnClickListener {
                deleteItem(dailyAvailabilityDto)
            }

            val errorRes = dailyAvailabilityDto.errorRes

            val strokeColor = binding.root.context.getColor(
                if (errorRes != null) com.selsano.client.mpluscare.R.color.red
                else com.selsano.client.mpluscare.R.color.darker_gray
            )

            // The text is cleared when there is no error, because a recycled view would otherwise
            // keep the previous row's message.
            if (errorRes == null) {
                binding.errorTxt.text = null
            } else {
                binding.errorTxt.text = binding.root.context.getString(errorRes)
            }

            // Both containers share one stroke color: red when errorRes is set, dark gray
            // otherwise.
            binding.endDateContainer.setStrokeColor(strokeColor)
            binding.startDateContainer.setStrokeColor(strokeColor)

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): AvailabilityViewHolder = AvailabilityViewHolder(
        itemView = parent.inflateRvView(R.layout.list_item_availability_range)
    )

    override fun onBindViewHolder(
        holder: AvailabilityViewHolder,
        position: Int,
    ) = holder.bindView(items[position])

    fun setReadOnly(readOnly: Boolean) {
        isReadOnly = readOnly
        // Rebinds every row so the new flag is applied to all visible holders.
        notifyDataSetChanged()
    }


    /**
     * Both subtypes pass the entry up to the base property, so a listener reads
     * event.dailyAvailabilityDto without casting. The subtype only says which time was tapped.
     */
    sealed class AvailabilityModifyClickEvent(val dailyAvailabilityDto: DailyAvailabilityDto) {
        data class StartTimeClick(private val _dailyAvailabilityDto: DailyAvailabilityDto) :
            AvailabilityModifyClickEvent(_dailyAvailabilityDto)

        data class EndTimeClick(private val _dailyAvailabilityDto: DailyAvailabilityDto) :
            AvailabilityModifyClickEvent(_dailyAvailabilityDto)

    }

}
