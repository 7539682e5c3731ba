/*
 * Shows a form question whose answer is a time of day and lets the user pick that time in a
 * TimePickerDialog. bind fills the label, hint, current value and required marker, then wires the
 * click. The chosen hour and minute are formatted with the pattern h:mm a and passed to the
 * listener with the question id. The holder does not write the picked time into its own view.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.OfficeQuestionUpdatedListener
import java.time.LocalTime

class CreateLeadTimeQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val listener: OfficeQuestionUpdatedListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept across rebinds so that a repeated tap dismisses the previous dialog before a new one is
     * shown.
     */
    private var activeDialog: TimePickerDialog? = null

    fun bind(question: OfficeQuestionDto.BasicQuestion) {
        binding.formQuestionSingleSelectDescription.text = question.questionText
        binding.formQuestionSingleSelectValue.hint = binding.root.context.getString(
            R.string.forms_time_question_default
        )
        binding.formQuestionSingleSelectValue.text = question.questionValue
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE

        val context = itemView.context
        setUpClickListener(context, question.id)
    }

    private fun setUpClickListener(context: Context, questionId: String) {
        val timeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            updateFieldAndSubmit(questionId, LocalTime.of(hour, minute))
        }

        binding.formQuestionSingleSelectValue.setOnClickListener {
            // The picker always starts at 12:00, not at the stored answer. The false argument
            // below shows a 12-hour clock.
            val localTime = LocalTime.NOON
            activeDialog?.dismiss()
            activeDialog = TimePickerDialog(
                context,
                timeSetListener,
                localTime.hour,
                localTime.minute,
                false
            ).apply { show() }
        }
    }

    private fun updateFieldAndSubmit(questionId: String, time: LocalTime) {
        // Hour 14 and minute 5 format as 2:05 followed by the afternoon marker. Hours below 10 get
        // no leading zero.
        val timeFormatter = USDateTimeFormatter.ofPattern("h:mm a")
        val newTime = time.format(timeFormatter)
        listener?.onBasicQuestionUpdated(questionId, newTime)
    }
}
