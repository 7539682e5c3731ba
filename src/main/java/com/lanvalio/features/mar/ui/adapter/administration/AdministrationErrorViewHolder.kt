/*
 * Shows an administration error row by turning the error code's message resource into text when
 * bound.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.databinding.ListItemAdministrationErrorBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

/**
 * View holder for an administration error item.
 */
class AdministrationErrorViewHolder(private val binding: ListItemAdministrationErrorBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: AdministrationUiDto.Error) = with(binding) {
        // messageRes is a string resource id, so it is resolved through the root view's context.
        administrationErrorMessage.text = root.context.getString(data.code.messageRes)
    }
}
