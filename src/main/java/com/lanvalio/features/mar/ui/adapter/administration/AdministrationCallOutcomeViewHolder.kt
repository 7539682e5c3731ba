/*
 * Binds the call-outcome row, mirroring the data's chosen outcome in a radio group and reporting
 * user choices through setCallOutcome. The listener is detached before the checked state is
 * restored and reattached last. This keeps a recycled holder from reporting the bound outcome back
 * as a new choice.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationCallOutcomeBinding
import com.lanvalio.features.mar.model.consts.CallOutcomeOption
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

internal class AdministrationCallOutcomeViewHolder(
    private val binding: ListItemAdministrationCallOutcomeBinding,
    private val setCallOutcome: (CallOutcomeOption) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AdministrationUiDto.CallOutcome) {
        // Modify the view of the current data first, then set the listener last to prevent listening
        // when modifying current data
        binding.callOutcomeRadioGroup.setOnCheckedChangeListener(null)

        with(binding) {
            when (data.outcome) {
                CallOutcomeOption.VOICEMAIL -> callOutcomeLeftVoicemail.isChecked = true
                CallOutcomeOption.CONNECTED -> callOutcomeConnected.isChecked = true
                CallOutcomeOption.NOANSWER -> callOutcomeNoAnswer.isChecked = true
                CallOutcomeOption.WRONGNUMBER -> callOutcomeWrongNumber.isChecked = true
                // A null outcome unchecks every button, so a recycled holder shows no stale
                // choice.
                null -> callOutcomeRadioGroup.clearCheck()
            }
        }

        with(binding.callOutcomeValueLabel) {
            // For example, a read-only row with CONNECTED shows that option's own text, and a
            // read-only row with no outcome shows the not-set string. Any editable row shows the
            // required label.
            val textRes = when {
                data.readOnly && data.outcome != null -> data.outcome.textRes
                data.readOnly && data.outcome == null -> R.string.medication_details_not_set
                else -> R.string.medication_required_label
            }
            text = context.getString(textRes)
        }

        binding.callOutcomeRadioContainer.visibility =
            if (data.readOnly) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // A checked id other than the four buttons' ids matches no branch, so nothing is reported
        // for it.
        binding.callOutcomeRadioGroup.setOnCheckedChangeListener { _, resourceId ->
            when (resourceId) {
                binding.callOutcomeLeftVoicemail.id -> setCallOutcome(CallOutcomeOption.VOICEMAIL)
                binding.callOutcomeConnected.id -> setCallOutcome(CallOutcomeOption.CONNECTED)
                binding.callOutcomeNoAnswer.id -> setCallOutcome(CallOutcomeOption.NOANSWER)
                binding.callOutcomeWrongNumber.id -> setCallOutcome(CallOutcomeOption.WRONGNUMBER)
            }
        }
    }
}
