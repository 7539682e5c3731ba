/*
 * Binds the admin section row of the visit-editing list, toggling the EVV field and the
 * last-edit-reason field from the section's own visibility flags and filling in the reason text.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemVisitEditingAdminSectionBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData

internal class AdminSectionViewHolder(
    val binding: ListItemVisitEditingAdminSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(adminSection: VisitDetailsUiData.AdminSection) {
        binding.evvField.isVisible = adminSection.evv.isVisible
        // The reason value is written on every bind, even when the field is hidden, so a recycled
        // row does not keep a previous item's reason.
        binding.lastEditReasonField.isGone = !adminSection.lastEditReason.isVisible
        binding.lastEditReasonField.setValue(adminSection.lastEditReason.value)
    }
}
