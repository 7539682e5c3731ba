/*
 * Bottom-sheet dialog for editing a note's description text, backed by the note-edit ViewModel
 * shared across the edit-note navigation graph. onCreateDialog attaches a sticky confirm button
 * and keeps it; onViewCreated then prefills the field from the pending edits and enables confirm
 * only once the text differs from that starting value. Confirming writes the field text into the
 * shared pending edits, calls updateUI and closes the sheet, while closing any other way leaves
 * the edits untouched.
 */
package com.lanvalio.office.ui.notes

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogNoteTextBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseBottomSheetDialog::class)
internal class NoteTextDialog : Hilt_NoteTextDialog<DialogNoteTextBinding>() {

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> DialogNoteTextBinding = DialogNoteTextBinding::inflate

    /**
     * Scoped to the edit_note_graph back stack entry, so this dialog and the other screens in that
     * graph read and write the same roughEdits instance.
     */
    private val vM: NoteEditViewModel by hiltNavGraphViewModels(R.id.edit_note_graph)
    /**
     * Assigned in onCreateDialog, which the dialog fragment runs before onViewCreated, so the
     * watcher and button setup below can use it.
     */
    private lateinit var confirmButton: MaterialButton

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val stickyButtonBinding = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
        addStickyButton(dialog as BottomSheetDialog, stickyButtonBinding.root)
        confirmButton = stickyButtonBinding.root

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once as the baseline; typing back to exactly this text disables confirm again.
        val currentDetails = vM.roughEdits.description

        binding.dialogNoteDetailsHeader.apply {
            label.text = root.context.getString(R.string.edit_note_details_dialog_title)
            with(currentValueContainer) { visibility = View.GONE }
            closeBtn.setOnClickListener { dismiss() }
        }

        binding.dialogNoteDetailsField.editText?.apply {
            setText(currentDetails)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as empty text, and differing lengths enable the
                    // button without a full string comparison.
                    val newDetails = s?.toString().orEmpty()

                    // Enable the button if the new description isn't the same as the current
                    // one.
                    confirmButton.isEnabled =
                        newDetails.length != currentDetails.length || newDetails != currentDetails
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }

        confirmButton.apply {
            text = getString(R.string.edit_note_field_dialog_confirm_button)
            icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_check_solid)
            // Starts disabled because the field begins equal to the baseline.
            isEnabled = false
            setOnClickListener { confirmChanges() }
        }
    }

    private fun confirmChanges() {
        with(binding) {
            with(vM) {
                roughEdits.description = dialogNoteDetailsField.editText?.text.toString()
                updateUI()
            }
            dismiss()
        }
    }
}
