/*
 * Shows the address and time sections of an EVV record as two kinds of row, choosing the layout
 * from the item's subtype and letting EVVDetailsDiffCallback decide which rows changed. Click
 * listeners for time rows are attached once per view holder and look up the current item by
 * adapter position when tapped, while bindData only fills in views. The adapter-level isEditable
 * flag is shared by both time-row listeners, so once disableEditing is called, tapping the
 * approved time or the unverified reason does nothing.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemEvvAddressBinding
import com.lanvalio.feature.office.databinding.ListItemEvvTimeBinding
import com.lanvalio.office.model.dto.evv.EVVDetailsSectionUiDto
import core.common.MapUtils

/**
 * Shows the address and time sections of an EVV record.
 */
class EVVDetailsAdapter(
    private val timePickerListener: (EVVDetailsSectionUiDto.Time.UpdatableTimeSection) -> Unit,
    private val unverifiedReasonPickerListener: (EVVDetailsSectionUiDto.Time.UnverifiedReasonSection) -> Unit
) :
    ListAdapter<EVVDetailsSectionUiDto, RecyclerView.ViewHolder>(EVVDetailsDiffCallback()) {

    /**
     * This is read when a row is tapped, not when it is bound, so disabling takes effect on rows
     * already on screen without rebinding them.
     */
    private var isEditable: Boolean = true

    /**
     * This only turns editing off; nothing in this class turns it back on.
     */
    fun disableEditing() {
        isEditable = false
    }

    /**
     * The when has no else branch, so it compiles only while Address and Time cover every subtype,
     * and each new subtype needs a view type here and a layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is EVVDetailsSectionUiDto.Address -> ADDRESS_VIEW_TYPE
            is EVVDetailsSectionUiDto.Time -> TIME_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the two constants returned by getItemViewType should arrive here, so any other
        // value throws.
        return when (viewType) {
            ADDRESS_VIEW_TYPE -> {
                val binding = ListItemEvvAddressBinding.inflate(inflater, parent, false)
                AddressViewHolder(binding)
            }
            TIME_VIEW_TYPE -> {
                val binding = ListItemEvvTimeBinding.inflate(inflater, parent, false)
                val viewHolder = TimeViewHolder(binding)

                // The listener is set once for each holder, so it must read the holder's position
                // when tapped instead of capturing an item, which would go stale after the holder
                // is recycled.
                binding.approvedTimeContainer.setOnClickListener {
                    if (!isEditable) return@setOnClickListener

                    val position = viewHolder.bindingAdapterPosition
                    // The position is NO_POSITION while the row is not bound to an adapter
                    // position, for example during removal, and getItem would then be called with
                    // -1.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The cast holds because only holders created for TIME_VIEW_TYPE get this
                    // listener, and that view type is chosen only for Time items.
                    val timeItem = getItem(position) as EVVDetailsSectionUiDto.Time
                    val approvedTime = timeItem.approvedTime
                    // Both the adapter flag and the item's own flag must allow editing, and a null
                    // approved time means its container is hidden anyway.
                    if (approvedTime?.isEditable == true) {
                        timePickerListener.invoke(approvedTime)
                    }
                }

                binding.unverifiedReasonContainer.setOnClickListener {
                    if (!isEditable) return@setOnClickListener

                    val position = viewHolder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val timeItem = getItem(position) as EVVDetailsSectionUiDto.Time
                    // Unlike the approved time, the reason has no item-level editable check here,
                    // so only the adapter flag and its presence gate the picker.
                    timeItem.unverifiedTimeReason?.let {
                        unverifiedReasonPickerListener.invoke(it)
                    }
                }
                viewHolder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiModel = getItem(position)
        // If the holder and item types ever disagree, neither branch matches and the row is left
        // unbound without an error.
        when {
            holder is AddressViewHolder && uiModel is EVVDetailsSectionUiDto.Address ->
                holder.bindData(uiModel)
            holder is TimeViewHolder && uiModel is EVVDetailsSectionUiDto.Time ->
                holder.bindData(uiModel)
        }
    }

    private inner class AddressViewHolder(private val binding: ListItemEvvAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: EVVDetailsSectionUiDto.Address) {
            binding.formattedAddress.text = data.formattedAddress
            binding.addressType.text = data.addressType

            // The listener is replaced on every bind so that it opens the address of the item
            // currently shown.
            binding.viewInMapContainer.setOnClickListener {
                MapUtils.openGoogleMaps(binding.root.context, data.intentAddress)
            }
        }
    }

    private inner class TimeViewHolder(private val binding: ListItemEvvTimeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: EVVDetailsSectionUiDto.Time) {
            val context = binding.root.context
            with(data) {
                binding.header.setLabel(data.headerLabel)

                with(scheduledTime) {
                    binding.scheduledTimeLabel.setText(labelResId)
                    binding.scheduledTimeLabel.setIconRes(labelIconResId)
                    binding.scheduledTimeValue.text = value
                }
                // Holders are recycled, so both the present and the null branch set the
                // container's visibility; otherwise a row could keep a container shown for an
                // earlier item.
                approvedTime?.let {
                    binding.approvedTimeLabel.setText(it.labelResId)
                    binding.approvedTimeLabel.setIconRes(it.labelIconResId)
                    binding.approvedTimeValue.text = it.value
                    binding.approvedTimeValue.setTextColor(
                        context.getColorStateList(it.valueColorStateListResId)
                    )
                    binding.approvedTimeNextDayValue.text = it.nextDayString
                    // When nextDayString is null, the next-day label is hidden and its text is
                    // cleared.
                    binding.approvedTimeNextDayValue.isVisible = it.nextDayString != null
                    binding.approvedTimeContainer.isVisible = true
                } ?: run {
                    binding.approvedTimeContainer.isVisible = false
                }

                with(data.appVerifiedTime) {
                    binding.appVerifiedTimeLabel.setText(labelResId)
                    binding.appVerifiedTimeLabel.setIconRes(labelIconResId)
                    binding.appVerifiedTimeValue.text = value
                }

                // As with the approved time, each branch sets visibility explicitly because of
                // recycling.
                unverifiedTimeReason?.let {
                    binding.unverifiedReasonContainer.isVisible = true
                    binding.unverifiedReasonLabel.setText(it.labelResId)
                    binding.unverifiedReasonLabel.setIcon(
                        AppCompatResources.getDrawable(
                            context,
                            it.iconResId
                        )
                    )
                    binding.unverifiedReasonValue.text = it.value
                    binding.unverifiedReasonAsterisk.isActivated = it.isRequired
                } ?: run {
                    binding.unverifiedReasonContainer.isVisible = false
                }
            }
        }
    }

    /**
     * These values only need to be distinct, since they link getItemViewType to
     * onCreateViewHolder.
     */
    companion object {
        private const val ADDRESS_VIEW_TYPE = 0
        private const val TIME_VIEW_TYPE = 1
    }
}
