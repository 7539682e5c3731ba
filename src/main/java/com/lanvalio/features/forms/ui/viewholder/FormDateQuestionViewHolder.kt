/*
 * Binds a form question whose answer is one date and time to a row with separate day and time
 * fields, and stores the answer as an ISO-8601 timestamp with an offset. bind fills both fields
 * from any stored value and sets the required markers. It also wires the remove buttons and, when
 * editing is allowed, the picker dialogs. Every pick or removal goes through submit, which stores
 * a timestamp only when both fields hold text, stores null otherwise, and notifies the listener in
 * both cases. The two fields' displayed text is the working state that submit parses back, so the
 * display patterns and the combined parse pattern must stay in step.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.databinding.ListItemFormQuestionDateBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.QuestionUpdateListener

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class FormDateQuestionViewHolder(
    private val binding: ListItemFormQuestionDateBinding,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private val dayFormat = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy")
    private val timeFormat = LocalizedDateTimeFormatter.ofPattern("h:mm a")
    /**
     * Must equal dayFormat and timeFormat joined by one space, because submit joins the two field
     * texts with a single space and parses the result with this pattern.
     */
    private val combinedFormat = LocalizedDateTimeFormatter.ofPattern("MM/dd/yyyy h:mm a")
    /**
     * Used both to read stored answers in checkForExistingAnswer and to write them in submit, so
     * stored values always carry an explicit offset such as +02:00.
     */
    private val iso8601Format = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.apply {
            formQuestionDateDescription.text = question.questionText

            checkForExistingAnswer(question)
            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            // Clearing one field leaves the other filled, so submit then fails validateFields and
            // stores null rather than half an answer.
            formQuestionDateDayRemove.setOnClickListener {
                if (!canEdit) return@setOnClickListener
                formQuestionDateDayValue.setText(null)
                formQuestionDateDayRemove.visibility = View.GONE
                submit(question)
            }

            formQuestionDateTimeRemove.setOnClickListener {
                if (!canEdit) return@setOnClickListener
                formQuestionDateTimeValue.setText(null)
                formQuestionDateTimeRemove.visibility = View.GONE
                submit(question)
            }

            // Read-only rows get no picker listeners. Editable rows replace their listeners on
            // every bind, so the lambdas always capture the question that is currently bound.
            if (canEdit) {
                setUpDateClickListener(itemView.context, question)
                setUpTimeClickListener(itemView.context, question)
            }
        }
    }

    /**
     * Shared by the date and time pickers: each tap dismisses whichever picker this holder opened
     * last before opening a new one.
     */
    private var activeDialog: Dialog? = null

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.formQuestionDateRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, while clearRequiredQuestionVisuals
        // uses GONE to drop it for optional questions.
        binding.formQuestionDateRequiredIndicator.visibility = when {
            emphasizeRequiredQuestions && !isComplete -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionDateRequiredAsterisk.visibility = View.GONE
        binding.formQuestionDateRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        question.questionValue?.let {
            // The stored instant is shifted to the device zone before being split, so the fields
            // show local clock time. For example, a value at 18:00 with offset Z shows as 8:00 PM
            // on a device at UTC+2. Parsing needs the ISO offset format.
            val existingDateTime = OffsetDateTime.parse(it, iso8601Format)
                .atZoneSameInstant(ZoneId.systemDefault())
            val existingDay = existingDateTime.format(dayFormat)
            val existingTime = existingDateTime.format(timeFormat)
            binding.formQuestionDateDayValue.setText(existingDay)
            binding.formQuestionDateTimeValue.setText(existingTime)
            binding.formQuestionDateDayRemove.visibility = View.VISIBLE
            binding.formQuestionDateTimeRemove.visibility = View.VISIBLE
        } ?: run {
            binding.formQuestionDateDayValue.setText(null)
            binding.formQuestionDateTimeValue.setText(null)
        }
    }

    private fun setUpDateClickListener(context: Context, question: Question) {
        // DatePickerDialog months are zero-based, hence month + 1 here and now.month.value - 1
        // when the dialog is opened.
        val dayListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val date = LocalDate.of(year, month + 1, day)
            binding.formQuestionDateDayValue.setText(date.format(dayFormat))
            binding.formQuestionDateDayRemove.visibility = View.VISIBLE
            submit(question)
        }

        binding.formQuestionDateDayValue.setOnClickListener {
            val now = LocalDate.now()
            activeDialog?.dismiss()
            activeDialog = DatePickerDialog(
                context, dayListener, now.year, now.month.value - 1, now.dayOfMonth
            )
                .also { it.show() }
        }
    }

    private fun setUpTimeClickListener(context: Context, question: Question) {
        val timeListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            val time = LocalTime.of(hour, minute)
            binding.formQuestionDateTimeValue.setText(time.format(timeFormat))
            binding.formQuestionDateTimeRemove.visibility = View.VISIBLE
            submit(question)
        }

        binding.formQuestionDateTimeValue.setOnClickListener {
            // The time picker always opens at 12:00 rather than the current time. The false
            // argument selects a 12-hour clock, matching the "h:mm a" display.
            val now = LocalTime.NOON
            activeDialog?.dismiss()
            activeDialog = TimePickerDialog(
                context, timeListener, now.hour, now.minute, false
            ).also { it.show() }
        }
    }

    /**
     * Reads the answer back from the field text rather than from the picker values, so any text
     * that was set through checkForExistingAnswer counts the same as a fresh pick.
     */
    private fun submit(question: Question) {
        when {
            validateFields() -> {
                val day = binding.formQuestionDateDayValue.text
                val time = binding.formQuestionDateTimeValue.text
                val dateTimeString = "$day $time"

                // The offset is the device zone's offset in force on the chosen date.
                question.questionValue = LocalDateTime.parse(dateTimeString, combinedFormat)
                    .atZone(ZoneId.systemDefault())
                    .toOffsetDateTime()
                    .format(iso8601Format)

                listener?.onQuestionUpdated(question)
            }
            else -> {
                // A blank field means no answer: null is stored and still reported, so the
                // listener sees removals too.
                question.questionValue = null
                listener?.onQuestionUpdated(question)
            }
        }
    }

    /**
     * True only when both the day and the time fields hold non-blank text.
     */
    private fun validateFields(): Boolean {
        val day = when {
            binding.formQuestionDateDayValue.text.isNullOrBlank() -> false
            else -> true
        }
        val time = when {
            binding.formQuestionDateTimeValue.text.isNullOrBlank() -> false
            else -> true
        }
        return day && time
    }
}
