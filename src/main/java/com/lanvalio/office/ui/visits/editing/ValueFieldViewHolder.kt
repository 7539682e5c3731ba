/*
 * Shows one labelled value row in visit editing. Non-editable rows are dimmed, and only taps on
 * editable rows reach the callback. bindView attaches a single root listener that reads the item
 * last stored by bindData.
 */
package com.lanvalio.office.ui.visits.editing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.databinding.ListItemVisitEditingValueFieldBinding
import com.lanvalio.office.model.dto.VisitDetailsUiData
import com.lanvalio.office.ui.visits.editing.VisitDetailsAdapter.Companion.SEMI_TRANSPARENT_ALPHA
import com.lanvalio.office.ui.visits.editing.VisitDetailsAdapter.Companion.VISIBLE_ALPHA

internal class ValueFieldViewHolder(
    private val binding: ListItemVisitEditingValueFieldBinding,
    private val clickListener: (VisitDetailsUiData) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var value: VisitDetailsUiData.View.Value

    fun bindView() {
        binding.root.setOnClickListener {
            // Non-editable rows still receive clicks, but the clicks are dropped here.
            if (value.isEditable) {
                clickListener.invoke(value)
            }
        }
    }

    fun bindData(data: VisitDetailsUiData.View.Value) {
        value = data

        with(binding) {
            // Label and value share one alpha, so editability dims the whole row.
            label.alpha = if (data.isEditable) VISIBLE_ALPHA else SEMI_TRANSPARENT_ALPHA
            this.value.alpha = if (data.isEditable) VISIBLE_ALPHA else SEMI_TRANSPARENT_ALPHA
            label.run {
                setIcon(data.labelInfo.icon)
                setText(data.labelInfo.label)
            }
            this.value.text = data.value
            // Only null hides the value. An empty string stays visible but counts as missing for
            // the extra rule below, so value "" with extra "n/a" shows both.
            this.value.visibility = if (data.value != null) View.VISIBLE else View.GONE
            this.value.isActivated = true
            extra.text = data.extra

            // Extra is shown when forced, or in place of a missing value
            extra.visibility = if (data.forceShowExtra || (data.value.isNullOrBlank() && !data.extra.isNullOrBlank())) View.VISIBLE else View.GONE
        }
    }
}
