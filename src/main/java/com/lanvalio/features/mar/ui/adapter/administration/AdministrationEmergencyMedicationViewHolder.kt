/*
 * Binds an emergency medication row with five text fields and an administered toggle that shows or
 * hides the time and date fields. Each text field has its own TextWatcher, which forwards the
 * current text to the AdministrationInputListener; the dosage watcher also shows a warning when
 * AdministrationValidator rejects the value. bind first detaches every watcher and click or toggle
 * handler, then writes the state from the dto. Only after that, and only for rows that aren't
 * read-only, does it attach them again. The time and date pickers go through the listener, which
 * passes the picked value back through a callback that refreshes the field text.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.selsano.core.designsystem.R as DesignSystemR
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationEmergencyMedicationBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto
import com.lanvalio.features.mar.ui.AdministrationInputListener
import com.lanvalio.features.mar.ui.AdministrationValidator
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * View holder for the emergency medication [RecyclerView] item used in the administration page.
 */
class AdministrationEmergencyMedicationViewHolder(
    private val binding: ListItemAdministrationEmergencyMedicationBinding,
    private val listener: AdministrationInputListener,
    private val timeFormatter: DateTimeFormatter,
    private val dateFormatter: DateTimeFormatter
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * One validator per holder, shared by the dosage watcher and bind so both apply the same
     * dosage check.
     */
    private val validator = AdministrationValidator()

    /**
     * Sends the full current text on every change, and a null sequence is sent as an empty string.
     * The strength, form and route watchers below follow the same pattern.
     */
    private val nameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.setMedicationName(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val strengthWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.setMedicationStrength(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val formWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.setMedicationForm(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val routeWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener.setMedicationRoute(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    /**
     * Rechecks the dosage on each keystroke. An invalid value sets the warning helper text and a
     * valid one clears it; the value is forwarded to the listener either way.
     */
    private val dosageWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val value = s?.toString() ?: ""
            binding.emergencyMedicationDosageField.helperText =
                if (!validator.validateExpectedDosageFormat(value)) {
                    binding.emergencyMedicationDosageField.context.getString(R.string.medication_dosage_field_warning)
                } else {
                    null
                }

            listener.setMedicationDosage(value)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    fun bind(data: AdministrationUiDto.EmergencyMedication) {
        // Must clear listeners prior to updating the UI otherwise the state will get messed up
        // because of the listener/watcher.
        binding.emergencyMedicationNameField.clearWatcherAndSetUpTextInputLayout(nameWatcher, data.readOnly, data.name)
        binding.emergencyMedicationStrengthField.clearWatcherAndSetUpTextInputLayout(
            strengthWatcher,
            data.readOnly,
            data.strength
        )
        binding.emergencyMedicationFormField.clearWatcherAndSetUpTextInputLayout(formWatcher, data.readOnly, data.form)
        binding.emergencyMedicationRouteField.clearWatcherAndSetUpTextInputLayout(
            routeWatcher,
            data.readOnly,
            data.route
        )
        binding.emergencyMedicationDosageField.clearWatcherAndSetUpTextInputLayout(
            dosageWatcher,
            data.readOnly,
            data.dosage
        )
        // Unlike the watcher, a null dosage gets no warning; only a non-null value that fails
        // validation does.
        binding.emergencyMedicationDosageField.helperText =
            if (data.dosage != null && !validator.validateExpectedDosageFormat(data.dosage)) {
                binding.emergencyMedicationDosageField.context.getString(R.string.medication_dosage_field_warning)
            } else {
                null
            }
        // Dropping old click handlers matters for recycled holders, since a read-only row would
        // otherwise keep the handlers from an earlier editable bind.
        binding.emergencyAdministeredTimeContainer.setOnClickListener(null)
        binding.emergencyAdministeredDateContainer.setOnClickListener(null)

        binding.emergencyAdministeredToggle.apply {
            // The handler is removed before isChecked is set, so restoring the state doesn't run
            // the handler that stamps the current time and notifies the listener.
            setOnCheckedChangeListener(null)
            isEnabled = !data.readOnly
            // Checked exactly when the dto has an administered time; for example, a time of 09:30
            // checks the toggle, and the containers are then shown by setHiddenContainers at the
            // end of bind.
            isChecked = data.administeredTime != null
        }
        // A resource id of 0 leaves no end icon, so read-only rows show the time and date without
        // the edit icon.
        val iconRes = if (!data.readOnly) DesignSystemR.drawable.fa_pen_to_square_solid else 0
        binding.emergencyAdministeredTimeField.apply {
            isActivated = !data.readOnly
            setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
        }
        binding.emergencyAdministeredDateField.apply {
            isActivated = !data.readOnly
            setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
        }

        // Watchers and handlers are added only after all text has been written, so none of the
        // setText calls above reach the listener. Read-only rows keep them detached.
        if (!data.readOnly) {
            binding.emergencyMedicationNameField.editText?.addTextChangedListener(nameWatcher)
            binding.emergencyMedicationStrengthField.editText?.addTextChangedListener(strengthWatcher)
            binding.emergencyMedicationFormField.editText?.addTextChangedListener(formWatcher)
            binding.emergencyMedicationRouteField.editText?.addTextChangedListener(routeWatcher)
            binding.emergencyMedicationDosageField.editText?.addTextChangedListener(dosageWatcher)

            // Turning the toggle on stamps the current time and date taken from
            // OffsetDateTime.now(), and turning it off sends null for both. The listener is told
            // first, then the field texts and container visibility are updated.
            binding.emergencyAdministeredToggle.setOnCheckedChangeListener { _, isChecked ->
                val administeredDateTime = if (isChecked) OffsetDateTime.now() else null
                val administeredTime = administeredDateTime?.toLocalTime()
                val administeredDate = administeredDateTime?.toLocalDate()
                listener.setAdministrationTime(administeredTime)
                listener.setAdministrationDate(administeredDate)
                setHiddenContainers(isChecked, administeredTime, administeredDate)
            }

            binding.emergencyAdministeredTimeContainer.setOnClickListener {
                // The lambda receives the value the listener passes back and writes it to the time
                // field.
                listener.showTimePickerAndSetAdministrationTime {
                    setTimeField(it)
                }
            }

            binding.emergencyAdministeredDateContainer.setOnClickListener {
                listener.showDatePickerAndSetAdministrationDate {
                    setDateField(it)
                }
            }
        }

        // Uses the toggle state set just above, so the containers match whether the dto has an
        // administered time.
        setHiddenContainers(
            binding.emergencyAdministeredToggle.isChecked,
            data.administeredTime,
            data.administeredDate
        )
    }

    /**
     * Writes both field texts even when hiding them, so the fields already show the right values
     * when the containers appear. Both containers follow the same visibility rule.
     */
    private fun setHiddenContainers(
        isAdministeredChecked: Boolean,
        administeredTime: LocalTime?,
        administeredDate: LocalDate?
    ) {
        setTimeField(administeredTime)
        setDateField(administeredDate)
        binding.emergencyAdministeredTimeContainer.visibility =
            if (isAdministeredChecked) View.VISIBLE else View.GONE
        binding.emergencyAdministeredDateContainer.visibility =
            if (!isAdministeredChecked) View.GONE else View.VISIBLE
    }

    /**
     * A null time shows the not-set string instead of formatted text. Because with returns its
     * last expression, this method also returns the time field view.
     */
    private fun setTimeField(administeredTime: LocalTime?) = with(binding) {
        emergencyAdministeredTimeField.text = administeredTime?.let { timeFormatter.format(it) }
            ?: binding.root.context.getString(R.string.medication_details_not_set)
        emergencyAdministeredTimeField
    }

    private fun setDateField(administeredDate: LocalDate?) = with(binding) {
        emergencyAdministeredDateField.text = administeredDate?.let { dateFormatter.format(it) }
            ?: binding.root.context.getString(R.string.medication_details_not_set)
        emergencyAdministeredDateField
    }

    /**
     * Sets the enabled state and text for one layout; if the layout has no EditText, only
     * isEnabled changes. The watcher stays removed afterward, which leaves bind to add it back.
     */
    private fun TextInputLayout.clearWatcherAndSetUpTextInputLayout(
        watcher: TextWatcher,
        readOnly: Boolean,
        text: String?
    ) {
        // Reset the UI without the text watcher so setting the text doesn't trigger it
        isEnabled = !readOnly
        editText?.run {
            removeTextChangedListener(watcher)
            setText(text)
        }
    }
}
