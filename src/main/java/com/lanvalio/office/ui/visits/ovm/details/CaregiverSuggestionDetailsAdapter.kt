/*
 * Renders the caregiver suggestion details screen as one RecyclerView list whose rows are the
 * subtypes of CaregiverSuggestionDetailsUiDto. ListAdapter holds the submitted list and compares
 * versions with the Differ callback. getItemViewType maps each subtype to an ordinal of the
 * private ViewTypes enum, onCreateViewHolder turns that ordinal back into the matching inner
 * holder with its inflated binding, and onBindViewHolder passes the item to that holder's
 * bindData. All three methods must keep the same pairing of subtype and ViewTypes entry, or a row
 * is created with one layout and then left unbound. Holders are recycled, so each bindData sets
 * every visibility it may change instead of relying on layout defaults.
 */
package com.lanvalio.office.ui.visits.ovm.details

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsAddressBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsApplicationStatusBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsAvailabilityBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsComparisonBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsNoteBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsOvertimeBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsSectionHeaderBinding
import com.lanvalio.feature.office.databinding.ListItemCaregiverSuggestionDetailsVisitBinding
import com.lanvalio.feature.office.databinding.ViewOvmComparisonStateBinding
import com.lanvalio.office.model.dto.visits.suggestions.CaregiverSuggestionDetailsUiDto
import com.lanvalio.office.model.dto.visits.suggestions.ComparisonUiData

import com.selsano.core.designsystem.R as CoreR
import com.selsano.core.designsystem.R.drawable as CommonDrawables

import core.common.MapUtils

/**
 * An adapter class for displaying visit information, caregiver suggestions, and related data in a RecyclerView.
 * It supports multiple view types to represent various details such as visit information, comparisons,
 * availability, overtime reports, caregiver notes, and locations.
 */
class CaregiverSuggestionDetailsAdapter :
    ListAdapter<CaregiverSuggestionDetailsUiDto, ViewHolder>(Differ()) {
    /**
     * Returns the ordinal of the ViewTypes entry for the item's subtype. The when is used as a
     * value without an else branch, so it must cover every subtype: a new subtype fails to compile
     * here until it is mapped. Example: an Address item yields LOCATION, ordinal 6.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CaregiverSuggestionDetailsUiDto.Address -> ViewTypes.LOCATION.ordinal
            is CaregiverSuggestionDetailsUiDto.Availability -> ViewTypes.AVAILABILITY.ordinal
            is CaregiverSuggestionDetailsUiDto.Comparison -> ViewTypes.COMPARISON.ordinal
            is CaregiverSuggestionDetailsUiDto.Notes -> ViewTypes.NOTES.ordinal
            is CaregiverSuggestionDetailsUiDto.Overtime -> ViewTypes.OVERTIME.ordinal
            is CaregiverSuggestionDetailsUiDto.VisitInfo -> ViewTypes.VISIT_INFO.ordinal
            is CaregiverSuggestionDetailsUiDto.SectionHeader -> ViewTypes.SECTION_HEADER.ordinal
            is CaregiverSuggestionDetailsUiDto.ApplicationStatus -> ViewTypes.APPLICATION_STATUS.ordinal
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Looks the integer back up among ViewTypes.entries. RecyclerView passes in values
        // returned by getItemViewType, so the null branch is reached only if the two methods stop
        // agreeing, and error() then throws IllegalStateException.
        return when (ViewTypes.entries.find { it.ordinal == viewType }) {
            null -> error("Unknown view type")

            // Each binding is inflated with attachToParent set to false, because RecyclerView
            // attaches the row view itself.
            ViewTypes.VISIT_INFO -> VisitInfoViewHolder(
                binding = ListItemCaregiverSuggestionDetailsVisitBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.SECTION_HEADER -> SectionHeaderViewHolder(
                binding = ListItemCaregiverSuggestionDetailsSectionHeaderBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.COMPARISON -> ComparisonViewHolder(
                binding = ListItemCaregiverSuggestionDetailsComparisonBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.AVAILABILITY -> AvailabilityViewHolder(
                binding = ListItemCaregiverSuggestionDetailsAvailabilityBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.OVERTIME -> OvertimeViewHolder(
                binding = ListItemCaregiverSuggestionDetailsOvertimeBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.NOTES -> CaregiverNotesViewHolder(
                binding = ListItemCaregiverSuggestionDetailsNoteBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.LOCATION -> AddressViewHolder(
                binding = ListItemCaregiverSuggestionDetailsAddressBinding
                    .inflate(layoutInflater, parent, false)
            )
            ViewTypes.APPLICATION_STATUS -> ApplicationStatusViewHolder(
                binding = ListItemCaregiverSuggestionDetailsApplicationStatusBinding
                    .inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Dispatches on the item subtype and binds only when the holder is the matching class. If
        // the view type and the holder ever disagree, nothing is bound and the row keeps whatever
        // an earlier bind left in it; no exception is thrown.
        when (val data = getItem(position)) {
            is CaregiverSuggestionDetailsUiDto.Address -> {
                if (holder is AddressViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.Availability -> {
                if (holder is AvailabilityViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.Comparison -> {
                if (holder is ComparisonViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.Notes -> {
                if (holder is CaregiverNotesViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.Overtime -> {
                if (holder is OvertimeViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.VisitInfo -> {
                if (holder is VisitInfoViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.SectionHeader -> {
                if (holder is SectionHeaderViewHolder) {
                    holder.bindData(data)
                }
            }
            is CaregiverSuggestionDetailsUiDto.ApplicationStatus -> {
                if (holder is ApplicationStatusViewHolder) {
                    holder.bindData(data)
                }
            }
        }
    }

    private inner class VisitInfoViewHolder(
        private val binding: ListItemCaregiverSuggestionDetailsVisitBinding
    ) : ViewHolder(binding.root) {
        fun bindData(item: CaregiverSuggestionDetailsUiDto.VisitInfo) {
            // Fills the visit card. The client name and visit type go into icon rows with fixed
            // icons, the start and end time rows appear only when their data is non-null, and the
            // date and repeat rows are hidden when their text is null.
            with(binding.visit) {
                with(assignedPerson) {
                    setIconRes(CommonDrawables.fa_user_regular)
                    setText(item.clientName)
                }
                with(visitType) {
                    setIconRes(CommonDrawables.fa_heart_regular)
                    setText(item.visitType)
                }
                with(times) {
                    // When start time data is present, the time-of-day chip takes its text color,
                    // stroke and background from color ints in the item, each wrapped in a
                    // single-color ColorStateList. When it is null, the elvis branch hides the
                    // row. The explicit VISIBLE is needed because a recycled holder may have
                    // hidden this row for an earlier item.
                    item.shiftStartTimeData?.let {
                        startTime.run {
                            root.visibility = View.VISIBLE
                            time.text = it.time
                            timeOfDay.run {
                                text = it.timeOfDay
                                setTextColor(it.timeOfDayTextColor)
                                chipStrokeColor = ColorStateList.valueOf(it.timeOfDayStrokeColor)
                                chipBackgroundColor = ColorStateList.valueOf(
                                    it.timeOfDayBackgroundColor
                                )
                            }
                        }
                    } ?: run { startTime.root.isVisible = false }

                    // Same handling as the start time, driven by shiftEndTimeUiData and the
                    // endTime row.
                    item.shiftEndTimeUiData?.let {
                        endTime.run {
                            root.visibility = View.VISIBLE
                            time.text = it.time
                            timeOfDay.run {
                                text = it.timeOfDay
                                setTextColor(it.timeOfDayTextColor)
                                chipStrokeColor = ColorStateList.valueOf(it.timeOfDayStrokeColor)
                                chipBackgroundColor = ColorStateList.valueOf(
                                    it.timeOfDayBackgroundColor
                                )
                            }
                        }
                    } ?: run { endTime.root.isVisible = false }
                }

                // The shift duration is written as given and its view is never hidden.
                shiftDuration.text = item.shiftDuration
                // setText runs even with null, and the row's visibility then follows the null
                // check. Example: an item with a start date but no repeat data shows startDate and
                // hides both repeat and endDate.
                startDate.setText(item.visitStartDate)
                startDate.isVisible = item.visitStartDate != null
                repeat.setText(item.repeatData)
                repeat.isVisible = item.repeatData != null
                endDate.setText(item.repeatEndData)
                endDate.isVisible = item.repeatEndData != null
            }
        }
    }

    private inner class SectionHeaderViewHolder(
        val binding: ListItemCaregiverSuggestionDetailsSectionHeaderBinding
    ) : ViewHolder(binding.root) {
        fun bindData(item: CaregiverSuggestionDetailsUiDto.SectionHeader) {
            binding.label.text = item.sectionTitle
        }
    }

    private inner class ComparisonViewHolder(
        val binding: ListItemCaregiverSuggestionDetailsComparisonBinding
    ) : ViewHolder(binding.root) {
        /**
         * Binds one requirement or preference row. The label's icon tint depends on isPreferences,
         * the value's activated state depends on isMatch, and the value's icon is drawn on the end
         * side.
         */
        fun bindData(comparison: CaregiverSuggestionDetailsUiDto.Comparison) {
            with(binding) {
                divider.isVisible = comparison.showDivider

                label.run {
                    setText(comparison.label.info)
                    setIconRes(comparison.label.icon)

                    // Chooses the tint list by row kind. Preference rows use the preference color
                    // resource and all other rows use the requirement one.
                    val colorStateList =
                        context.getColorStateList(
                            if (comparison.isPreferences) {
                                R.color.ovm_suggestion_visit_preference_color
                            } else {
                                R.color.ovm_suggestion_visit_requirement_color
                            }
                        )
                    setIconTint(colorStateList)
                }

                value.run {
                    text = comparison.value.info
                    // Setting isActivated changes which activated-state entries of this view's
                    // drawables and color lists apply, so matched and unmatched values can look
                    // different.
                    isActivated = comparison.isMatch
                    // Places comparison.value.icon at the end position, which is the right side in
                    // left-to-right layouts and the left side in right-to-left ones, using its
                    // intrinsic bounds. The zeros leave the other three sides without a drawable.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        comparison.value.icon,
                        0
                    )
                }
            }
        }
    }

    private inner class AvailabilityViewHolder(
        private val binding: ListItemCaregiverSuggestionDetailsAvailabilityBinding
    ) : ViewHolder(binding.root) {
        /**
         * Shows the notes text and its divider only when the notes are neither null nor blank,
         * then lays out up to three availability rows.
         */
        fun bindData(availability: CaregiverSuggestionDetailsUiDto.Availability) {
            with(binding) {
                val isNullOrBlank = availability.availabilityNotes.isNullOrBlank()
                availabilityNotes.isVisible = !isNullOrBlank
                availabilityNotesDivider.isVisible = !isNullOrBlank
                availabilityNotes.text = availability.availabilityNotes

                // Every row and divider is hidden first. Without this reset, a recycled holder
                // that showed three rows would keep stale rows when the current item has fewer
                // entries.
                nextWeek.root.isVisible = false
                thisWeek.root.isVisible = false
                weekRange.root.isVisible = false
                divider1.isVisible = false
                divider2.isVisible = false

                // The index picks the slot: 0 fills thisWeek, 1 fills nextWeek and shows divider1,
                // and 2 fills weekRange and shows divider2. Entries after index 2 are not shown.
                // Example: a two-entry list shows thisWeek, divider1 and nextWeek, and leaves
                // weekRange and divider2 hidden.
                availability.availabilityList.forEachIndexed { index, comparisonUiData ->
                    when (index) {
                        0 -> setAvailability(thisWeek, comparisonUiData)
                        1 -> {
                            divider1.isVisible = true
                            setAvailability(nextWeek, comparisonUiData)
                        }
                        2 -> {
                            divider2.isVisible = true
                            setAvailability(weekRange, comparisonUiData)
                        }
                    }
                }
            }
        }

        /**
         * Makes one slot visible and fills it. In availability rows the first value carries the
         * activated state and the availability text color list, while the second value is plain
         * text.
         */
        private fun setAvailability(
            ovmComparisonStateBinding: ViewOvmComparisonStateBinding,
            comparisonUiData: ComparisonUiData
        ) {
            with(ovmComparisonStateBinding) {
                root.isVisible = true
                label.text = comparisonUiData.label
                with(firstValue) {
                    setTextColor(
                        root.context.getColorStateList(R.color.ovm_suggestion_availability_text_color)
                    )
                    isActivated = comparisonUiData.isActivated
                    text = comparisonUiData.firstValue
                }
                secondValue.text = comparisonUiData.secondValue
            }
        }
    }

    private inner class OvertimeViewHolder(
        private val binding: ListItemCaregiverSuggestionDetailsOvertimeBinding
    ) : ViewHolder(binding.root) {
        /**
         * Follows the same reset-then-fill pattern as the availability rows, without a notes
         * section.
         */
        fun bindData(overtimeReport: CaregiverSuggestionDetailsUiDto.Overtime) {
            with(binding) {
                nextWeek.root.isVisible = false
                thisWeek.root.isVisible = false
                weekRange.root.isVisible = false
                divider1.isVisible = false
                divider2.isVisible = false

                // Uses the same slot mapping as availability. Indexes 0, 1 and 2 go to thisWeek,
                // nextWeek and weekRange, and divider1 and divider2 appear with the second and
                // third rows. An empty list leaves every row hidden.
                overtimeReport.overtimeList.forEachIndexed { index, comparisonUiData ->
                    when (index) {
                        0 -> setOvertime(thisWeek, comparisonUiData)
                        1 -> {
                            setOvertime(nextWeek, comparisonUiData)
                            divider1.isVisible = true
                        }
                        2 -> {
                            setOvertime(weekRange, comparisonUiData)
                            divider2.isVisible = true
                        }
                    }
                }
            }
        }

        /**
         * Unlike the availability rows, overtime rows show an arrow icon between the two values.
         * They also apply the overtime color list and the activated state to the second value
         * rather than the first.
         */
        private fun setOvertime(
            ovmComparisonStateBinding: ViewOvmComparisonStateBinding,
            comparisonUiData: ComparisonUiData
        ) {
            with(ovmComparisonStateBinding) {
                root.isVisible = true
                dividerIcon.setImageResource(CoreR.drawable.fa_arrow_right_solid)
                label.text = comparisonUiData.label
                firstValue.text = comparisonUiData.firstValue
                with(secondValue) {
                    setTextColor(
                        root.context.getColorStateList(R.color.ovm_suggestion_overtime_text_color)
                    )
                    isActivated = comparisonUiData.isActivated
                    text = comparisonUiData.secondValue
                }
            }
        }
    }

    private inner class CaregiverNotesViewHolder(
        private val binding: ListItemCaregiverSuggestionDetailsNoteBinding
    ) : ViewHolder(binding.root) {
        /**
         * Each optional field controls its own visibility. Null notes hide the notes view, and a
         * null count hides its voicemail or phone call container. The text is assigned even when
         * null, so a hidden view keeps no text from an earlier item.
         */
        fun bindData(notesDto: CaregiverSuggestionDetailsUiDto.Notes) {
            with(binding) {
                headerLabel.text = notesDto.header
                notes.run {
                    isVisible = notesDto.notes != null
                    text = notesDto.notes
                }

                voiceMailsContainer.isVisible = notesDto.voiceMails != null
                voiceMailsCount.text = notesDto.voiceMails

                phoneCallsContainer.isVisible = notesDto.phoneCalls != null
                phoneCallsCount.text = notesDto.phoneCalls
            }
        }
    }

    private inner class AddressViewHolder(
        val binding: ListItemCaregiverSuggestionDetailsAddressBinding
    ) : ViewHolder(binding.root) {
        /**
         * Fills in the distance and both addresses. A directions entry is offered only when both
         * address intents are present.
         */
        fun bindData(address: CaregiverSuggestionDetailsUiDto.Address) {
            with(binding) {
                distanceHeader.run {
                    // The distance header text is a fixed string resource, not item data.
                    label.setText(R.string.caregiver_suggestion_details_header_distance)
                }
                distanceMatchField.text = address.distance
                caregiverAddress.text = address.caregiverAddress
                clientAddress.text = address.clientAddress
                clientAddressType.text = address.clientAddressType

                val clientAddressIntent = address.clientAddressIntent
                val caregiverAddressIntent = address.caregiverAddressIntent
                // Both intents are copied into locals first, so the null check smart-casts them
                // and the click lambda captures non-null values. The directions go from the
                // caregiver address to the client address. When either intent is missing, the map
                // entry and its divider are hidden.
                if (clientAddressIntent != null && caregiverAddressIntent != null) {
                    viewInMapContainer.isVisible = true
                    viewInMapDivider.isVisible = true
                    viewInMapContainer.setOnClickListener {
                        MapUtils.openGoogleMapsWithDirections(
                            viewInMapContainer.context,
                            caregiverAddressIntent,
                            clientAddressIntent
                        )
                    }
                } else {
                    viewInMapContainer.isVisible = false
                    viewInMapDivider.isVisible = false
                }
            }
        }
    }

    private inner class ApplicationStatusViewHolder(
        private val binding: ListItemCaregiverSuggestionDetailsApplicationStatusBinding
    ) : ViewHolder(binding.root) {
        /**
         * Styles the whole row as one chip. The surface color fills the background, and the
         * on-surface color is used for the text, icon tint and stroke, each as a single-color
         * ColorStateList.
         */
        fun bindData(applicationStatus: CaregiverSuggestionDetailsUiDto.ApplicationStatus) {
            with(binding) {
                val surfaceColorStateList = ColorStateList.valueOf(applicationStatus.surfaceColor)
                val onSurfaceColorStateList =
                    ColorStateList.valueOf(applicationStatus.onSurfaceColor)

                // The binding's root is the chip itself, so every property is set directly on
                // root.
                root.text = applicationStatus.text
                root.chipIcon = applicationStatus.icon
                root.chipIconTint = onSurfaceColorStateList
                root.setTextColor(onSurfaceColorStateList)
                root.chipBackgroundColor = surfaceColorStateList
                root.chipStrokeColor = onSurfaceColorStateList
            }
        }
    }

    /**
     * Each entry's ordinal is the integer view type that RecyclerView receives. Reordering the
     * entries changes those integers, but the mapping stays consistent because getItemViewType and
     * onCreateViewHolder both derive from the same ordinals.
     */
    private enum class ViewTypes {
        VISIT_INFO,
        SECTION_HEADER,
        COMPARISON,
        AVAILABILITY,
        OVERTIME,
        NOTES,
        LOCATION,
        APPLICATION_STATUS
    }
}
