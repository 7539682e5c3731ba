/*
 * Lets the user pick a NoteMethod for a draft note in a bottom sheet. It reads and writes the
 * method on roughEdits of a NoteEditViewModel shared through the edit_note_graph navigation graph.
 * On open, the header shows the current method and the matching radio button is checked. The
 * sticky confirm button is enabled only while the checked option differs from the stored method.
 * Confirming writes the choice back, asks the view model to refresh the UI and closes the sheet.
 */
package com.lanvalio.office.ui.notes

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogNoteMethodBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.model.consts.notes.NoteMethod
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog that enables a user to select a different method for a draft note.
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class NoteMethodDialog : Hilt_NoteMethodDialog<DialogNoteMethodBinding>() {

    /**
     * Supplies the generated inflate function, so the binding type matches the class's type
     * argument DialogNoteMethodBinding.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNoteMethodBinding
        get() = DialogNoteMethodBinding::inflate

    /**
     * Scoped to the edit_note_graph back stack entry, so this dialog gets the same instance, and
     * the same roughEdits, as the other destinations in that graph.
     */
    private val vM: NoteEditViewModel by hiltNavGraphViewModels(R.id.edit_note_graph)

    /**
     * Assigned in onCreateDialog; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var confirmButton: MaterialButton

    /**
     * The sticky button is created here, before onViewCreated, so confirmButton is set before it
     * is configured.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val stickyButton = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater)
            addStickyButton(this, stickyButton.root)
            confirmButton = stickyButton.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once for the initial display; null means no method has been chosen yet, which hides
        // the current value row and leaves every option unchecked.
        val currentMethod = vM.roughEdits.method
        binding.dialogNoteMethodHeader.apply {
            label.text = root.context.getString(R.string.edit_note_method_dialog_title)
            currentValueContainer.isVisible = currentMethod != null
            currentValue.text = currentMethod?.let { root.context.getString(it.textRes) }
            // A resource id of 0 means no drawable, so a null method clears the end icon.
            currentValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, currentMethod?.iconRes ?: 0, 0)
            closeBtn.setOnClickListener { dismiss() }
        }
        // Runs before the change listener is attached, so checking the current option here does
        // not touch confirmButton.
        populateSelection(currentMethod)
        binding.dialogNoteMethodOptions.setOnCheckedChangeListener { _, checkedId ->
            val selectedMethod = getMethodFromSelection(checkedId)
            // Compares against the live stored value: with EMAIL stored, tapping PHONE enables the
            // button and tapping EMAIL again disables it.
            confirmButton.isEnabled = selectedMethod != vM.roughEdits.method
        }
        with(confirmButton) {
            text = getString(R.string.edit_note_field_dialog_confirm_button)
            icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_check_solid)
            // Starts disabled because the preselected option always equals the stored method.
            isEnabled = false
            setOnClickListener { confirmChanges() }
        }
    }

    /**
     * The when is exhaustive over NoteMethod, so adding an enum constant fails to compile until a
     * branch is added here; null leaves the group unchecked.
     */
    private fun populateSelection(selectedMethod: NoteMethod?) {
        when (selectedMethod) {
            NoteMethod.FAX -> binding.dialogNoteMethodFax.isChecked = true
            NoteMethod.EMAIL -> binding.dialogNoteMethodEmail.isChecked = true
            NoteMethod.PHONE -> binding.dialogNoteMethodPhone.isChecked = true
            NoteMethod.TEXT -> binding.dialogNoteMethodText.isChecked = true
            NoteMethod.IN_PERSON -> binding.dialogNoteMethodInPerson.isChecked = true
            NoteMethod.CHAT -> binding.dialogNoteMethodChat.isChecked = true
            NoteMethod.OTHER -> binding.dialogNoteMethodOther.isChecked = true
            null -> Unit
        }
    }

    /**
     * With nothing checked, the group reports -1, the lookup returns null, and the dialog stays
     * open without changing anything.
     */
    private fun confirmChanges() {
        getMethodFromSelection(binding.dialogNoteMethodOptions.checkedRadioButtonId)?.also { selectedMethod ->
            vM.roughEdits.method = selectedMethod
            // Called after the assignment so the refresh sees the new method.
            vM.updateUI()
            dismiss()
        }
    }

    /**
     * Inverse of populateSelection; any id not belonging to the seven options yields null, and
     * unlike populateSelection this when compiles without a branch for a new enum constant.
     */
    private fun getMethodFromSelection(checkedId: Int): NoteMethod? {
        return when (checkedId) {
            binding.dialogNoteMethodFax.id -> NoteMethod.FAX
            binding.dialogNoteMethodEmail.id -> NoteMethod.EMAIL
            binding.dialogNoteMethodPhone.id -> NoteMethod.PHONE
            binding.dialogNoteMethodText.id -> NoteMethod.TEXT
            binding.dialogNoteMethodInPerson.id -> NoteMethod.IN_PERSON
            binding.dialogNoteMethodChat.id -> NoteMethod.CHAT
            binding.dialogNoteMethodOther.id -> NoteMethod.OTHER
            else -> null
        }
    }

}
