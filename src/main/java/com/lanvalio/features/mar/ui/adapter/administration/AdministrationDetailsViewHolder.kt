/*
 * Binds the administration-details row: a dosage field checked by AdministrationValidator, plus
 * time and date fields that open pickers through AdministrationInputListener. Edits flow out
 * through the listener, either from the dosage watcher or from picker callbacks, which also
 * rewrite the shown text via setTimeField and setDateField. The holder keeps one watcher and one
 * validator for its lifetime. So bind clears the click listeners and the watcher before restoring
 * state, then attaches the watcher, and attaches the click listeners only for editable rows.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationDetailsBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.ui.AdministrationInputListener
import com.lanvalio.features.mar.ui.AdministrationValidator
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class AdministrationDetailsViewHolder(
    private val binding: ListItemAdministrationDetailsBinding,
    private val listener: AdministrationInputListener,
    private val timeFormatter: DateTimeFormatter,
    private val dateFormatter: DateTimeFormatter
) : RecyclerView.ViewHolder(binding.root) {

    private val validator = AdministrationValidator()

    /**
     * On each edit, shows a warning as helper text when the dosage fails the expected format and
     * clears it when it passes. It then forwards the raw text to the listener whether or not it is
     * valid.
     */
    private val dosageWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newText = s?.toString() ?: ""

            with(binding.administrationDetailsDosageField) {
                helperText = if (!validator.validateExpectedDosageFormat(newText)) {
                    context.getString(R.string.medication_dosage_field_warning)
                } else {
                    null
                }
            }
            listener.setMedicationDosage(newText)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun bind(data: AdministrationUiDto.AdministrationDetails) {
        // Remove listeners when changing readOnly state to ensure it is set properly and data is
        // set properly when listeners are added
        binding.administrationDetailsTimeContainer.setOnClickListener(null)
        binding.administrationDetailsDateContainer.setOnClickListener(null)
        binding.administrationDetailsDosageField.editText?.removeTextChangedListener(dosageWatcher)

        val isReadOnly = data.readOnly

        with(binding.administrationDetailsDosageField) {
            isEnabled = !isReadOnly
            // A null dosage never shows the warning; only a non-null value that fails the format
            // check does.
            helperText = if (data.dosage != null && !validator.validateExpectedDosageFormat(data.dosage)) {
                context.getString(R.string.medication_dosage_field_warning)
            } else {
                null
            }
            isHelperTextEnabled = !isReadOnly

            editText?.apply {
                // The text is written before the watcher is added, so the bound dosage is not
                // reported back to the listener as an edit.
                setText(data.dosage)
                addTextChangedListener(dosageWatcher)
            }
        }

        @DrawableRes
        val drawableCompoundRes = if (!isReadOnly) {
            com.selsano.core.designsystem.R.drawable.fa_pen_to_square_solid
        } else {
            // Don't show any icons in read-only mode
            0
        }
        with(binding.administrationDetailsTimeField) {
            isActivated = !isReadOnly
            // Only the end side takes the icon; start, top and bottom are cleared with 0.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableCompoundRes, 0)

            setTimeField(data.administeredTime)
        }
        with(binding.administrationDetailsDateField) {
            isActivated = !isReadOnly
            setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableCompoundRes, 0)

            setDateField(data.administeredDate)
        }

        if (!isReadOnly) {
            // The picker callback writes the picked value straight into the field, in addition to
            // whatever the listener does with it.
            binding.administrationDetailsTimeContainer.setOnClickListener {
                listener.showTimePickerAndSetAdministrationTime { time ->
                    setTimeField(time)
                }
            }
            binding.administrationDetailsDateContainer.setOnClickListener {
                listener.showDatePickerAndSetAdministrationDate { date ->
                    setDateField(date)
                }
            }
        }
    }

    /**
     * A null time shows the not-set string; otherwise the injected formatter decides the format.
     * Returns the TextView so the expression body has a value.
     */
    private fun setTimeField(time: LocalTime?) = with(binding.administrationDetailsTimeField) {
        text = time?.let { timeFormatter.format(it) }
            ?: binding.root.context.getString(R.string.medication_details_not_set)

        return@with this
    }

    private fun setDateField(date: LocalDate?) = with(binding.administrationDetailsDateField) {
        text = date?.let { dateFormatter.format(it) }
            ?: binding.root.context.getString(R.string.medication_details_not_set)

        return@with this
    }
}
