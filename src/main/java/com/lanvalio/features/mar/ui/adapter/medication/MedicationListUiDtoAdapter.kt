/*
 * Feeds a RecyclerView from a list of MedicationListUiDto items, mapping each item kind to one of
 * five row layouts. getItemViewType picks the layout id for a position. onCreateViewHolder
 * inflates the matching binding and gives its holder the relevant callbacks and shared formatters.
 * onBindViewHolder then hands the item to that holder's bind. The three medication-related kinds
 * share one layout and holder type, and list updates are diffed by MedicationUiDtoDiffer.
 */
package com.lanvalio.features.mar.ui.adapter.medication

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.mar.databinding.ListItemMedicationBinding
import com.lanvalio.features.mar.databinding.ListItemMedicationEmergencyButtonBinding
import com.lanvalio.features.mar.databinding.ListItemMedicationEmptyBinding
import com.lanvalio.features.mar.databinding.ListItemMedicationErrorBinding
import com.lanvalio.features.mar.databinding.ListItemMedicationHeaderBinding
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class MedicationListUiDtoAdapter(
    private val onMedicationTapped: (MedicationScheduleType, String, String?) -> Unit,
    private val onFollowUpTapped: (String) -> Unit,
    private val onAddEmergencyButtonTapped: () -> Unit,
    private val onRetryButtonTapped: () -> Unit,
    private val onHeaderTapped: (LocalDateTime) -> Unit,
) : ListAdapter<MedicationListUiDto, RecyclerView.ViewHolder>(MedicationUiDtoDiffer()) {

    /**
     * viewType comes from getItemViewType, so every id returned there needs a branch here; an
     * unknown id throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ERROR -> MedicationErrorViewHolder(
                binding = ListItemMedicationErrorBinding.inflate(inflater, parent, false),
                onRetryButtonTapped = onRetryButtonTapped,
            )
            VIEW_TYPE_EMPTY -> MedicationEmptyViewHolder(
                binding = ListItemMedicationEmptyBinding.inflate(inflater, parent, false),
            )
            VIEW_TYPE_HEADER -> MedicationHeaderViewHolder(
                binding = ListItemMedicationHeaderBinding.inflate(inflater, parent, false),
                onHeaderTapped = onHeaderTapped,
                timeFormatter = timeFormatter,
                timeWithDayFormatter = timeWithDayFormatter,
            )
            VIEW_TYPE_MEDICATION -> MedicationViewHolder(
                binding = ListItemMedicationBinding.inflate(inflater, parent, false),
                onMedicationTapped = onMedicationTapped,
                onFollowUpTapped = onFollowUpTapped,
                timeFormatter = timeFormatter,
                dayFormatter = dayFormatter,
                timeWithDayFormatter = timeWithDayFormatter,
            )
            VIEW_TYPE_ADD_EMERGENCY_BUTTON -> {
                MedicationAddEmergencyButtonViewHolder(
                    binding = ListItemMedicationEmergencyButtonBinding.inflate(inflater, parent, false),
                    onAddEmergencyButtonTapped = onAddEmergencyButtonTapped,
                )
            }
            else -> throw IllegalArgumentException("Unsupported medication list view type: $viewType")
        }
    }

    /**
     * Each branch casts with as?, so a holder of the wrong type is skipped without an exception.
     * Empty items get no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MedicationListUiDto.Error -> (holder as? MedicationErrorViewHolder)?.bind(item)
            is MedicationListUiDto.Empty -> Unit
            is MedicationListUiDto.Header -> (holder as? MedicationHeaderViewHolder)?.bind(item)
            is MedicationListUiDto.Medication -> (holder as? MedicationViewHolder)?.bind(item)
            is MedicationListUiDto.ScheduledAdministration -> (holder as? MedicationViewHolder)?.bind(item)
            is MedicationListUiDto.UnscheduledAdministration -> (holder as? MedicationViewHolder)?.bind(item)
            is MedicationListUiDto.EmergencyButton -> {
                (holder as? MedicationAddEmergencyButtonViewHolder)?.bind(item)
            }
        }
    }

    /**
     * This when is an expression with no else, so it compiles only while it covers every
     * MedicationListUiDto kind. A new kind needs a view type here and a branch in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MedicationListUiDto.Error -> VIEW_TYPE_ERROR
            is MedicationListUiDto.Empty -> VIEW_TYPE_EMPTY
            is MedicationListUiDto.Header -> VIEW_TYPE_HEADER
            is MedicationListUiDto.Medication,
            is MedicationListUiDto.ScheduledAdministration,
            is MedicationListUiDto.UnscheduledAdministration,
            -> VIEW_TYPE_MEDICATION

            is MedicationListUiDto.EmergencyButton -> VIEW_TYPE_ADD_EMERGENCY_BUTTON
        }
    }

    companion object {
        /**
         * The time patterns use a 12-hour clock with an AM/PM marker. The medication holder
         * receives all three formatters, while the header holder gets only the two that include a
         * time.
         */
        private const val DAY_FORMAT = "MMM d"
        private const val TIME_FORMAT = "h:mm a"
        private const val TIME_WITH_DAY_FORMAT = "h:mm a, MMM d"

        /**
         * Any distinct ints work as view types, including the negative error id. They must stay
         * unique so holders are never recycled across layouts.
         */
        private const val VIEW_TYPE_ERROR = -1
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_MEDICATION = 2
        private const val VIEW_TYPE_ADD_EMERGENCY_BUTTON = 3
    }

    /**
     * Built once per adapter and shared by every holder it creates. Property initializers run at
     * construction, so these exist before any holder is made.
     */
    private val timeFormatter = LocalizedDateTimeFormatter.ofPattern(TIME_FORMAT)
    private val dayFormatter = LocalizedDateTimeFormatter.ofPattern(DAY_FORMAT)
    private val timeWithDayFormatter = LocalizedDateTimeFormatter.ofPattern(TIME_WITH_DAY_FORMAT)
}
