/*
 * Binds a form question answered with a calendar day, stored as plain "MM/dd/yyyy" text rather
 * than as a timestamp. bind shows the stored text unchanged and sets the required markers. It also
 * wires the remove button and, when editing is allowed, a date picker. Picking a day formats it,
 * writes the same text to the field and to question.questionValue, then notifies the listener;
 * removing clears both and notifies. Unlike the date-and-time row, the question object, not the
 * field text, holds the answer.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.app.DatePickerDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.QuestionUpdateListener

import java.time.LocalDate

class FormDayQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.apply {
            formQuestionSingleSelectDescription.text = question.questionText
            // This hint is what the user sees when there is no answer, because
            // checkForExistingAnswer puts empty text in the field for a null value.
            formQuestionSingleSelectValue.hint = root.context.getString(R.string.forms_day_question_default)

            checkForExistingAnswer(question)
            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            formQuestionSingleSelectRemove.setOnClickListener {
                // Read-only rows keep the button wired, but taps do nothing.
                if (!canEdit) return@setOnClickListener
                question.questionValue = null
                formQuestionSingleSelectValue.setText(null)
                formQuestionSingleSelectRemove.visibility = View.GONE
                listener?.onQuestionUpdated(question)
            }

            if (canEdit) {
                setUpClickListener(itemView.context, question)
            }
        }
    }

    /**
     * Lets each tap dismiss the picker this holder opened last before opening a new one.
     */
    private var activeDialog: DatePickerDialog? = null

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        // INVISIBLE keeps the layout space, while GONE in clearRequiredQuestionVisuals removes it.
        binding.formQuestionSingleSelectRequiredIndicator.visibility = when {
            emphasizeRequiredQuestions && !isComplete -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.GONE
        binding.formQuestionSingleSelectRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        // Null becomes empty text so that the hint shows. The remove button is visible only when a
        // value is actually stored.
        val existingValue = question.questionValue ?: ""
        binding.formQuestionSingleSelectValue.setText(existingValue)
        binding.formQuestionSingleSelectRemove.visibility =
            if (question.questionValue != null) View.VISIBLE else View.GONE
    }

    private fun setUpClickListener(context: Context, question: Question) {
        val dayListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            updateFieldAndSubmit(question, date)
        }

        binding.formQuestionSingleSelectValue.setOnClickListener {
            val now = LocalDate.now()
            activeDialog?.dismiss()
            activeDialog = DatePickerDialog(
                context, dayListener, now.year, now.month.value - 1, now.dayOfMonth
            ).also { it.show() }
        }
    }

    private fun updateFieldAndSubmit(question: Question, date: LocalDate) {
        // The stored value is exactly the displayed text, with no zone or time part, so a stored
        // answer reads back unchanged in checkForExistingAnswer.
        val dayFormat = USDateTimeFormatter.ofPattern("MM/dd/yyyy")
        val text = date.format(dayFormat)

        binding.formQuestionSingleSelectValue.setText(text)
        question.questionValue = text
        binding.formQuestionSingleSelectRemove.visibility = View.VISIBLE

        listener?.onQuestionUpdated(question)
    }
}
