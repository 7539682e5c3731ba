/*
 * Binds one row of a document list from either a form template or a filled-in form, with the
 * overload chosen by the DocumentUiDto subtype. Both overloads write the same title, type, info
 * and progress views, and both install a row click listener that reports to
 * DocumentSelectedListener: a template by its formNum and a form by its id. Each overload sets
 * every view it uses, because a reused holder would otherwise show values from an earlier row.
 */
package com.lanvalio.office.ui.forms

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.consts.forms.FormStatus
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.ListItemDocumentBinding
import com.lanvalio.office.model.dto.documents.DocumentUiDto

class FormDocumentUiDtoViewHolder(
    private val binding: ListItemDocumentBinding,
    private val documentSelectedListener: DocumentSelectedListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DocumentUiDto.FormTemplate) {
        binding.listItemDocumentTitle.setText(data.title)
        binding.listItemDocumentType.setText(binding.root.context.getString(R.string.documents_type_form))

        // Templates have no status or progress, so the info line and the progress block are
        // hidden.
        binding.listItemDocumentAdditionalInfo.visibility = View.GONE
        binding.listItemDocumentProgressContainer.visibility = View.GONE

        // The progress views are cleared so they keep no leftover value from a form previously
        // bound to this holder.
        binding.listItemDocumentProgressBar.progress = 0
        binding.listItemDocumentProgressValue.setText("")

        binding.root.setOnClickListener {
            documentSelectedListener.onFormTemplateSelected(data.formNum)
        }
    }

    fun bind(data: DocumentUiDto.Form) {
        binding.listItemDocumentTitle.setText(data.title)
        binding.listItemDocumentType.setText(binding.root.context.getString(R.string.documents_type_form))

        // Only the APPROVED text is parsed as HTML, and it includes actorName only when that name
        // is non-blank. The other statuses use plain strings formatted with statusDate, and a null
        // status shows the unknown-status text.
        val additionalInfo: CharSequence = when (data.status) {
            null -> binding.root.context.getString(R.string.documents_form_status_unknown)
            FormStatus.IN_PROGRESS ->
                binding.root.context.getString(
                    R.string.documents_form_in_progress_additional_info, data.statusDate
                )

            FormStatus.SUBMITTED ->
                binding.root.context.getString(
                    R.string.documents_form_completed_submitted_info, data.statusDate
                )

            FormStatus.APPROVED -> {
                val base =
                    if (data.actorName.isNullOrBlank()) binding.root.context.getString(
                        R.string.documents_form_completed_approved_info,
                        data.statusDate
                    ) else binding.root.context.getString(
                        R.string.documents_form_completed_approved_info_with_name,
                        data.actorName,
                        data.statusDate
                    )
                HtmlCompat.fromHtml(base, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }

        binding.listItemDocumentAdditionalInfo.setText(additionalInfo)
        binding.listItemDocumentAdditionalInfo.visibility = View.VISIBLE

        // A null status counts as not completed, so its progress block stays visible.
        val isCompleted =
            data.status == FormStatus.SUBMITTED || data.status == FormStatus.APPROVED

        binding.listItemDocumentProgressContainer.visibility =
            when (isCompleted) {
                true -> View.GONE
                false -> View.VISIBLE
            }

        // The bar and the percentage are filled even when the container is hidden. For example,
        // progress 40 sets the bar to 40 and formats 40 into documents_progress_percentage.
        binding.listItemDocumentProgressBar.progress = data.progress
        binding.listItemDocumentProgressValue.setText(
            binding.root.context.getString(
                R.string.documents_progress_percentage,
                data.progress
            )
        )

        binding.root.setOnClickListener {
            documentSelectedListener.onFormSelected(data.id)
        }
    }
}
