/*
 * Shows a flat list of OfficeQuestionDto items in a RecyclerView, with a layout and view holder
 * chosen for each question type. ListAdapter compares each submitted list using
 * OfficeQuestionDtoDiffer. getItemViewType reports the item's FormQuestionType ordinal,
 * onCreateViewHolder turns that ordinal into a binding and a holder, and onBindViewHolder uses the
 * same ordinal to cast the item to the DTO subtype that holder expects. The listeners are handed
 * out when holders are created: text, number, address and referrer holders get fragmentListener,
 * while date, time, day, checkbox and radio holders get questionListener.
 */
package com.lanvalio.office.ui.leads

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionDateBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionInstructionBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionNumberBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionRadioBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionReferrerBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTextBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionUnknownBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.viewholder.CreateLeadAddressQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadCheckboxQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadDateQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadDayQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadInstructionQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadNumberQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadRadioQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadReferrerQuestionViewholder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadTextQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadTimeQuestionViewHolder
import com.lanvalio.office.ui.leads.viewholder.CreateLeadUnknownQuestionViewHolder

/**
 * Both listeners are held for the adapter's lifetime and passed to every holder created for their
 * types, so all input from those rows goes to the same two objects.
 */
class OfficeQuestionDtoAdapter(
    private val questionListener: OfficeQuestionUpdatedListener,
    private val fragmentListener: SimpleInputFragmentListener
) : ListAdapter<OfficeQuestionDto, RecyclerView.ViewHolder>(OfficeQuestionDtoDiffer()) {

    /**
     * The ordinal is only compared against FormQuestionType ordinals inside this class, so
     * creation and binding stay in step even if the enum is reordered; the number has no meaning
     * outside this adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // One inflater from the parent's context serves whichever branch runs, and every binding
        // is inflated with attachToParent false because RecyclerView attaches item views itself.
        val inflater = LayoutInflater.from(parent.context)

        // Each case pairs a layout binding with its holder class; onBindViewHolder later casts the
        // holder without a check, so the same view type must map to the same holder in both
        // methods.
        return when (viewType) {
            FormQuestionType.TEXT.ordinal -> {
                val binding = ListItemFormQuestionTextBinding.inflate(inflater, parent, false)
                CreateLeadTextQuestionViewHolder(binding, fragmentListener)
            }
            FormQuestionType.NUMBER.ordinal -> {
                val binding = ListItemFormQuestionNumberBinding.inflate(inflater, parent, false)
                CreateLeadNumberQuestionViewHolder(binding, fragmentListener)
            }
            FormQuestionType.DATE.ordinal -> {
                val binding = ListItemFormQuestionDateBinding.inflate(inflater, parent, false)
                CreateLeadDateQuestionViewHolder(binding, questionListener)
            }
            // TIME, DAY and ADDRESS all use the single-select layout and differ only in holder
            // class and listener.
            FormQuestionType.TIME.ordinal -> {
                val binding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                CreateLeadTimeQuestionViewHolder(binding, questionListener)
            }
            FormQuestionType.DAY.ordinal -> {
                val binding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                CreateLeadDayQuestionViewHolder(binding, questionListener)
            }
            // Instruction and unknown holders are built without either listener.
            FormQuestionType.INSTRUCTION.ordinal -> {
                val binding = ListItemFormQuestionInstructionBinding.inflate(inflater, parent, false)
                CreateLeadInstructionQuestionViewHolder(binding)
            }
            FormQuestionType.ADDRESS.ordinal -> {
                val binding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                CreateLeadAddressQuestionViewHolder(binding, fragmentListener)
            }
            FormQuestionType.CHECKBOX.ordinal -> {
                val binding = ListItemFormQuestionCheckboxBinding.inflate(inflater, parent, false)
                CreateLeadCheckboxQuestionViewHolder(binding, questionListener)
            }
            FormQuestionType.RADIO.ordinal -> {
                val binding = ListItemFormQuestionRadioBinding.inflate(inflater, parent, false)
                CreateLeadRadioQuestionViewHolder(binding, questionListener)
            }
            FormQuestionType.LEAD_SOURCE_REFERRER.ordinal -> {
                val binding = ListItemFormQuestionReferrerBinding.inflate(inflater, parent, false)
                CreateLeadReferrerQuestionViewholder(binding, fragmentListener)
            }
            else -> {
                // Any enum constant without its own case falls back to the unknown layout, so
                // creating a holder does not fail for an unmapped type.
                val binding = ListItemFormQuestionUnknownBinding.inflate(inflater, parent, false)
                CreateLeadUnknownQuestionViewHolder(binding)
            }
        }
    }

    /**
     * Binding switches on holder.itemViewType, the type the holder was created for, so each hard
     * cast below matches what onCreateViewHolder built. The item is then safe-cast to the DTO
     * subtype that holder needs, and a mismatch throws IllegalArgumentException: for example, a
     * DATE item that arrives as BasicQuestion. OfficeQuestionUiFactory builds DateQuestion for
     * DATE, OptionQuestion for RADIO and CHECKBOX, AddressQuestion, ReferrerQuestion, and
     * BasicQuestion for every other type, which is what each branch expects. Unmapped types pass
     * the item uncast to the unknown holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder.itemViewType) {
            FormQuestionType.TEXT.ordinal -> {
                val basicQuestion = item as? OfficeQuestionDto.BasicQuestion
                // The throw is reached when the safe cast yields null, that is, when the item's
                // class does not fit its declared type.
                basicQuestion?.let {
                    (holder as CreateLeadTextQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for text question")
            }
            FormQuestionType.NUMBER.ordinal -> {
                val basicQuestion = item as? OfficeQuestionDto.BasicQuestion
                basicQuestion?.let {
                    (holder as CreateLeadNumberQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for number question")
            }
            FormQuestionType.DATE.ordinal -> {
                val dateQuestion = item as? OfficeQuestionDto.DateQuestion
                dateQuestion?.let {
                    (holder as CreateLeadDateQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for date question")
            }
            // TIME and DAY items are plain BasicQuestion values, even though their holders use the
            // single-select layout.
            FormQuestionType.TIME.ordinal -> {
                val timeQuestion = item as? OfficeQuestionDto.BasicQuestion
                timeQuestion?.let {
                    (holder as CreateLeadTimeQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for time question")
            }
            FormQuestionType.DAY.ordinal -> {
                val dayQuestion = item as? OfficeQuestionDto.BasicQuestion
                dayQuestion?.let {
                    (holder as CreateLeadDayQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for day question")
            }
            // Instruction items also arrive as BasicQuestion.
            FormQuestionType.INSTRUCTION.ordinal -> {
                val instruction = item as? OfficeQuestionDto.BasicQuestion
                instruction?.let {
                    (holder as CreateLeadInstructionQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for instruction question")
            }
            FormQuestionType.ADDRESS.ordinal -> {
                val address = item as? OfficeQuestionDto.AddressQuestion
                address?.let {
                    (holder as CreateLeadAddressQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for address question")
            }
            // CHECKBOX and RADIO both require OptionQuestion and differ only in holder class.
            FormQuestionType.CHECKBOX.ordinal -> {
                val optionQuestion = item as? OfficeQuestionDto.OptionQuestion
                optionQuestion?.let {
                    (holder as CreateLeadCheckboxQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for checkbox question")
            }
            FormQuestionType.RADIO.ordinal -> {
                val optionQuestion = item as? OfficeQuestionDto.OptionQuestion
                optionQuestion?.let {
                    (holder as CreateLeadRadioQuestionViewHolder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for radio question")
            }
            FormQuestionType.LEAD_SOURCE_REFERRER.ordinal -> {
                val referrerQuestion = item as? OfficeQuestionDto.ReferrerQuestion
                referrerQuestion?.let {
                    (holder as CreateLeadReferrerQuestionViewholder).bind(it)
                } ?: throw IllegalArgumentException("Invalid DTO for referrer question")
            }
            else -> {
                (holder as CreateLeadUnknownQuestionViewHolder).bind(item)
            }
        }
    }
}
