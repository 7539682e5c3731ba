/*
 * Renders a list of AdministrationUiDto items in a RecyclerView, with one row layout per item
 * subtype. getItemViewType turns each item's subtype into an integer code, onCreateViewHolder
 * turns that code into a holder with its inflated binding, and onBindViewHolder casts the holder
 * back and hands it the item. Holders receive either the whole AdministrationInputListener or
 * single setter references from it, so user input flows back out through the listener. The three
 * formatters are built once per adapter and shared by every holder it creates, and list updates
 * are diffed by AdministrationUiDtoDiffer.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.mar.databinding.ListItemAdministrationApprovalInstructionsBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationAsNeededMedicationBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationCallOutcomeBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationCommentsBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationDetailsBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationDrugSummaryBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationEmergencyMedicationBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationErrorBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationFollowUpBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationReasonBinding
import com.lanvalio.features.mar.databinding.ListItemAdministrationScheduledMedicationBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.ui.AdministrationInputListener

/**
 * The listener is the only outward channel from the rows. Holders that need several callbacks
 * receive it whole, while the reason, call outcome, approval and comments holders get only bound
 * method references, so each of them can reach only the setters it is handed.
 */
class AdministrationUiDtoAdapter(
    private val listener: AdministrationInputListener
) : ListAdapter<AdministrationUiDto, RecyclerView.ViewHolder>(AdministrationUiDtoDiffer()) {

    private val timeFormatter =
        LocalizedDateTimeFormatter.ofPattern(TIME_FORMAT)

    /**
     * The scheduled holder takes this instance as dayFormatter, while the emergency and details
     * holders take the same instance as dateFormatter.
     */
    private val dayFormatter =
        LocalizedDateTimeFormatter.ofPattern(DAY_FORMAT)

    /**
     * Only the follow-up holder uses this formatter.
     */
    private val timeWithDayFormatter =
        LocalizedDateTimeFormatter.ofPattern(TIME_WITH_DAY_FORMAT)

    /**
     * Builds the holder for a code produced by getItemViewType, so the two mappings must stay in
     * step; any code not listed here reaches the else branch and throws IllegalArgumentException.
     * Each binding is inflated with attachToRoot false because RecyclerView adds the row view to
     * the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1 -> AdministrationErrorViewHolder(
                binding = ListItemAdministrationErrorBinding.inflate(inflater, parent, false)
            )

            0 -> AdministrationScheduledMedicationViewHolder(
                binding = ListItemAdministrationScheduledMedicationBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                listener = listener,
                timeFormatter = timeFormatter,
                dayFormatter = dayFormatter
            )

            2 -> AdministrationEmergencyMedicationViewHolder(
                binding = ListItemAdministrationEmergencyMedicationBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                listener = listener,
                timeFormatter = timeFormatter,
                dateFormatter = dayFormatter
            )

            // The as-needed and drug summary holders get neither the listener nor a formatter, so
            // these rows have no path to the listener from this adapter.
            9 -> AdministrationAsNeededMedicationViewHolder(
                binding = ListItemAdministrationAsNeededMedicationBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            7 -> AdministrationDrugSummaryViewHolder(
                binding = ListItemAdministrationDrugSummaryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            5 -> AdministrationReasonViewHolder(
                binding = ListItemAdministrationReasonBinding.inflate(inflater, parent, false),
                setReason = listener::setReason
            )

            4 -> AdministrationCallOutcomeViewHolder(
                binding = ListItemAdministrationCallOutcomeBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                setCallOutcome = listener::setCallOutcome
            )

            // This is the only holder given two separate method references: one for the approver
            // name and one for the approval notes.
            3 -> AdministrationApprovalInstructionsViewHolder(
                binding = ListItemAdministrationApprovalInstructionsBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                setApproverName = listener::setApproverName,
                setNotes = listener::setApprovalNotes
            )

            1 -> AdministrationDetailsViewHolder(
                binding = ListItemAdministrationDetailsBinding.inflate(inflater, parent, false),
                listener = listener,
                timeFormatter = timeFormatter,
                dateFormatter = dayFormatter
            )

            10 -> AdministrationCommentsViewHolder(
                binding = ListItemAdministrationCommentsBinding.inflate(inflater, parent, false),
                setComments = listener::setComments
            )

            6 -> AdministrationFollowUpNoteViewHolder(
                binding = ListItemAdministrationFollowUpBinding.inflate(inflater, parent, false),
                timeFormatter = timeFormatter,
                timeWithDayFormatter = timeWithDayFormatter
            )

            else -> throw IllegalArgumentException("Unsupported administration view type: $viewType")
        }
    }

    /**
     * Chooses the branch from the item's subtype, not from the holder's view type. Because of the
     * as? casts, a holder whose class does not match the item yields null and bind is skipped
     * without an error, which leaves the row unbound. This can only happen if the codes in
     * getItemViewType and onCreateViewHolder disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is AdministrationUiDto.Error -> (holder as? AdministrationErrorViewHolder)?.bind(item)
            is AdministrationUiDto.ScheduledMedication -> (holder as? AdministrationScheduledMedicationViewHolder)?.bind(item)
            is AdministrationUiDto.AdministrationDetails -> (holder as? AdministrationDetailsViewHolder)?.bind(item)
            is AdministrationUiDto.EmergencyMedication -> (holder as? AdministrationEmergencyMedicationViewHolder)?.bind(item)
            is AdministrationUiDto.ApprovalInstructions -> (holder as? AdministrationApprovalInstructionsViewHolder)?.bind(item)
            is AdministrationUiDto.CallOutcome -> (holder as? AdministrationCallOutcomeViewHolder)?.bind(item)
            is AdministrationUiDto.Comments -> (holder as? AdministrationCommentsViewHolder)?.bind(item)
            is AdministrationUiDto.Reason -> (holder as? AdministrationReasonViewHolder)?.bind(item)
            is AdministrationUiDto.FollowUpNote -> (holder as? AdministrationFollowUpNoteViewHolder)?.bind(item)
            is AdministrationUiDto.DrugSummary -> (holder as? AdministrationDrugSummaryViewHolder)?.bind(item)
            is AdministrationUiDto.AsNeededMedication -> (holder as? AdministrationAsNeededMedicationViewHolder)?.bind(item)
        }
    }

    /**
     * This is a when expression with no else, so it must cover every subtype; a new
     * AdministrationUiDto subtype will not compile until it gets a code here, and that code also
     * needs a branch in onCreateViewHolder. For example, a Reason item returns 5, so RecyclerView
     * creates or reuses a type 5 holder. onCreateViewHolder builds that holder as an
     * AdministrationReasonViewHolder wired to listener::setReason, and onBindViewHolder binds the
     * Reason to it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AdministrationUiDto.Error -> -1
            is AdministrationUiDto.ScheduledMedication -> 0
            is AdministrationUiDto.AdministrationDetails -> 1
            is AdministrationUiDto.EmergencyMedication -> 2
            is AdministrationUiDto.ApprovalInstructions -> 3
            is AdministrationUiDto.CallOutcome -> 4
            is AdministrationUiDto.Reason -> 5
            is AdministrationUiDto.FollowUpNote -> 6
            is AdministrationUiDto.DrugSummary -> 7
            is AdministrationUiDto.AsNeededMedication -> 9
            is AdministrationUiDto.Comments -> 10
        }
    }

    companion object {
        /**
         * These pattern strings go to LocalizedDateTimeFormatter.ofPattern for the three shared
         * formatters. The third pattern joins the other two around a comma.
         */
        private const val TIME_FORMAT = "h:mm a"
        private const val DAY_FORMAT = "MMM d"
        private const val TIME_WITH_DAY_FORMAT = "h:mm a, MMM d"
    }
}
