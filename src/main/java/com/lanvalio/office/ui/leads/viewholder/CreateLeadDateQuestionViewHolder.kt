package com.lanvalio.office.ui.leads.viewholder

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.databinding.ListItemFormQuestionDateBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.OfficeQuestionUpdatedListener
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Provides all the visualization logic for date-style lead questions. Upon pressing the date field,
 * it will launch the [DatePickerDialog] for user to fill out the data.
 * Upon pressing the time field, it will launch the [TimePickerDialog] for user to fill out the data.
 *
 * @param listener [OfficeQuestionUpdatedListener] required to receive information when the user
 * selects a date or time.
 */
class CreateLeadDateQuestionViewHolder(
  private val binding: ListItemFormQuestionDateBinding,
  private val listener: OfficeQuestionUpdatedListener?
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Keep track of the dialog that is active, so that it can be dismissed when a new one opens.
   */
  private var activeDialog: Dialog? = null

  /**
   * Day and time text are joined with one space and parsed with combinedFormat. Both fields must
   * therefore hold text in exactly these patterns, e.g. "2:05 PM" in the time field.
   */
  private val dayFormat = "MM/dd/yyyy"
  private val timeFormat = "h:mm a"
  private val combinedFormat = "$dayFormat $timeFormat"

  private val dayFormatter = LocalizedDateTimeFormatter.ofPattern(dayFormat)
  private val timeFormatter = LocalizedDateTimeFormatter.ofPattern(timeFormat)
  private val combinedFormatter = LocalizedDateTimeFormatter.ofPattern(combinedFormat)
  /**
   * The output carries a numeric offset, e.g. 14:05 at UTC-5 ends in "T14:05:00-05:00".
   */
  private val iso8601Formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

  /**
   * Visualize the [OfficeQuestionDto.DateQuestion].
   */
  fun bind(question: OfficeQuestionDto.DateQuestion) {
    binding.formQuestionDateDescription.text = question.questionText
    binding.formQuestionDateDayValue.text = question.day
    binding.formQuestionDateTimeValue.text = question.time

    binding.formQuestionDateRequiredAsterisk.visibility = if (question.required) {
      View.VISIBLE
    } else {
      View.GONE
    }

    setUpDateClickListener(
      context = itemView.context,
      questionId = question.id
    )
    setUpTimeClickListener(
      context = itemView.context,
      questionId = question.id
    )
  }

  /**
   * Set up the shared onClickListener for the date field since it requires a [DatePickerDialog].
   */
  private fun setUpDateClickListener(context: Context, questionId: String) {
    val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
      binding.formQuestionDateDayValue.text = LocalDate.of(year, month + 1, day).format(dayFormatter)

      submit(questionId = questionId)
    }
    binding.formQuestionDateDayValue.setOnClickListener {
      // The picker always opens on today, not on the date already shown.
      val today = LocalDate.now()
      // Only one picker is open per holder; a new click closes the previous one first.
      activeDialog?.dismiss()
      activeDialog = DatePickerDialog(
        context,
        onDateSetListener,
        today.year,
        today.monthValue - 1,
        today.dayOfMonth
      )
      activeDialog?.show()
    }
  }

  /**
   * Set up the shared onClickListener for the time field since it requires a [TimePickerDialog].
   */
  private fun setUpTimeClickListener(context: Context, questionId: String) {
    val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
      binding.formQuestionDateTimeValue.text = LocalTime.of(hour, minute).format(timeFormatter)

      submit(questionId = questionId)
    }

    binding.formQuestionDateTimeValue.setOnClickListener {
      // The time picker always opens at 12:00 in 12-hour mode (last argument false), regardless of
      // the time already shown.
      val localTime = LocalTime.NOON
      activeDialog?.dismiss()
      activeDialog = TimePickerDialog(
        context,
        onTimeSetListener,
        localTime.hour,
        localTime.minute,
        false
      )
      activeDialog?.show()
    }
  }

  /**
   * Submit data to the listener when there is data to send.
   */
  private fun submit(questionId: String) {
    // Nothing is sent until both fields have text, so picking only a date sends nothing.
    if (validateFields()) {
      val localDateTime =
        LocalDateTime.parse("${binding.formQuestionDateDayValue.text} ${binding.formQuestionDateTimeValue.text}", combinedFormatter)

      // Uses the device zone's offset in force on the chosen date.
      val formattedZonedDateTime = localDateTime
        .atZone(ZoneId.systemDefault())
        .format(iso8601Formatter)

      listener?.onBasicQuestionUpdated(
        questionId = questionId,
        value = formattedZonedDateTime
      )
    }
  }

  /**
   * Confirm that the inputs are not blank.
   */
  private fun validateFields() = !binding.formQuestionDateDayValue.text.isNullOrBlank() &&
    !binding.formQuestionDateTimeValue.text.isNullOrBlank()
}
