/*
 * Binds the approval-instructions row, showing an approver name and notes in two text fields and
 * forwarding user edits to the setApproverName and setNotes callbacks. Each watcher is created
 * once per holder and reused on every bind, so bind detaches them before writing the bound data
 * and reattaches them after. Otherwise setText would echo the data back through the callbacks, and
 * a recycled holder could keep sending edits for a row that is now read-only.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.databinding.ListItemAdministrationApprovalInstructionsBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

internal class AdministrationApprovalInstructionsViewHolder(
    private val binding: ListItemAdministrationApprovalInstructionsBinding,
    private val setApproverName: (String) -> Unit,
    private val setNotes: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reports every change to the name field as it happens; a null sequence is forwarded as an
     * empty string.
     */
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newText = s?.toString() ?: ""
            setApproverName(newText)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    private val notesWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newText = s?.toString() ?: ""
            setNotes(newText)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun bind(data: AdministrationUiDto.ApprovalInstructions) {
        // Remove listeners when changing readOnly state to ensure it is set properly and data is
        // set properly when listeners are added
        binding.approvalDetailsNameField.editText?.removeTextChangedListener(nameWatcher)
        binding.approvalDetailsNotesField.editText?.removeTextChangedListener(notesWatcher)

        val isReadOnly = data.readOnly

        with(binding.approvalDetailsNameField) {
            isEnabled = !isReadOnly
            isHintEnabled = !isReadOnly
            editText?.setText(data.name)
        }
        with(binding.approvalDetailsNotesField) {
            isHintEnabled = !isReadOnly
            isEnabled = !isReadOnly
            editText?.setText(data.notes)
        }

        // Read-only rows get no watchers, so their fields never call back even if their text
        // changes.
        if (!isReadOnly) {
            binding.approvalDetailsNameField.editText?.addTextChangedListener(nameWatcher)
            binding.approvalDetailsNotesField.editText?.addTextChangedListener(notesWatcher)
        }
    }
}
