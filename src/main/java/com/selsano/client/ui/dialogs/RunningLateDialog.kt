/*
 * Shows a dialog where the user picks how late they are from a single-choice list and may type a
 * reason. Pressing send posts the chosen minutes and the optional reason as a fragment result
 * under requestKey.
 */
package com.selsano.client.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsano.client.R
import com.selsano.client.databinding.DialogRunningLateBinding

class RunningLateDialog : DialogFragment() {
    /**
     * Indexed by the list position the user picks, so position 2 sends 15 minutes; the order must
     * match the option array resource.
     */
    private val minuteValues = intArrayOf(5, 10, 15, 20)
    /**
     * Starts at 0 to match the item checked at creation, so sending without touching the list
     * reports 5 minutes.
     */
    private var selectedIndex = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogRunningLateBinding.inflate(layoutInflater)
        return MaterialAlertDialogBuilder(requireContext())
            .setSingleChoiceItems(R.array.running_late_options, 0) { _, which ->
                selectedIndex = which
            }
            .setView(binding.root)
            .setPositiveButton(com.selsano.client.mpluscare.R.string.send_button_label) { _, _ ->
                val reason = binding.reasonField.text.toString().takeIf { it.isNotBlank() }
                // Blank or whitespace-only text becomes a null reason, so listeners must treat the
                // reason entry as optional, while the minutes entry is always an Int.
                setFragmentResult(
                    requestKey,
                    bundleOf(
                        minutesKey to minuteValues[selectedIndex],
                        reasonKey to reason
                    )
                )
            }
            .setNegativeButton(com.selsano.client.mpluscare.R.string.cancel, null)
            .create()
    }

    companion object {
        const val requestKey = "runningLate"
        const val minutesKey = "minutes"
        const val reasonKey = "reason"
        val TAG = "RunningLateDialog"
    }
}
