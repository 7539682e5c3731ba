/*
 * Renders a visit's unassigned-caregiver row in a RecyclerView and forwards taps to the supplied
 * callback. The adapter calls bindView to attach the listeners and bindData for each item. The
 * listeners read the latest bound item from a field, so they never need re-attaching when the
 * holder is recycled. bindData picks one of two stylings by whether visitStatus is null. The
 * non-null styling restores the inflated defaults that the null styling overwrote.
 */
package com.lanvalio.office.ui.visits.editing

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.selsano.core.ui.ext.getString
import com.lanvalio.feature.office.databinding.ListItemVisitEditingCaregiverUnassignedBinding
import com.lanvalio.office.ext.fetchSystemColor
import com.lanvalio.office.model.dto.VisitDetailsUiData

internal class UnassignedCaregiverViewHolder(
    private val binding: ListItemVisitEditingCaregiverUnassignedBinding,
    private val clickListener: (VisitDetailsUiData) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    // Styling as inflated, restored when the row switches to the open-visit styling.
    private val defaultNameColors = binding.name.textColors
    private val defaultIconTint = binding.startIcon.imageTintList
    private val defaultIcon = binding.startIcon.drawable
    private val defaultRequiredVisibility = binding.requiredTxt.visibility

    @SuppressLint("ResourceAsColor")
    private fun createVisitMode() {
        val context = binding.root.context
        // Uses the theme's tertiary text colour for both the name and the icon tint, so the row
        // looks muted.
        val colorTertiary = context.fetchSystemColor(android.R.attr.textColorTertiary)
        with(binding) {
            name.setTextColor(colorTertiary)
            startIcon.imageTintList = ColorStateList.valueOf(colorTertiary)
            startIcon.setImageResource(R.drawable.fa_user_nurse_regular)
            requiredTxt.visibility = View.GONE

            with(userField) {
                val button = this.selectUserButton
                // The applied count is hidden here. Only the other styling can show it again.
                this.count.visibility = View.GONE
                button.text = getString(com.lanvalio.feature.office.R.string.visit_details_action_open_visit)
                button.setIconResource(R.drawable.fa_chevron_right_solid)
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun openVisitMode(unassignedCaregiver: VisitDetailsUiData.View.Caregiver.Unassigned) {
        // Because holders are recycled, every property the other styling changes is reset here
        // from the captured defaults.
        binding.name.setTextColor(defaultNameColors)
        binding.startIcon.setImageDrawable(defaultIcon)
        binding.startIcon.imageTintList = defaultIconTint
        binding.requiredTxt.visibility = defaultRequiredVisibility
        with(binding.userField) userField@{
            with(unassignedCaregiver.appliedCaregiversCount) {
                // The count shows only when appliedCaregiversCount is non-null. For example, 3
                // shows the text "3", while null hides the badge.
                this@userField.count.visibility = if (unassignedCaregiver.appliedCaregiversCount != null) View.VISIBLE else View.GONE
                this@userField.count.text = this.toString()
            }
            with(selectUserButton) {
                text = getString(com.lanvalio.feature.office.R.string.visit_details_action_find_caregiver)
                setIconResource(R.drawable.fa_chevron_right_solid)
            }
        }
    }

    /**
     * Set by bindData and read by the click listeners at tap time. A tap before the first bindData
     * would fail because the property isn't initialised yet.
     */
    private lateinit var unassignedCaregiver: VisitDetailsUiData.View.Caregiver.Unassigned

    /**
     * Both the button and the whole field send the same stored item, so either one acts as the tap
     * target.
     */
    fun bindView() {
        binding.userField.selectUserButton.setOnClickListener {
            clickListener.invoke(unassignedCaregiver)
        }
        binding.userField.root.setOnClickListener {
            clickListener.invoke(unassignedCaregiver)
        }
    }

    fun bindData(unassignedCaregiver: VisitDetailsUiData.View.Caregiver.Unassigned) {
        this.unassignedCaregiver = unassignedCaregiver

        // A null visitStatus picks the muted styling. Any non-null status picks the default
        // styling with the count.
        if (unassignedCaregiver.visitStatus == null) {
            createVisitMode()
        } else {
            openVisitMode(unassignedCaregiver)
        }
    }
}
