/*
 * Binds the comments row, showing the data's comments in one text field and forwarding edits to
 * setComments while the row is editable. As in the other input rows, the reused watcher is
 * detached before the text is written and reattached only for editable rows, so bound text is not
 * echoed back.
 */
package com.lanvalio.features.mar.ui.adapter.administration

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.mar.R
import com.lanvalio.features.mar.databinding.ListItemAdministrationCommentsBinding
import com.lanvalio.features.mar.model.dto.ui.AdministrationUiDto

internal class AdministrationCommentsViewHolder(
    private val binding: ListItemAdministrationCommentsBinding,
    private val setComments: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val commentsWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val newText = s?.toString() ?: ""
            setComments(newText)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun bind(data: AdministrationUiDto.Comments) {
        // Remove listeners when changing readOnly state to ensure it is set properly and data is
        // set properly when listeners are added
        binding.commentsField.editText?.removeTextChangedListener(commentsWatcher)

        val isReadOnly = data.readOnly

        with(binding.commentsField) {
            isEnabled = !isReadOnly
            isHintEnabled = !isReadOnly

            editText?.apply {
                // Null comments become empty text. In read-only mode, blank text such as "  " is
                // replaced by the empty-comments string so the field does not look empty. Editable
                // rows keep blank text as it is.
                var commentsText = data.comments ?: ""

                if (isReadOnly && commentsText.isBlank()) {
                    commentsText = context.getString(R.string.medication_comments_empty)
                }

                setText(commentsText)
            }
        }

        if (!isReadOnly) {
            binding.commentsField.editText?.addTextChangedListener(commentsWatcher)
        }
    }
}
