/*
 * Shows a mixed forms list in a RecyclerView: group headers that open and close, form rows,
 * template rows and an empty block, all from one list of FormListUiDto items. ListAdapter diffs
 * each submitted list with FormListUiDtoDiffer. getItemViewType maps each item's subtype to an
 * integer view type, onCreateViewHolder builds the matching holder, and onBindViewHolder passes
 * the item to that holder's bind. Taps go out through the constructor lambdas, so the adapter
 * keeps no state beyond the current list.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormBinding
import com.lanvalio.features.forms.databinding.ListItemFormGroupHeaderBinding
import com.lanvalio.features.forms.databinding.ListItemFormListEmptyBinding
import com.lanvalio.features.forms.databinding.ListItemFormTemplateBinding
import com.lanvalio.features.forms.model.consts.FormListHeaderType
import com.lanvalio.features.forms.model.dto.FormListUiDto
import com.lanvalio.features.shared.R

// Find a way to make the ordering possible without magic numbers:
private const val emptyBlockView = -1
/**
 * These integers serve only as view type keys shared by getItemViewType and onCreateViewHolder;
 * each must stay distinct, and a new one needs a branch in both.
 */
private const val headingView = 0
private const val formRowView = 1
private const val templateRowView = 2

class FormListUiDtoAdapter(
    private val onHeadingTapped: (FormListHeaderType) -> Unit,
    private val onFormTapped: (id: String) -> Unit,
    private val onBookingButtonTapped: (bookingId: String?) -> Unit,
    private val onClientTemplateTapped: (number: String) -> Unit,
    private val onCaregiverTemplateTapped: (number: String, cgId:String) -> Unit
) : ListAdapter<FormListUiDto, RecyclerView.ViewHolder>(FormListUiDtoDiffer()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            formRowView -> {
                val binding = ListItemFormBinding.inflate(layoutInflater, parent, false)
                FormViewHolder(binding, onFormTapped, onBookingButtonTapped)
            }

            // Client and caregiver templates share this one view type and holder, so a recycled
            // template view can be rebound as either kind.
            templateRowView -> {
                val binding = ListItemFormTemplateBinding.inflate(layoutInflater, parent, false)
                FormTemplateViewHolder(binding, onClientTemplateTapped, onCaregiverTemplateTapped)
            }

            headingView -> {
                val binding = ListItemFormGroupHeaderBinding.inflate(layoutInflater, parent, false)
                FormGroupHeaderViewHolder(binding, onHeadingTapped)
            }

            emptyBlockView -> {
                val binding = ListItemFormListEmptyBinding.inflate(layoutInflater, parent, false)
                FormEmptyViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unsupported form list view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = getItem(position)

        // Each branch checks the item and the holder together, so a holder is only bound with the
        // subtype it was built for; an Empty holder has nothing to bind.
        if (dto is FormListUiDto.Empty && holder is FormEmptyViewHolder) {
            // No binding needed
        } else if (dto is FormListUiDto.Header && holder is FormGroupHeaderViewHolder) {
            holder.bind(dto)
        } else if (dto is FormListUiDto.Form && holder is FormViewHolder) {
            holder.bind(dto)
        } else if (dto is FormListUiDto.ClientTemplate && holder is FormTemplateViewHolder) {
            holder.bind(dto)
        } else if (dto is FormListUiDto.CaregiverTemplate && holder is FormTemplateViewHolder) {
            holder.bind(dto)
        } else {
            throw IllegalArgumentException("Form list view holder and data do not match")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else branch, so it compiles only while it covers every
        // FormListUiDto subtype; adding a subtype forces a choice here.
        return when (getItem(position)) {
            is FormListUiDto.Empty -> emptyBlockView
            is FormListUiDto.Header -> headingView
            is FormListUiDto.Form -> formRowView
            is FormListUiDto.ClientTemplate, is FormListUiDto.CaregiverTemplate -> templateRowView
        }
    }

    class FormGroupHeaderViewHolder(
        private val binding: ListItemFormGroupHeaderBinding,
        private val onHeaderTapped: (FormListHeaderType) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FormListUiDto.Header) {
            val type = data.type
            // The title resource is formatted with data.count, so the heading text carries the
            // group's count.
            val title = binding.root.context.getString(type.titleRes, data.count)

            binding.listItemFormHeadingTitle.text = title
            // Open headers show the arrow at 0 degrees and closed ones at 270, and the rotation is
            // set on every bind so a recycled header never keeps a stale direction.
            binding.listItemFormHeadingArrow.rotation = if (data.isOpen) ROTATION_DOWN else ROTATION_RIGHT

            // The listener is replaced on each bind so it reports the current item's header type,
            // not that of an earlier item shown in this view.
            binding.root.setOnClickListener {
                onHeaderTapped(type)
            }
        }

        companion object {
            private const val ROTATION_RIGHT = 270f
            private const val ROTATION_DOWN = 0f
        }
    }

    class FormViewHolder(
        private val binding: ListItemFormBinding,
        private val onFormTapped: (id: String) -> Unit,
        private val onBookingButtonTapped: (bookingId: String?) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(form: FormListUiDto.Form) = with(binding) {
            listItemFormTitle.text = form.title
            listItemFormSendDate.text = form.date

            // Geo is appended only when showGeo is set and geo is non-null; for example, name
            // "Intake" with geo "North" gives "Intake, North", otherwise just "Intake".
            val geoText = if (form.showGeo && form.geo != null) ", " + form.geo else ""
            listItemFormSubtitle.text = form.name + geoText

            listItemFormProgressBar.apply {
                // A null progress hides both the bar and the percent label; the bar still falls
                // back to 0 so a recycled row drops its old value.
                visibility = if (form.progress != null)
                    View.VISIBLE else View.GONE
                progress = form.progress ?: 0
            }
            listItemFormProgressValue.apply {
                visibility = if (form.progress != null)
                    View.VISIBLE else View.GONE
                text = root.context.getString(R.string.numberWithPercent, form.progress)
            }

            listItemFormMainContent.setOnClickListener {onFormTapped(form.id)}

            listItemFormBookingButton.apply {
                // The button is hidden when bookingId is null, yet its listener is set either way,
                // so the callback takes a nullable id.
                visibility = if (form.bookingId == null)
                    View.GONE else View.VISIBLE
                setOnClickListener { onBookingButtonTapped(form.bookingId) }
            }
        }
    }

    class FormTemplateViewHolder(
        private val binding: ListItemFormTemplateBinding,
        private val onClientTemplateTapped: (number: String) -> Unit,
        private val onCaregiverTemplateTapped: (number: String, cgId: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(template: FormListUiDto.ClientTemplate) = with(binding) {
            listItemFormTemplateTitle.text = template.title
            // Clearing the subtitle matters because this holder is shared with caregiver
            // templates, whose geo text would otherwise stay on a recycled view.
            listItemFormTemplateSubtitle.text = null    // client template have no subtitle

            root.setOnClickListener {
                onClientTemplateTapped(template.number)
            }
        }

        fun bind(template: FormListUiDto.CaregiverTemplate) = with(binding) {
            listItemFormTemplateTitle.text = template.title
            // Geo shows only when showGeo is set; otherwise the subtitle is cleared for the same
            // recycling reason.
            listItemFormTemplateSubtitle.text = if(template.showGeo) template.geo else null

            root.setOnClickListener {
                onCaregiverTemplateTapped(template.number, template.cgIdForCreation)
            }
        }
    }

    class FormEmptyViewHolder(
        private val binding: ListItemFormListEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
