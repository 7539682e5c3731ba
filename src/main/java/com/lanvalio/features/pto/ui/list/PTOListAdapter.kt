/*
 * Renders PTO requests in a RecyclerView with one of two row layouts per item:
 * temporary-unavailability rows and paid-time-off rows. getItemViewType maps the item's subtype to
 * a view-type constant. onCreateViewHolder inflates the matching binding and attaches a click
 * handler, and onBindViewHolder casts the item and hands it to that holder's bindData. Both
 * holders fill the header through PTOViewHolder and colour the card and header from the request
 * status. List updates go through ListAdapter, with PTOListDiffCallback deciding which rows
 * change.
 */
package com.lanvalio.features.pto.ui.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.ui.components.IconTextView
import com.selsano.core.ui.factory.DurationUiFactory
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.ComponentRequestHeaderBinding
import com.lanvalio.features.pto.databinding.ItemRequestPaidTimeBinding
import com.lanvalio.features.pto.databinding.ItemRequestTempUnavailabilityBinding
import com.lanvalio.features.pto.model.dto.PTOListUiDto

/**
 * durationUiFactory formats durations in both holders. clickListener receives the item under the
 * tapped row, looked up at the moment of the tap.
 */
class PTOListAdapter(
    private val durationUiFactory: DurationUiFactory,
    private val clickListener: (PTOListUiDto) -> Unit
) : ListAdapter<PTOListUiDto, RecyclerView.ViewHolder>(PTOListDiffCallback()) {

    /**
     * Open base holder so both row holders can reuse setupHeader; it keeps no state of its own.
     */
    private open class PTOViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        protected fun setupHeader(
            item: PTOListUiDto.Header,
            binding: ComponentRequestHeaderBinding
        ) {
            val context = binding.root.context
            binding.title.text = item.title
            // A Date subtitle is already formatted text. A Days subtitle is a string resource
            // filled with its quantity, so quantity 3 yields that resource's text with 3 inserted.
            // Any other subtitle yields null.
            val subtitle = when (item.subtitle) {
                is PTOListUiDto.Header.RequestCreatedAt.Date -> item.subtitle.formattedDate
                is PTOListUiDto.Header.RequestCreatedAt.Days -> context.getString(
                    item.subtitle.resId,
                    item.subtitle.quantity
                )

                else -> null
            }
            // The subtitle is wrapped in the request_created_date template. A null subtitle sets
            // the text to null, so a recycled row does not keep a previous item's date.
            binding.subtitle.text = subtitle?.let { context.getString(R.string.request_created_date, it) }
        }
    }

    private inner class TempUnavailabilityViewHolder(private val binding: ItemRequestTempUnavailabilityBinding) :
        PTOViewHolder(binding.root) {

        fun bindData(item: PTOListUiDto.TempUnavailability) = with(binding) {
            val context = root.context
            // The status's admin-action resource is filled with the admin action date, or with an
            // empty string when that date is null.
            val adminAction =
                context.getString(
                    item.status.adminActionStringResId,
                    item.formattedAdminActionDate.orEmpty()
                )
            // Colours the card stroke and switches the header between its cancelled and regular
            // backgrounds according to the status.
            setupStatus(item.status)

            setupHeader(item.header, header)

            with(footer) {
                caregiverReason.setText(item.footer.caregiverReason)
                adminNotes.setText(item.footer.adminNote)

                // Visibility is set on every bind because rows are recycled. A row reused for an
                // item without an admin note must hide the field that an earlier item left
                // visible.
                adminNotes.isVisible = item.footer.adminNote != null
            }

            // Set up office name (location)
            officeName.setText(item.locationName)
            // Hidden when the item has no location. It is set on each bind so a recycled row does
            // not show a stale office.
            officeName.isVisible = item.locationName != null

            // Set up temp unavailability specific fields
            reasonType.setText(item.reasonTypeResId)
            startDate.setText(item.formattedStartDate)
            endDate.setText(item.formattedEndDate)
            startTime.setTime(item.startTime)
            endTime.setTime(item.endTime)

            status.setText(adminAction)
            status.setIconRes(item.status.statusIconResId)

            // The duration is formatted with the factory's third argument set to true, while the
            // paid-time-off row uses the two-argument call.
            duration.setText(durationUiFactory.formatDurationWithResources(item.duration, this.root.context, true).formattedDuration)
        }

        private fun setupStatus(status: PTOListUiDto.RequestStatus) {
            with(binding) {
                // The status colour is resolved once and reused for the card stroke and the
                // regular header tint.
                val color = ColorStateList.valueOf(root.context.getColor(status.statusColorResId))
                // Only CANCELLED counts as cancelled; every other status gets the regular, tinted
                // header.
                val isCancelled = status == PTOListUiDto.RequestStatus.CANCELLED
                root.setStrokeColor(color)
                with(header) {
                    title.isActivated = isCancelled
                    subtitle.isActivated = isCancelled
                    // The cancelled background is shown and activated only for cancelled requests,
                    // and the regular one is shown otherwise, so exactly one of the two is
                    // visible.
                    cancelledHeaderBackground.isVisible = isCancelled
                    cancelledHeaderBackground.isActivated = isCancelled
                    regularHeaderBackground.isVisible = !isCancelled
                    if (!isCancelled) {
                        // The tint is applied only while the regular background is visible. For a
                        // cancelled request that view is hidden and keeps whatever tint it had.
                        regularHeaderBackground.backgroundTintList = color
                    }
                }
                // Sets again, for whichever background the status hides, the same visibility the
                // block above already gave it.
                if (isCancelled) {
                    binding.header.regularHeaderBackground.isVisible = false
                } else {
                    binding.header.cancelledHeaderBackground.isGone = true
                }
            }
        }
    }

    private inner class PaidTimeOffViewHolder(private val binding: ItemRequestPaidTimeBinding) :
        PTOViewHolder(binding.root) {
        /**
         * The IconTextView return type comes from the last expression of the with block,
         * officeName.apply, which returns officeName.
         */
        fun bindData(item: PTOListUiDto.PaidTimeOff): IconTextView = with(binding) {
            val context = root.context
            val adminAction = context.getString(
                item.status.adminActionStringResId,
                item.formattedAdminActionDate.orEmpty()
            )
            setupStatus(item.status)

            setupHeader(item.header, header)

            type.setText(item.type)
            status.setText(adminAction)
            status.setIconRes(item.status.statusIconResId)

            // The requested amount is in milliseconds and is formatted without the third argument
            // that the temp-unavailability duration passes.
            requestedAmount.setText(
                durationUiFactory.formatDurationWithResources(item.requestedAmountMilliseconds, this.root.context).formattedDuration)

            with(footer) {
                caregiverReason.setText(item.footer.caregiverReason)
                adminNotes.setText(item.footer.adminNote)

                adminNotes.isVisible = item.footer.adminNote != null
            }

            // Set up office name (location)
            officeName.apply {
                setText(item.locationName)
                // Hidden when there is no location, and reset on every bind for recycled rows.
                isVisible = item.locationName != null
            }
        }

        /**
         * Same status styling as the temp-unavailability holder, applied to the paid-time-off
         * binding.
         */
        private fun setupStatus(status: PTOListUiDto.RequestStatus) {
            with(binding) {
                val color = ColorStateList.valueOf(root.context.getColor(status.statusColorResId))
                val isCancelled = status == PTOListUiDto.RequestStatus.CANCELLED
                root.setStrokeColor(color)
                with(header) {
                    title.isActivated = isCancelled
                    subtitle.isActivated = isCancelled
                    cancelledHeaderBackground.isVisible = isCancelled
                    cancelledHeaderBackground.isActivated = isCancelled
                    regularHeaderBackground.isVisible = !isCancelled
                    if (!isCancelled) {
                        regularHeaderBackground.backgroundTintList = color
                    }
                }
                if (isCancelled) {
                    binding.header.regularHeaderBackground.isVisible = false
                } else {
                    binding.header.cancelledHeaderBackground.isGone = true
                }
            }
        }
    }

    /**
     * Only TempUnavailability and PaidTimeOff have view types. Any other subtype maps to 0, which
     * onCreateViewHolder rejects with IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PTOListUiDto.TempUnavailability -> TEMP_UNAVAILABILITY_VIEW_TYPE
            is PTOListUiDto.PaidTimeOff -> PAID_TIME_OFF_VIEW_TYPE
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TEMP_UNAVAILABILITY_VIEW_TYPE -> TempUnavailabilityViewHolder(
                ItemRequestTempUnavailabilityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // The position is read when the tap happens and compared with NO_POSITION, which
                // RecyclerView reports while a row is being removed or is not yet laid out. The
                // item currently at that position goes to clickListener.
                itemView.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { clickListener(getItem(it)) } }
            }

            PAID_TIME_OFF_VIEW_TYPE -> PaidTimeOffViewHolder(
                ItemRequestPaidTimeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            ).apply {
                // Same tap handling as the temp-unavailability row.
                itemView.setOnClickListener { adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { clickListener(getItem(it)) } }
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // If the item does not match the holder's type, the as? cast gives null and return skips
        // binding, so the row keeps its previous content.
        when (holder) {
            is TempUnavailabilityViewHolder -> holder.bindData(item as? PTOListUiDto.TempUnavailability ?: return)
            is PaidTimeOffViewHolder -> holder.bindData(item as? PTOListUiDto.PaidTimeOff ?: return)
        }
    }

    companion object {
        /**
         * The constants stay distinct and nonzero, since 0 is what getItemViewType returns for
         * unsupported items.
         */
        private const val TEMP_UNAVAILABILITY_VIEW_TYPE = 1
        private const val PAID_TIME_OFF_VIEW_TYPE = 2
    }
}
