/*
 * Shows a form question whose answer is a calendar day and lets the user pick that day in a
 * DatePickerDialog. bind fills the label, hint, current value and required marker, then wires the
 * click that opens the dialog. The chosen date is formatted as MM/dd/yyyy and passed to the
 * listener together with the question id. The holder never writes the picked date into its own
 * view.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.core.data.repository.USDateTimeFormatter
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.OfficeQuestionUpdatedListener
import java.time.LocalDate

class CreateLeadDayQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val listener: OfficeQuestionUpdatedListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept across rebinds so that a second tap dismisses the earlier dialog before a new one is
     * shown, leaving at most one dialog open from this holder.
     */
    private var activeDialog: DatePickerDialog? = null

    fun bind(question: OfficeQuestionDto.BasicQuestion) {
        binding.formQuestionSingleSelectDescription.text = question.questionText
        binding.formQuestionSingleSelectValue.hint = binding.root.context.getString(
            R.string.forms_day_question_default
        )
        binding.formQuestionSingleSelectValue.text = question.questionValue
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE

        val context = itemView.context
        setUpClickListener(context, question.id)
    }

    private fun setUpClickListener(context: Context, questionId: String) {
        val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            updateFieldAndSubmit(questionId, date)
        }

        binding.formQuestionSingleSelectValue.setOnClickListener {
            // The dialog always opens on today, not on the answer already stored.
            val date = LocalDate.now()
            activeDialog?.dismiss()
            activeDialog = DatePickerDialog(
                context,
                dateSetListener,
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
            ).apply { show() }
        }
    }

    private fun updateFieldAndSubmit(questionId: String, date: LocalDate) {
        val dateFormatter = USDateTimeFormatter.ofPattern("MM/dd/yyyy")
        val newDate = date.format(dateFormatter)
        listener?.onBasicQuestionUpdated(questionId, newDate)
    }
}
