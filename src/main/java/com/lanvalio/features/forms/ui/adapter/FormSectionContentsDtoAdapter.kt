/*
 * Adapts a flat list of category headers and questions from one form section into a RecyclerView.
 * getItemViewType gives headers -1 and gives questions their type's ordinal. onCreateViewHolder
 * turns that number into a matching holder, wired with the listeners and edit flag the holder
 * needs. onBindViewHolder then casts each holder back by the same number and binds it. Questions
 * flagged hidden are collapsed to zero size. The three mappings have to agree, so a new question
 * type needs a case in each. ListAdapter with FormSectionContentsDtoDiffer works out the changes
 * when a new list is submitted.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.data.dto.forms.FormSectionContentsDto
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.databinding.ListItemFormCategoryNewBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionDateBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionGoalBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionIcd10ListBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionImageBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionInstructionBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionMedicationBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionNumberBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionRadioBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTaskBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTextBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionUnknownBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener
import com.lanvalio.features.forms.ui.ImageHandlingListener
import com.lanvalio.features.forms.ui.OpenInputDialogListener
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener
import com.lanvalio.features.forms.ui.RequiredQuestionsToggleListener
import com.lanvalio.features.forms.ui.viewholder.FormDateQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormDayQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormInstructionQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormNumberQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormRadioQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormTextQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormTimeQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.FormUnknownQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.address.FormAddressQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.checkbox.FormCheckboxQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.goal.FormGoalQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.icd10.FormICD10ListQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.image.FormImageQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.medication.FormMedicationQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.person.FormPersonQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.task.FormTaskQuestionViewHolder

/**
 * Only categoryToggleListener is required, and it goes to the header holders. The other listeners
 * may be null and are handed only to the question holders that take them. canEdit is passed
 * unchanged to every question holder that accepts it.
 */
class FormSectionContentsDtoAdapter(
    private val canEdit: Boolean,
    private val awsConfiguration: AwsConfiguration?,
    private val categoryToggleListener: CategoryToggleListener,
    private val questionListener: QuestionUpdateListener?,
    private val requiredQuestionsToggleListener: RequiredQuestionsToggleListener?,
    private val dialogListener: OpenInputDialogListener?,
    private val fragmentListener: OpenInputFragmentListener?,
    private val imageHandlingListener: ImageHandlingListener?
) : ListAdapter<FormSectionContentsDto, RecyclerView.ViewHolder>(FormSectionContentsDtoDiffer()) {

    /**
     * The view type comes from getItemViewType, and this branch must build the holder class that
     * onBindViewHolder later casts to. Any number not listed here falls into the else branch and
     * gets a FormUnknownQuestionViewHolder; this includes UNKNOWN's ordinal. Several types share
     * one layout: TIME, DAY, ADDRESS and OBJECT all inflate FormQuestionSingleSelectBinding, but
     * each gets its own holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Category headers use a view type outside the question type ordinals
            -1 -> FormCategoryHeaderViewHolder(
                ListItemFormCategoryNewBinding.inflate(layoutInflater, parent, false),
                categoryToggleListener
            )

            // TEXT and NUMBER are the only holders given dialogListener. ADDRESS, MED_LIST,
            // ICD10_LIST, CLIENT_TASK, CLIENT_GOAL and OBJECT receive fragmentListener instead.
            FormQuestionType.TEXT.ordinal -> FormTextQuestionViewHolder(
                ListItemFormQuestionTextBinding.inflate(layoutInflater, parent, false),
                dialogListener,
                questionListener,
                canEdit
            )

            FormQuestionType.NUMBER.ordinal -> FormNumberQuestionViewHolder(
                ListItemFormQuestionNumberBinding.inflate(layoutInflater, parent, false),
                dialogListener,
                questionListener,
                canEdit
            )

            FormQuestionType.DATE.ordinal -> FormDateQuestionViewHolder(
                ListItemFormQuestionDateBinding.inflate(layoutInflater, parent, false),
                questionListener,
                canEdit
            )

            FormQuestionType.TIME.ordinal -> FormTimeQuestionViewHolder(
                FormQuestionSingleSelectBinding.inflate(layoutInflater, parent, false),
                questionListener,
                canEdit
            )

            FormQuestionType.DAY.ordinal -> FormDayQuestionViewHolder(
                FormQuestionSingleSelectBinding.inflate(layoutInflater, parent, false),
                questionListener,
                canEdit
            )

            // Instruction rows receive no listener and no canEdit flag, so this holder gets only
            // its binding.
            FormQuestionType.INSTRUCTION.ordinal -> FormInstructionQuestionViewHolder(
                ListItemFormQuestionInstructionBinding.inflate(layoutInflater, parent, false)
            )

            FormQuestionType.ADDRESS.ordinal -> FormAddressQuestionViewHolder(
                FormQuestionSingleSelectBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            FormQuestionType.CHECKBOX.ordinal -> FormCheckboxQuestionViewHolder(
                ListItemFormQuestionCheckboxBinding.inflate(layoutInflater, parent, false),
                questionListener,
                canEdit
            )

            FormQuestionType.RADIO.ordinal -> FormRadioQuestionViewHolder(
                ListItemFormQuestionRadioBinding.inflate(layoutInflater, parent, false),
                questionListener,
                canEdit
            )

            FormQuestionType.MED_LIST.ordinal -> FormMedicationQuestionViewHolder(
                ListItemFormQuestionMedicationBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            FormQuestionType.ICD10_LIST.ordinal -> FormICD10ListQuestionViewHolder(
                ListItemFormQuestionIcd10ListBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            FormQuestionType.CLIENT_TASK.ordinal -> FormTaskQuestionViewHolder(
                ListItemFormQuestionTaskBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            FormQuestionType.CLIENT_GOAL.ordinal -> FormGoalQuestionViewHolder(
                ListItemFormQuestionGoalBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            FormQuestionType.OBJECT.ordinal -> FormPersonQuestionViewHolder(
                FormQuestionSingleSelectBinding.inflate(layoutInflater, parent, false),
                fragmentListener,
                questionListener,
                canEdit
            )

            // IMAGE is the only type given awsConfiguration and imageHandlingListener.
            FormQuestionType.IMAGE.ordinal -> FormImageQuestionViewHolder(
                ListItemFormQuestionImageBinding.inflate(layoutInflater, parent, false),
                awsConfiguration,
                questionListener,
                imageHandlingListener,
                canEdit
            )

            else -> FormUnknownQuestionViewHolder(
                ListItemFormQuestionUnknownBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The flag is asked for again on every bind rather than cached. A rebind after the
        // listener's answer changes therefore shows the new emphasis. With no listener the flag is
        // false.
        val shouldEmphasizeRequiredQuestions =
            requiredQuestionsToggleListener?.shouldEmphasizeRequiredQuestions() ?: false

        when (item) {
            is FormSectionContentsDto.CategoryHeaderDto -> (holder as FormCategoryHeaderViewHolder).bind(item)
            is FormSectionContentsDto.QuestionDto -> {
                val question = item.question
                // Visibility is set in both branches because holders are reused. A holder
                // collapsed for a hidden question would otherwise stay collapsed when it is
                // recycled for a visible one.
                if (question.isHidden) {
                    hideView(holder.itemView)
                } else {
                    showView(holder.itemView)
                }

                // holder.itemViewType is the value getItemViewType returned when this holder was
                // created, so each cast matches the class built in onCreateViewHolder. INSTRUCTION
                // and UNKNOWN bind without the emphasis flag.
                when (holder.itemViewType) {
                    FormQuestionType.TEXT.ordinal -> (holder as FormTextQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.NUMBER.ordinal -> (holder as FormNumberQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.DATE.ordinal -> (holder as FormDateQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.TIME.ordinal -> (holder as FormTimeQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.DAY.ordinal -> (holder as FormDayQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.INSTRUCTION.ordinal -> (holder as FormInstructionQuestionViewHolder).bind(question)
                    FormQuestionType.ADDRESS.ordinal -> (holder as FormAddressQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.CHECKBOX.ordinal -> (holder as FormCheckboxQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.RADIO.ordinal -> (holder as FormRadioQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.MED_LIST.ordinal -> (holder as FormMedicationQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.ICD10_LIST.ordinal -> (holder as FormICD10ListQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.CLIENT_TASK.ordinal -> (holder as FormTaskQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.CLIENT_GOAL.ordinal -> (holder as FormGoalQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.OBJECT.ordinal -> (holder as FormPersonQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.IMAGE.ordinal -> (holder as FormImageQuestionViewHolder).bind(question, shouldEmphasizeRequiredQuestions)
                    FormQuestionType.UNKNOWN.ordinal -> (holder as FormUnknownQuestionViewHolder).bind(question)
                }
            }
        }
    }

    /**
     * Question type ordinals are never negative, so -1 cannot collide with a question. For
     * example, a RADIO question returns FormQuestionType.RADIO.ordinal and is later built and
     * bound as a FormRadioQuestionViewHolder. The when has no else branch, so the compiler
     * requires it to cover every subtype of FormSectionContentsDto.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is FormSectionContentsDto.CategoryHeaderDto -> -1
            is FormSectionContentsDto.QuestionDto -> item.question.questionType.ordinal
        }
    }

    /**
     * GONE is combined with zero-by-zero layout params so the hidden row takes no space in the
     * list.
     */
    private fun hideView(view: View) {
        view.visibility = View.GONE
        view.layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    /**
     * These params undo hideView for a reused holder. Every shown row ends up full width with a
     * height that wraps its content.
     */
    private fun showView(view: View) {
        view.visibility = View.VISIBLE
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
