/*
 * Shows a reason field that reports every text change through the setReason callback, or a
 * disabled field with no hint when the row is read-only.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.databinding.ListItemAdministrationReasonBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

/**
 * View holder for reason text item in [RecyclerView]
 */
class AdministrationReasonViewHolder(
    private val binding: ListItemAdministrationReasonBinding,
    private val setReason: (reason: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Passes the whole current text on each change, and a null sequence is sent as an empty
     * string.
     */
    private val reasonWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            setReason.invoke(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit
    }

    fun bind(data: AdministrationUiDto.Reason) {
        // Removing the watcher first means the setText below isn't reported back through
        // setReason. It also keeps a recycled holder from having the same watcher added twice.
        binding.reasonField.editText?.removeTextChangedListener(reasonWatcher)
        binding.reasonField.apply {
            isEnabled = !data.readOnly
            // Hide the hint when read-only to avoid floating hint text
            isHintEnabled = !data.readOnly
            editText?.setText(data.reason)
        }
        // The watcher is added back only for editable rows, so a read-only row never reports
        // changes.
        if (!data.readOnly) {
            binding.reasonField.editText?.addTextChangedListener(reasonWatcher)
        }
    }
}
