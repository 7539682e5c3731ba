/*
 * Shows a drug summary row. bind puts the summary text into the body view, then hands that view to
 * setUpAsSeeMoreLessButton on the toggle button, along with a four-line threshold, the see more
 * and see less strings, and the down and up chevron icons.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R as DesignSystemR
import com.selsano.core.ui.ext.setUpAsSeeMoreLessButton
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationDrugSummaryBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

/**
 * View holder for a drug summary row in the administration RecyclerView
 */
class AdministrationDrugSummaryViewHolder(private val binding: ListItemAdministrationDrugSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Line count passed to setUpAsSeeMoreLessButton together with the body view it applies to.
         */
        private const val SEE_MORE_LINE_THRESHOLD = 4
    }

    fun bind(data: AdministrationUiDto.DrugSummary) = with(binding) {
        drugSummaryBody.text = data.summary
        drugSummarySeeMore.setUpAsSeeMoreLessButton(
            drugSummaryBody,
            SEE_MORE_LINE_THRESHOLD,
            R.string.see_more,
            R.string.see_less,
            DesignSystemR.drawable.fa_chevron_down_solid,
            DesignSystemR.drawable.fa_chevron_up_solid
        )
    }
}
