/*
 * Backs a RecyclerView list of date headers and visit cards, diffed by ScheduleItemDiffCallback.
 * getItemViewType returns a layout id, which onCreateViewHolder both inflates and uses to pick the
 * holder. On bind, each card that has a timezone needs a timezone display mode. The first such
 * card measures whether its shift duration overflows the times row once layout has run. It stores
 * the mode in the adapter-wide timezoneIconStyle field, and every card bound after that reuses it.
 */
package com.lanvalio.office.ui.visits.schedule

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.client.util.ext.inflateRvView
import com.lanvalio.feature.office.R
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import com.lanvalio.office.ui.components.viewholders.VisitCardViewHolder
import com.lanvalio.office.ui.components.viewholders.VisitDateHeaderViewHolder

/**
 * visitCardClickListener is passed to every card holder when it is created.
 */
class ScheduleAdapter(
    private val visitCardClickListener: (ScheduleUIData.VisitCardUIDto) -> Unit,
) : ListAdapter<ScheduleUIData, RecyclerView.ViewHolder>(ScheduleItemDiffCallback()) {

    // Measured once from the first card with a timezone, then reused for every card.
    private var timezoneIconStyle: VisitCardViewHolder.ScheduleCardTimezoneUiMode? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateRvView(viewType)

        // The view type is a layout id, so any type other than the header layout gets a card
        // holder.
        return if (viewType == R.layout.item_header_date) {
            VisitDateHeaderViewHolder(view)
        } else {
            // The no-argument bindView runs once per created holder; the item-specific bindView
            // runs on every bind.
            VisitCardViewHolder(view, visitCardClickListener).apply {
                bindView()
            }
        }
    }

    /**
     * This when has no else branch, so adding another ScheduleUIData subtype makes it fail to
     * compile until the subtype is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ScheduleUIData.DateHeaderUIDto -> R.layout.item_header_date
        is ScheduleUIData.VisitCardUIDto -> R.layout.item_visit
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (item) {
            is ScheduleUIData.DateHeaderUIDto -> {
                // If the holder type does not match the item, nothing is bound.
                if (holder is VisitDateHeaderViewHolder) holder.bindData(item)
            }

            is ScheduleUIData.VisitCardUIDto -> {
                if (holder is VisitCardViewHolder) {
                    holder.bindView(item)

                    if (item.timezoneName != null) {
                        // Until the first measurement callback runs, the field stays null, so each
                        // timezone card bound in that window posts its own measurement, and the
                        // last callback to run sets the field.
                        if (timezoneIconStyle == null) {
                            checkIfViewIsOverflowing(
                                holder.binding.visit.timesContainer,
                                holder.binding.visit.shiftDuration,
                            ) { isShiftDurationOverflowing ->
                                val timezoneIconStyle =
                                    when (isShiftDurationOverflowing) {
                                        false -> VisitCardViewHolder.ScheduleCardTimezoneUiMode.SHOW_ALL
                                        true -> VisitCardViewHolder.ScheduleCardTimezoneUiMode.HIDE_DURATION_AND_TIMEZONE_TEXT
                                    }.also {
                                        this@ScheduleAdapter.timezoneIconStyle = it
                                    }
                                // The post callback runs later, when this holder may already be
                                // recycled for another item. Checking both the position and item
                                // identity keeps the style off the wrong card; if the check fails,
                                // this card is left unstyled.
                                val position = holder.bindingAdapterPosition
                                if (position != RecyclerView.NO_POSITION && getItem(position) === item) {
                                    holder.setupTimezoneUiStyle(timezoneIconStyle, item)
                                }
                            }
                        } else {
                            // Not null here, because this branch only runs after a measurement
                            // callback has set the field.
                            holder.setupTimezoneUiStyle(timezoneIconStyle!!, item)
                        }
                    } else {
                        // Holders are recycled, so a card without a timezone must clear any
                        // indicator left by a previous card.
                        holder.resetTimezoneIndicator()
                    }
                }
            }
        }
    }

    private fun checkIfViewIsOverflowing(
        parentContainer: ViewGroup,
        childToMeasure: View,
        callback: (Boolean) -> Unit,
    ) {
        // Posting defers the read until after the pending layout, so x and width describe the
        // newly bound content.
        childToMeasure.post {
            val start = childToMeasure.x
            val end = start + childToMeasure.width

            // An end exactly equal to the width counts as overflow. Example: with a 300 px
            // container, a child at x=200 with width 120 ends at 320, so it overflows and the card
            // hides duration and timezone text.
            val isOverflowing =
                start >= parentContainer.width || end >= parentContainer.width
            callback(isOverflowing)
        }
    }

    private fun VisitCardViewHolder.setupTimezoneUiStyle(
        scheduleCardTimezoneUiMode: VisitCardViewHolder.ScheduleCardTimezoneUiMode,
        item: ScheduleUIData.VisitCardUIDto,
    ) = with(binding) {
        // Both modes set the visibility of both views and the icon text, so a recycled holder
        // keeps nothing from its previous mode.
        val timezoneIcon = visit.timezoneIndicator
        val shiftDuration = visit.shiftDuration
        when (scheduleCardTimezoneUiMode) {
            VisitCardViewHolder.ScheduleCardTimezoneUiMode.SHOW_ALL -> {
                shiftDuration.isVisible = true
                timezoneIcon.apply {
                    text = item.timezoneName
                    isVisible = true
                }
            }

            // The icon is still shown here, but the duration and the timezone text are hidden.
            VisitCardViewHolder.ScheduleCardTimezoneUiMode.HIDE_DURATION_AND_TIMEZONE_TEXT -> {
                shiftDuration.isVisible = false
                timezoneIcon.apply {
                    isVisible = true
                    text = null
                }
            }
        }
    }
}
