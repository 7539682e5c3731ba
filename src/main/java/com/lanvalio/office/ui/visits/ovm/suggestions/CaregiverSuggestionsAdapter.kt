/*
 * Shows caregiver suggestions as a recycled list of rows, each with an avatar, name, optional info
 * line, optional notes section and a set of tag chips. ListAdapter diffs each submitted list with
 * Differ and calls onBindViewHolder only for rows that are new or changed. Each view holder gets
 * its click handler once, when it is created. After that, bindData stores the current suggestion
 * and rebuilds the row's visibility from scratch. A tap therefore reports the suggestion that was
 * most recently bound to that holder.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.feature.office.databinding.ListItemOvmCaregiverSuggestionBinding
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionDto
import com.lanvalio.office.model.dto.visits.editing.CaregiverSuggestionTagDto

/**
 * clickListener receives the suggestion of the tapped row.
 */
internal class CaregiverSuggestionsAdapter(private val clickListener: (CaregiverSuggestionDto) -> Unit)
    : ListAdapter<CaregiverSuggestionDto, CaregiverSuggestionsAdapter.CaregiverSuggestionsViewHolder>(Differ()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaregiverSuggestionsViewHolder {
        val binding = ListItemOvmCaregiverSuggestionBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        // The click handler is attached once per holder instead of on every bind. It reads the
        // holder's current suggestion, so a recycled row reports whatever it was last bound to.
        return CaregiverSuggestionsViewHolder(binding, clickListener).apply {
            bindView()
        }
    }

    override fun onBindViewHolder(holder: CaregiverSuggestionsViewHolder, position: Int) {
        val uiState = getItem(position)
        holder.bindData(uiState)
    }

    inner class CaregiverSuggestionsViewHolder(
        private val binding: ListItemOvmCaregiverSuggestionBinding,
        private val clickListener: (CaregiverSuggestionDto) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigned at the start of bindData. A click that arrived before the first bindData would
         * throw UninitializedPropertyAccessException.
         */
        private lateinit var caregiverSuggestionDto: CaregiverSuggestionDto

        fun bindView() {
            binding.root.setOnClickListener {
                clickListener(caregiverSuggestionDto)
            }
        }

        fun bindData(caregiverSuggestionDto: CaregiverSuggestionDto) {
            this.caregiverSuggestionDto = caregiverSuggestionDto
            binding.run {
                // Holders are reused for different suggestions, so every optional chip and notes
                // view is hidden first. Without this reset, tags or notes from a previously bound
                // suggestion would stay visible. Only what the code below reveals ends up shown.
                tagSuggested.isGone = true
                tagCareTeam.isGone = true
                tagApplicationStatus.isGone = true
                tagAvailability.isGone = true
                tagOvertime.isGone = true
                ovmNotesSection.isGone = true
                notes.isGone = true
                phoneCallsCount.isGone = true
                voiceMailsCount.isGone = true
                userField.profileUserAvatar.run {
                    load(caregiverSuggestionDto.avatar.avatar)
                }
                userField.profileUserTitle.text = caregiverSuggestionDto.name
                userField.profileUserSubtitle.text = caregiverSuggestionDto.info
                // A blank info string, whether empty or whitespace only, hides the subtitle view
                // instead of showing empty text.
                userField.profileUserSubtitle.isGone = caregiverSuggestionDto.info.isBlank()

                // The section becomes visible whenever ovmNotes is non-null. If notes,
                // phoneCallsLabel and voiceMailsLabel are all null, the section shows with all
                // three children still hidden.
                caregiverSuggestionDto.ovmNotes?.let { ovmNotes ->
                    ovmNotesSection.isVisible = true
                    ovmNotes.notes?.let {
                        notes.isVisible = true
                        notes.text = it
                    }
                    ovmNotes.phoneCallsLabel?.let {
                        phoneCallsCount.isVisible = true
                        phoneCallsCount.text = it
                    }
                    ovmNotes.voiceMailsLabel?.let {
                        voiceMailsCount.isVisible = true
                        voiceMailsCount.text = it
                    }
                }

                // Each tag reveals only its own chip, and chips with no matching tag keep the
                // hidden state from the reset. If the same tag type occurs twice, the later entry
                // overwrites the earlier one's text and colors on the same chip.
                caregiverSuggestionDto.tags.forEach {
                    when (it) {
                        is CaregiverSuggestionTagDto.Availability -> {
                            tagAvailability.run {
                                isVisible = true
                                // The text comes from a string resource id, while the activated
                                // and checked flags are copied from the tag's color state.
                                setText(it.availabilityTagColorState.textResId)
                                isActivated = it.availabilityTagColorState.activated
                                isChecked = it.availabilityTagColorState.checked
                            }
                        }
                        is CaregiverSuggestionTagDto.Distance -> {
                            // Distance carries color resource ids that must be resolved through a
                            // context. ApplicationStatus, further down, carries ready color ints
                            // that are wrapped directly in ColorStateList.
                            val color = root.context.getColor(it.onSurfaceColorResId)
                            tagDistance.run {
                                text = it.value
                                chipIconTint = ColorStateList.valueOf(color)
                                setTextColor(tagDistance.context.getColor(it.onSurfaceColorResId))
                                setChipStrokeColorResource(it.onSurfaceColorResId)
                                setChipBackgroundColorResource(it.surfaceColorResId)
                            }
                        }
                        is CaregiverSuggestionTagDto.Overtime -> {
                            tagOvertime.run {
                                isVisible = true
                                text = it.overtimeHours
                                // Unlike Availability, the overtime chip is always marked
                                // activated, whatever the tag holds.
                                isActivated = true
                            }
                        }
                        is CaregiverSuggestionTagDto.ApplicationStatus -> {
                            tagApplicationStatus.run {
                                isVisible = true
                                text = it.text
                                chipIcon = it.icon
                                chipIconTint = ColorStateList.valueOf(it.onSurfaceColor)
                                setTextColor(it.onSurfaceColor)
                                chipStrokeColor = ColorStateList.valueOf(it.onSurfaceColor)
                                chipBackgroundColor = ColorStateList.valueOf(it.surfaceColor)
                            }
                        }
                        // CareTeam and Suggested carry no data; their presence alone reveals the
                        // chip.
                        CaregiverSuggestionTagDto.CareTeam -> tagCareTeam.isVisible = true
                        CaregiverSuggestionTagDto.Suggested -> tagSuggested.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Suggestions are matched by caregiver id; any change of their contents rebinds the row.
     */
    private class Differ : DiffUtil.ItemCallback<CaregiverSuggestionDto>() {
        override fun areItemsTheSame(oldItem: CaregiverSuggestionDto, newItem: CaregiverSuggestionDto): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CaregiverSuggestionDto, newItem: CaregiverSuggestionDto): Boolean =
            oldItem == newItem
    }
}
