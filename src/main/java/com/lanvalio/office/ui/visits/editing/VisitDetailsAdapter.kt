/*
 * Shows a visit's details as a list of mixed rows. Each VisitDetailsUiData subtype maps to an
 * entry of a private enum, and that entry's ordinal is the RecyclerView view type.
 * onCreateViewHolder turns the ordinal back into the enum, inflates the matching binding and sets
 * up click handling once per holder. onBindViewHolder then gives each recycled holder its current
 * item. Taps reach the caller through two callbacks: clickListener gets a row's item, and
 * navigationListener gets a destination. The list is updated through ListAdapter with
 * VisitDetailsDiff, so new lists are diffed against the old ones rather than reloaded.
 */
package com.lanvalio.office.ui.visits.editing

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lanvalio.feature.office.databinding.ItemHeaderDateBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingAdminSectionBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingCaregiverFieldBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingCaregiverUnassignedBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingClientFieldBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingDividerBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingTasksCompletionBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingTimeFieldBinding
import com.lanvalio.feature.office.databinding.ListItemVisitEditingValueFieldBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

/**
 * clickListener receives the tapped row's item. navigationListener receives only a destination,
 * currently always EVV.
 */
class VisitDetailsAdapter(
    private val clickListener: (VisitDetailsUiData) -> Unit,
    private val navigationListener: (NavDestination) -> Unit,
) : ListAdapter<VisitDetailsUiData, RecyclerView.ViewHolder>(VisitDetailsDiff()) {

    /**
     * The when has no else branch, so it compiles only while it covers every VisitDetailsUiData
     * subtype; a new subtype needs a branch here and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is VisitDetailsUiData.View.Client -> VisitDetailsViewTypes.CLIENT_VIEW_TYPE
            is VisitDetailsUiData.View.Value -> VisitDetailsViewTypes.VALUE_VIEW_TYPE
            is VisitDetailsUiData.View.ScheduledTime -> VisitDetailsViewTypes.TIME_VIEW_TYPE
            is VisitDetailsUiData.View.ApprovedTime -> VisitDetailsViewTypes.APPROVED_TIME_TYPE
            is VisitDetailsUiData.View.Caregiver.Assigned -> VisitDetailsViewTypes.CAREGIVER_VIEW_TYPE
            is VisitDetailsUiData.View.Caregiver.Unassigned -> VisitDetailsViewTypes.UNASSIGNED_CAREGIVER
            is VisitDetailsUiData.Header -> VisitDetailsViewTypes.HEADER_VIEW_TYPE
            // Divider is matched by equality, not by type, so it is a single instance rather than
            // a class.
            VisitDetailsUiData.Divider -> VisitDetailsViewTypes.DIVIDER_VIEW_TYPE
            is VisitDetailsUiData.AdminSection -> VisitDetailsViewTypes.ADMIN_SECTION
            is VisitDetailsUiData.TaskCompletion -> VisitDetailsViewTypes.TASKS_SECTION
        }.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only an int that getItemViewType did not produce can fail this lookup, since both
        // directions use the same enum ordinals.
        val type = VisitDetailsViewTypes.entries.find { it.ordinal == viewType }
            ?: error("Wait a minute, how did this happen... We're smarter than this?!")
        return when (type) {
            VisitDetailsViewTypes.CLIENT_VIEW_TYPE -> {
                val itemBinding = ListItemVisitEditingClientFieldBinding.inflate(inflater, parent, false)
                ClientDetailsViewHolder(itemBinding)
            }

            VisitDetailsViewTypes.VALUE_VIEW_TYPE -> {
                val itemBinding = ListItemVisitEditingValueFieldBinding.inflate(inflater, parent, false)
                // bindView runs once when the holder is created, not on every bind, so setup done
                // there is not repeated when the holder is recycled.
                ValueFieldViewHolder(itemBinding, clickListener).also { holder ->
                    holder.bindView()
                }
            }

            VisitDetailsViewTypes.TIME_VIEW_TYPE -> {
                val itemBinding = ListItemVisitEditingTimeFieldBinding.inflate(inflater, parent, false)
                TimeFieldViewHolder(itemBinding).apply {
                    itemBinding.root.setOnClickListener {
                        // The position is read at tap time because the holder is reused for other
                        // rows. NO_POSITION means the row was removed or its layout is pending,
                        // and the tap is ignored.
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val data = getItem(position)
                        // Whatever item now sits at that position is passed on, so the callback
                        // always gets the current data, not what was bound first.
                        clickListener(data!!)
                    }
                }
            }

            VisitDetailsViewTypes.APPROVED_TIME_TYPE -> {
                val itemBinding = ListItemVisitEditingTimeFieldBinding.inflate(inflater, parent, false)
                ApprovedTimeFieldViewHolder(itemBinding).apply {
                    itemBinding.root.setOnClickListener {
                        val position = bindingAdapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        // The safe cast and the null checks mean a wrong item type, a null time or
                        // a non-editable field all end the tap silently. For example, isEditable
                        // == false leads to no navigation.
                        val approvedTimeData = getItem(position) as? VisitDetailsUiData.View.ApprovedTime
                        val formField = approvedTimeData?.time
                        if (formField?.isEditable == true) {
                            // If true, go to the EVV tab
                            navigationListener(NavDestination.EVV)
                        }
                    }
                }
            }

            VisitDetailsViewTypes.CAREGIVER_VIEW_TYPE -> {
                val itemBinding = ListItemVisitEditingCaregiverFieldBinding.inflate(inflater, parent, false)
                CaregiverViewHolder(itemBinding, clickListener).also { holder ->
                    holder.bindView()
                }
            }

            VisitDetailsViewTypes.HEADER_VIEW_TYPE -> {
                val itemBinding = ItemHeaderDateBinding.inflate(inflater, parent, false)
                HeaderViewHolder(itemBinding)
            }

            VisitDetailsViewTypes.DIVIDER_VIEW_TYPE -> {
                val itemBinding = ListItemVisitEditingDividerBinding.inflate(inflater, parent, false)
                DividerViewHolder(itemBinding)
            }

            VisitDetailsViewTypes.UNASSIGNED_CAREGIVER -> {
                val itemBinding = ListItemVisitEditingCaregiverUnassignedBinding.inflate(inflater, parent, false)
                UnassignedCaregiverViewHolder(itemBinding, clickListener).also { holder ->
                    holder.bindView()
                }
            }

            VisitDetailsViewTypes.ADMIN_SECTION -> {
                val itemBinding = ListItemVisitEditingAdminSectionBinding.inflate(inflater, parent, false)
                AdminSectionViewHolder(itemBinding).apply {
                    // The EVV field's listener does not read the bound item, so every admin
                    // section row navigates the same way.
                    itemBinding.evvField.setOnClickListener { navigationListener(NavDestination.EVV) }
                }
            }

            VisitDetailsViewTypes.TASKS_SECTION -> {
                val itemBinding = ListItemVisitEditingTasksCompletionBinding.inflate(inflater, parent, false)
                TasksSectionViewHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch uses a safe cast, so a holder of the wrong class is skipped without binding
        // instead of throwing.
        val currentItem = getItem(position)

        when (currentItem) {
            is VisitDetailsUiData.View.Client -> {
                (holder as? ClientDetailsViewHolder)?.bindView(currentItem)
            }

            is VisitDetailsUiData.View.Value -> {
                (holder as? ValueFieldViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.View.ScheduledTime -> {
                (holder as? TimeFieldViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.View.ApprovedTime -> {
                (holder as? ApprovedTimeFieldViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.View.Caregiver.Assigned -> {
                (holder as? CaregiverViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.View.Caregiver.Unassigned -> {
                (holder as? UnassignedCaregiverViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.Header -> {
                (holder as? HeaderViewHolder)?.bindData(currentItem)
            }

            // A divider carries no data, so its holder needs nothing bound.
            VisitDetailsUiData.Divider -> {
                /* no-op */
            }

            is VisitDetailsUiData.AdminSection -> {
                (holder as? AdminSectionViewHolder)?.bindData(currentItem)
            }

            is VisitDetailsUiData.TaskCompletion -> {
                (holder as? TasksSectionViewHolder)?.bindData(currentItem)
            }
        }
    }

    /**
     * The declaration order sets the view-type ints: CLIENT_VIEW_TYPE is 0 and TASKS_SECTION is 9.
     * Reordering the entries changes the ints, but both conversions stay in step.
     */
    private enum class VisitDetailsViewTypes {
        CLIENT_VIEW_TYPE,
        DIVIDER_VIEW_TYPE,
        HEADER_VIEW_TYPE,
        VALUE_VIEW_TYPE,
        TIME_VIEW_TYPE,
        APPROVED_TIME_TYPE,
        CAREGIVER_VIEW_TYPE,
        UNASSIGNED_CAREGIVER,
        ADMIN_SECTION,
        TASKS_SECTION,
    }

    /**
     * This is the set of places navigationListener can be asked to go; today it holds only EVV.
     */
    enum class NavDestination {
        EVV;
    }

    companion object {
        /**
         * These alpha levels, 0.65 and 1, sit on the companion so other classes can read them
         * without an adapter instance.
         */
        val SEMI_TRANSPARENT_ALPHA: Float = 0.65F
        val VISIBLE_ALPHA: Float = 1F
    }
}
