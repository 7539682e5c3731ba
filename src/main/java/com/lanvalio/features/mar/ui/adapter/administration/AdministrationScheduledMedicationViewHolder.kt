/*
 * Binds one scheduled-medication row: it shows the scheduled date and time, the title with its
 * icon, the dose, the instructions with a see-more toggle, and a radio group of administration
 * outcomes. When the user picks an outcome, the row sends it to the AdministrationInputListener
 * together with the current local time and date, then fills in and shows the administered time and
 * date fields. In editable rows those fields open pickers through the listener, and each picked
 * value is written back through setTimeField or setDateField. Views are recycled, so bind detaches
 * the old listeners before it restores state and attaches new ones afterwards.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.ui.ext.setUpAsSeeMoreLessButton
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationScheduledMedicationBinding
import com.lanvalio.features.mar.model.consts.AdministrationResult
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.ui.AdministrationInputListener
import core.common.helper.TimeHelper
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * timeFormatter formats both the scheduled time and the administered time, and dayFormatter
 * formats both dates, so the two rows of text always use the same patterns.
 */
class AdministrationScheduledMedicationViewHolder(
    private val binding: ListItemAdministrationScheduledMedicationBinding,
    private val listener: AdministrationInputListener,
    private val timeFormatter: DateTimeFormatter,
    private val dayFormatter: DateTimeFormatter,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Order matters: detach listeners, write all state from data, reattach listeners, and only
     * then call setHiddenContainers with the stored administered values.
     */
    fun bind(data: AdministrationUiDto.ScheduledMedication) {
        binding.apply {
            // Clear listeners first so that setting the checked state from the data below does not trigger them
            scheduledButtonsRadioGroup.setOnCheckedChangeListener(null)
            // These are reattached only when the row is editable, so clearing them here stops a
            // recycled read-only row from keeping a picker listener left over from an earlier
            // editable bind.
            scheduledAdministeredTimeContainer.setOnClickListener(null)
            scheduledAdministeredDateContainer.setOnClickListener(null)

            val isReadOnly = data.readOnly
            scheduledMedicationDateTimeContainer.isVisible = true

            // Shows the "today" string when TimeHelper.isToday holds, and otherwise shows the
            // scheduled local date through dayFormatter.
            scheduledMedicationDate.text = when {
                TimeHelper.isToday(data.scheduledTime.utcDateTime) -> scheduledMedicationDate.context.getString(R.string.medication_card_date_today)
                else -> dayFormatter.format(data.scheduledTime.localDateTime)
            }
            scheduledMedicationTime.text = timeFormatter.format(data.scheduledTime.localDateTime)
            scheduledMedicationTitle.apply {
                text = data.title
                setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, data.icon.iconRes), // left
                    null, // top
                    null, // right
                    null // bottom
                )
            }
            scheduledMedicationSubtitle.text = data.subtitle
            scheduledMedicationEmphasis.apply {
                // The dose line is hidden for read-only rows, but its text is still set.
                isVisible = !data.readOnly
                text = scheduledMedicationEmphasis.context.getString(R.string.medication_card_dosage, data.dose)
            }
            scheduledMedicationInstructions.text = data.instructions
            scheduledMedicationInstructionsSeeMore.setUpAsSeeMoreLessButton(
                scheduledMedicationInstructions,
                lineThreshold = SEE_MORE_LINE_THRESHOLD,
                seeMoreTextRes = R.string.see_more,
                seeLessTextRes = R.string.see_less,
                seeMoreIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_down_solid,
                seeLessIconRes = com.selsano.core.designsystem.R.drawable.fa_chevron_up_solid
            )

            // The group listener is null at this point, so restoring the stored result fires no
            // callback; clearCheck resets a recycled row whose data has no result.
            when (data.result) {
                null -> scheduledButtonsRadioGroup.clearCheck()
                AdministrationResult.MISSED -> missedButton.isChecked = true
                AdministrationResult.REFUSED -> refusedButton.isChecked = true
                AdministrationResult.ADMINISTERED -> administeredButton.isChecked = true
                AdministrationResult.NOTAPPLICABLE -> notApplicableButton.isChecked = true
            }

            missedButton.isEnabled = !isReadOnly
            refusedButton.isEnabled = !isReadOnly
            administeredButton.isEnabled = !isReadOnly
            notApplicableButton.isEnabled = !isReadOnly
            // Every user choice stamps the current moment. For example, choosing Refused at 14:05
            // sends REFUSED, 14:05 and today's date, which replaces any time or date picked
            // earlier.
            scheduledButtonsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                val result = when (checkedId) {
                    missedButton.id -> AdministrationResult.MISSED
                    refusedButton.id -> AdministrationResult.REFUSED
                    administeredButton.id -> AdministrationResult.ADMINISTERED
                    notApplicableButton.id -> AdministrationResult.NOTAPPLICABLE
                    else -> return@setOnCheckedChangeListener
                }

                // The time and date both come from this one instant, so a choice made right at
                // midnight cannot pair one day's time with the other day's date.
                val currentDateTime = OffsetDateTime.now()
                val currentTime = currentDateTime.toLocalTime()
                val currentDate = currentDateTime.toLocalDate()

                listener.setAdministrationResult(result)
                listener.setAdministrationTime(currentTime)
                listener.setAdministrationDate(currentDate)
                setHiddenContainers(result, currentTime, currentDate)
            }

            // In the int overload of setCompoundDrawablesWithIntrinsicBounds, 0 means no drawable,
            // so read-only fields show no pencil icon.
            val pencilDrawable = if (isReadOnly) 0 else com.selsano.core.designsystem.R.drawable.fa_pen_to_square_solid

            scheduledAdministeredTimeField.apply {
                isActivated = !isReadOnly
                setCompoundDrawablesWithIntrinsicBounds(
                    0, // Left
                    0, // Top
                    pencilDrawable, // Right
                    0 // Bottom
                )
            }
            scheduledAdministeredDateField.apply {
                isActivated = !isReadOnly
                setCompoundDrawablesWithIntrinsicBounds(
                    0, // Left
                    0, // Top
                    pencilDrawable, // Right
                    0 // Bottom
                )
            }
            // The picker callbacks only rewrite the field text here; the values are passed to the
            // listener methods the container clicks call.
            if (!isReadOnly) {
                scheduledAdministeredTimeContainer.setOnClickListener {
                    listener.showTimePickerAndSetAdministrationTime { time ->
                        setTimeField(time)
                    }
                }
                scheduledAdministeredDateContainer.setOnClickListener {
                    listener.showDatePickerAndSetAdministrationDate { date ->
                        setDateField(date)
                    }
                }
            }
            // Runs last so the fields show the stored administered time and date rather than the
            // current moment, and stay hidden while the result is null.
            setHiddenContainers(data.result, data.administeredTime, data.administeredDate)
        }
    }

    /**
     * A null time shows the "not set" string; the returned TextView is not used by any caller in
     * this class.
     */
    private fun setTimeField(time: LocalTime?): TextView = binding.scheduledAdministeredTimeField.apply {
        text = time?.let {
            timeFormatter.format(it)
        } ?: binding.root.context.getString(R.string.medication_details_not_set)
    }

    private fun setDateField(date: LocalDate?): TextView = binding.scheduledAdministeredDateField.apply {
        text = date?.let {
            dayFormatter.format(it)
        } ?: binding.root.context.getString(R.string.medication_details_not_set)
    }

    /**
     * Visibility depends only on whether a result exists; the time and date only change the text
     * shown.
     */
    private fun setHiddenContainers(
        result: AdministrationResult?,
        time: LocalTime?,
        date: LocalDate?,
    ) {
        binding.apply {
            setTimeField(time)
            setDateField(date)
            scheduledAdministeredTimeContainer.isVisible = result != null
            scheduledAdministeredDateContainer.isVisible =
                result != null
        }
    }

    companion object {
        /**
         * Passed as lineThreshold when the instructions see-more button is set up.
         */
        private const val SEE_MORE_LINE_THRESHOLD = 4
    }
}
