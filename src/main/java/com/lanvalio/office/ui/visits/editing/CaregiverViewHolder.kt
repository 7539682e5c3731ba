/*
 * Binds an assigned caregiver row. bindData stores the caregiver and fills in the label, the
 * avatar with its placeholder, the name and the designation. bindView attaches a click handler
 * that passes the stored caregiver to the listener.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemVisitEditingCaregiverFieldBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

internal class CaregiverViewHolder(
    private val binding: ListItemVisitEditingCaregiverFieldBinding,
    val clickListener: (associatedObject: VisitDetailsUiData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set only by bindData; a click that arrives before any bindData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var caregiver: VisitDetailsUiData.View.Caregiver

    fun bindView() {
        with(binding.userField.root) {
            // The lambda reads the field at click time, so bindView can be called once and still
            // report whichever caregiver was bound last.
            setOnClickListener { clickListener(caregiver) }
        }
    }

    fun bindData(caregiver: VisitDetailsUiData.View.Caregiver.Assigned) {
        this.caregiver = caregiver
        binding.label.setText(R.string.visit_details_label_caregiver)
        with(binding.userField) {
            profileUserAvatar.load(caregiver.avatar.avatar) {
                placeholder(caregiver.avatar.placeholder)
            }
            with(profileUserTitle) {
                text = caregiver.name
            }
            with(profileUserSubtitle) {
                text = caregiver.designation
            }
        }
    }
}
