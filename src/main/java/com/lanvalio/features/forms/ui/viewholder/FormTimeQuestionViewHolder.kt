/*
 * Binds a time question to its list row: it shows the stored answer, marks required questions and,
 * when editing is allowed, lets the user pick a time or clear it. A picked time goes from the
 * TimePickerDialog callback to updateFieldAndSubmit. That method formats the time as 12-hour text,
 * shows it, stores it in question.questionValue and reports it to the listener. Clearing goes the
 * same way but stores null. The holder keeps the last dialog it opened in activeDialog, so a new
 * tap replaces that dialog instead of stacking another one.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.QuestionUpdateListener
import java.time.LocalTime

internal class FormTimeQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The dialog most recently shown from this holder. It is dismissed before a new one is
     * created, so at most one is open per holder.
     */
    private var activeDialog: TimePickerDialog? = null

    fun bind(
        question: Question,
        emphasizeRequiredQuestions: Boolean,
    ) {
        binding.formQuestionSingleSelectDescription.text = question.questionText
        binding.formQuestionSingleSelectValue.hint =
            binding.root.context.getString(R.string.forms_time_question_default)

        // This runs before the required check, so the answer text is in place when the markers are
        // set.
        checkForExistingAnswer(question)

        if (question.isRequired) {
            requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
        } else {
            clearRequiredQuestionVisuals()
        }

        // Removing sets the answer to null and hides the button. It does nothing when canEdit is
        // false.
        binding.formQuestionSingleSelectRemove.setOnClickListener {
            // The remove listener is attached even on read-only rows, so this guard is what keeps
            // a tap from clearing the answer.
            if (!canEdit) return@setOnClickListener
            question.questionValue = null
            binding.formQuestionSingleSelectValue.text = null
            binding.formQuestionSingleSelectRemove.visibility = View.GONE
            // The view and the model are cleared before notifying, so the listener sees a null
            // answer.
            listener?.onQuestionUpdated(question)
        }

        if (canEdit) {
            // When canEdit is false, no listener is attached to the value field here.
            setUpClickListener(itemView.context, question)
        }
    }

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean,
    ) {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean,
    ) {
        val visibility = if (emphasizeRequiredQuestions && !isComplete) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.formQuestionSingleSelectRequiredIndicator.visibility = visibility
    }

    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.GONE
        binding.formQuestionSingleSelectRequiredIndicator.visibility = View.GONE
    }

    /**
     * A null answer is shown as empty text, which lets the hint appear. This method only ever
     * makes the remove button visible when an answer exists; it never hides the button.
     */
    private fun checkForExistingAnswer(question: Question) {
        binding.formQuestionSingleSelectValue.text = question.questionValue.orEmpty()
        if (question.questionValue != null) {
            binding.formQuestionSingleSelectRemove.visibility = View.VISIBLE
        }
    }

    private fun setUpClickListener(
        context: Context,
        question: Question,
    ) {
        // The dialog reports hour in 0–23 and minute in 0–59, which LocalTime.of accepts as they
        // are. For example, 14 and 5 give 14:05.
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val time = LocalTime.of(hour, minute)
            updateFieldAndSubmit(question, time)
        }

        binding.formQuestionSingleSelectValue.setOnClickListener {
            // The picker always opens at 12:00, not at the stored answer.
            val time = LocalTime.NOON
            activeDialog?.dismiss()
            // The last argument turns off the 24-hour view, so the picker shows AM/PM.
            activeDialog = TimePickerDialog(context, timeSetListener, time.hour, time.minute, false)
                .also { it.show() }
        }
    }

    private fun updateFieldAndSubmit(
        question: Question,
        time: LocalTime,
    ) {
        // With pattern h:mm a, 14:05 becomes 2:05 followed by the day-period marker, and 09:30
        // becomes 9:30 because the hour has no leading zero. This text is both what the row shows
        // and what is stored as the answer.
        val formattedTime = time.format(USDateTimeFormatter.ofPattern("h:mm a"))
        binding.formQuestionSingleSelectValue.text = formattedTime
        binding.formQuestionSingleSelectRemove.visibility = View.VISIBLE
        question.questionValue = formattedTime
        listener?.onQuestionUpdated(question)
    }
}
