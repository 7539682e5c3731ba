/*
 * Shows a form's questions in a RecyclerView, with a layout and view holder chosen by each
 * question's type. getItemViewType turns a Question into the ordinal of its FormQuestionType.
 * onCreateViewHolder inflates the matching binding and builds a holder with only the listeners
 * that holder takes. onBindViewHolder casts the holder back by the same ordinal and binds it,
 * along with the current required-question emphasis read from requiredQuestionsToggleListener. The
 * whole list is replaced through submitList and every row is redrawn; hidden questions stay in the
 * list but collapse to zero size.
 */
package com.lanvalio.features.forms.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionDateBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionGoalBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionIcd10ListBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionImageBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionInstructionBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionMedicationBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionNumberBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionRadioBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionReferrerBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTaskBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionTextBinding
import com.lanvalio.features.forms.databinding.ListItemFormQuestionUnknownBinding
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
import com.lanvalio.features.forms.ui.viewholder.referrer.FormReferrerQuestionViewHolder
import com.lanvalio.features.forms.ui.viewholder.task.FormTaskQuestionViewHolder

/**
 * Every listener may be null and is passed to holders as given. canEdit goes to every holder
 * except the instruction and unknown ones, and awsConfiguration goes only to the image holder.
 */
class FormQuestionAdapter(
    private val canEdit: Boolean,
    private val awsConfiguration: AwsConfiguration?,
    private val questionListener: QuestionUpdateListener?,
    private val requiredQuestionsToggleListener: RequiredQuestionsToggleListener?,
    private val dialogListener: OpenInputDialogListener?,
    private val fragmentListener: OpenInputFragmentListener?,
    private val imageHandlingListener: ImageHandlingListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Positions in this list are adapter positions; it is replaced only by submitList, never
     * changed in place here.
     */
    private var data: List<Question> = emptyList()

    /**
     * viewType is the ordinal returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Each branch must pair with the branch for the same ordinal in onBindViewHolder, which
        // casts the holder by view type. An ordinal handled there but missing here would reach it
        // with the unknown holder, and the cast would throw.
        return when (viewType) {
            FormQuestionType.TEXT.ordinal -> {
                // Each binding gets the parent for its layout params but is not attached, since
                // RecyclerView adds item views itself.
                val rawBinding = ListItemFormQuestionTextBinding.inflate(inflater, parent, false)
                FormTextQuestionViewHolder(rawBinding, dialogListener, questionListener, canEdit)
            }
            FormQuestionType.NUMBER.ordinal -> {
                val rawBinding = ListItemFormQuestionNumberBinding.inflate(inflater, parent, false)
                FormNumberQuestionViewHolder(rawBinding, dialogListener, questionListener, canEdit)
            }
            FormQuestionType.DATE.ordinal -> {
                val rawBinding = ListItemFormQuestionDateBinding.inflate(inflater, parent, false)
                FormDateQuestionViewHolder(rawBinding, questionListener, canEdit)
            }
            FormQuestionType.TIME.ordinal -> {
                // TIME, DAY, ADDRESS and OBJECT all inflate FormQuestionSingleSelectBinding but
                // build different holders; their view types differ, so RecyclerView never reuses
                // one type's holder for another.
                val rawBinding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                FormTimeQuestionViewHolder(rawBinding, questionListener, canEdit)
            }
            FormQuestionType.DAY.ordinal -> {
                val rawBinding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                FormDayQuestionViewHolder(rawBinding,  questionListener, canEdit)
            }
            FormQuestionType.INSTRUCTION.ordinal -> {
                val rawBinding = ListItemFormQuestionInstructionBinding.inflate(inflater, parent, false)
                FormInstructionQuestionViewHolder(rawBinding)
            }
            FormQuestionType.ADDRESS.ordinal -> {
                val rawBinding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                FormAddressQuestionViewHolder(rawBinding, fragmentListener, questionListener,canEdit)
            }
            FormQuestionType.CHECKBOX.ordinal -> {
                val rawBinding = ListItemFormQuestionCheckboxBinding.inflate(inflater, parent, false)
                FormCheckboxQuestionViewHolder(rawBinding, questionListener, canEdit)
            }
            FormQuestionType.RADIO.ordinal -> {
                val rawBinding = ListItemFormQuestionRadioBinding.inflate(inflater, parent, false)
                FormRadioQuestionViewHolder(rawBinding, questionListener, canEdit)
            }
            FormQuestionType.MED_LIST.ordinal -> {
                val rawBinding = ListItemFormQuestionMedicationBinding.inflate(inflater, parent, false)
                FormMedicationQuestionViewHolder(rawBinding, fragmentListener, questionListener, canEdit)
            }
            FormQuestionType.ICD10_LIST.ordinal -> {
                val rawBinding = ListItemFormQuestionIcd10ListBinding.inflate(inflater, parent, false)
                FormICD10ListQuestionViewHolder(rawBinding, fragmentListener, questionListener, canEdit)
            }
            FormQuestionType.CLIENT_TASK.ordinal -> {
                val rawBinding = ListItemFormQuestionTaskBinding.inflate(inflater, parent, false)
                FormTaskQuestionViewHolder(
                    rawBinding,
                    fragmentListener,
                    questionListener, canEdit
                )
            }
            FormQuestionType.CLIENT_GOAL.ordinal -> {
                val rawBinding = ListItemFormQuestionGoalBinding.inflate(inflater, parent, false)
                FormGoalQuestionViewHolder(
                    rawBinding,
                    fragmentListener,
                    questionListener, canEdit
                )
            }
            FormQuestionType.OBJECT.ordinal -> {
                val rawBinding = FormQuestionSingleSelectBinding.inflate(inflater, parent, false)
                FormPersonQuestionViewHolder(
                    rawBinding,
                    fragmentListener,
                    questionListener, canEdit
                )
            }
            FormQuestionType.IMAGE.ordinal -> {
                val rawBinding = ListItemFormQuestionImageBinding.inflate(inflater, parent, false)
                // Only the image holder gets awsConfiguration and imageHandlingListener.
                FormImageQuestionViewHolder(rawBinding, awsConfiguration, questionListener, imageHandlingListener, canEdit)
            }
            FormQuestionType.LEAD_SOURCE_REFERRER.ordinal -> {
                val rawBinding = ListItemFormQuestionReferrerBinding.inflate(inflater, parent, false)
                // Only the referrer holder gets both fragmentListener and dialogListener.
                FormReferrerQuestionViewHolder(rawBinding, fragmentListener, dialogListener, questionListener, canEdit)
            }
            else -> {
                val rawBinding = ListItemFormQuestionUnknownBinding.inflate(inflater, parent, false)
                FormUnknownQuestionViewHolder(rawBinding)
            }
        }
    }

    /**
     * The count includes hidden questions, which are laid out at zero size rather than removed.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = data[position]

        // Visibility is set on every bind because holders are recycled: a row that last showed a
        // hidden question must be shown again, and the other way round.
        if (item.isHidden)
            holder.itemView.hideView()
        else
            holder.itemView.showView()

        // The flag is read again on each bind, and a null listener means no emphasis. A change to
        // the flag shows only after rows are rebound.
        val shouldEmphasizeRequiredQuestions = requiredQuestionsToggleListener?.shouldEmphasizeRequiredQuestions() ?: false
        // This when has no else, so a view type with no branch gets nothing bound. The instruction
        // and unknown holders ignore the emphasis flag.
        when (holder.itemViewType) {
            FormQuestionType.TEXT.ordinal -> { (holder as FormTextQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.NUMBER.ordinal -> { (holder as FormNumberQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.DATE.ordinal -> { (holder as FormDateQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.TIME.ordinal -> { (holder as FormTimeQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.DAY.ordinal -> { (holder as FormDayQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.INSTRUCTION.ordinal -> { (holder as FormInstructionQuestionViewHolder).bind(item) }
            FormQuestionType.ADDRESS.ordinal -> { (holder as FormAddressQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.CHECKBOX.ordinal -> { (holder as FormCheckboxQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.RADIO.ordinal -> {  (holder as FormRadioQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.MED_LIST.ordinal -> { (holder as FormMedicationQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.ICD10_LIST.ordinal -> { (holder as FormICD10ListQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.CLIENT_TASK.ordinal -> { (holder as FormTaskQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.CLIENT_GOAL.ordinal -> { (holder as FormGoalQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.OBJECT.ordinal -> { (holder as FormPersonQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.IMAGE.ordinal -> { (holder as FormImageQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.LEAD_SOURCE_REFERRER.ordinal -> { (holder as FormReferrerQuestionViewHolder).bind(item, shouldEmphasizeRequiredQuestions) }
            FormQuestionType.UNKNOWN.ordinal -> { (holder as FormUnknownQuestionViewHolder).bind(item) }
        }
    }

    /**
     * The view type is the enum ordinal. For example, a question whose type is declared third in
     * FormQuestionType gets view type 2, which is the value onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return item.questionType.ordinal
    }

    /**
     * Passing null clears the list. notifyDataSetChanged rebinds every row with no diffing, so
     * there are no item animations.
     */
    fun submitList(list: List<Question>?) {
        data = list ?: emptyList()
        notifyDataSetChanged()
    }

    /**
     * The flag is flipped before notifying because each rebind reads it in onBindViewHolder; in
     * the other order, rows would redraw with the old value.
     */
    fun toggleRequiredQuestionVisualsAndNotify() {
        requiredQuestionsToggleListener?.toggleRequiredQuestions()
        notifyDataSetChanged()
    }

    /**
     * Unlike toggleRequiredQuestionVisualsAndNotify, this does not notify. Rows already on screen
     * keep their old look until something else rebinds them, such as submitList or scrolling.
     */
    fun setRequiredQuestionVisuals(active: Boolean) {
        requiredQuestionsToggleListener?.setEmphasizeRequiredQuestions(active)
    }

    /**
     * GONE hides the row, and the 0×0 layout params make sure the collapsed row takes no space in
     * the list.
     */
    private fun View.hideView() {
        visibility = View.GONE
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    /**
     * Full width and content height are restored here, because a recycled holder may still carry
     * the 0×0 params set by hideView.
     */
    private fun View.showView() {
        visibility = View.VISIBLE
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
