/*
 * Shows a bottom sheet that confirms which profile the note being edited is related to. The
 * profile is read from the edit graph's shared view model, not from arguments. onCreateDialog
 * builds the sheet and attaches a sticky primary button. onViewCreated then fills in the header
 * and a preselected profile row with avatar and contact menu, and wires that button. confirmButton
 * is assigned only in onCreateDialog, so the view setup relies on the dialog being created before
 * the view.
 */
package com.lanvalio.office.ui.notes

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import coil.load
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.components.factory.AWSAvatarFactory
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogNoteRelatedToBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonPrimaryBinding
import com.lanvalio.office.ui.OfficeUiFactory
import core.common.ext.callNumber
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class NoteRelatedToDialog: Hilt_NoteRelatedToDialog<DialogNoteRelatedToBinding>() {
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogNoteRelatedToBinding
        get() = DialogNoteRelatedToBinding::inflate

    @Inject lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Lazy so that the repository is read only after injection has set it; touching it earlier
     * would throw on the uninitialized lateinit.
     */
    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }

    /**
     * Scoped to edit_note_graph, so this dialog sees the same roughEdits as the other screens of
     * that graph instead of a fresh instance.
     */
    private val vM by hiltNavGraphViewModels<NoteEditViewModel>(R.id.edit_note_graph)

    private lateinit var confirmButton: MaterialButton

    /**
     * The sticky button goes to addStickyButton on the dialog rather than into the inflated
     * layout. The cast throws ClassCastException if the base class ever returns a different dialog
     * type.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val stickyButton = ViewBottomSheetStickyButtonPrimaryBinding.inflate(layoutInflater).root
        addStickyButton(dialog as BottomSheetDialog, stickyButton)
        confirmButton = stickyButton
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profile = vM.roughEdits.relatedTo

        binding.dialogNoteRelatedToHeader.apply {
            label.text = root.context.getString(R.string.edit_note_related_to_dialog_title)
            currentValueContainer.visibility = View.VISIBLE
            // The message is formatted with the related profile's name, so the header names the
            // current choice.
            currentValueLabel.text = root.context.getString(R.string.edit_note_related_to_dialog_message, profile.name)
            currentValue.visibility = View.GONE
            closeBtn.setOnClickListener {
                dismiss()
            }
        }

        binding.dialogNoteRelatedToUser.apply {
            // This is the only profile row shown, so it starts checked.
            radio.isChecked = true

            header.apply {
                profileUserTitle.text = profile.name
                profileUserSubtitle.text = getString(profile.profileType.stringRes)
                // The avatar is built from the profile name and avatar URL using the lazily read
                // AWS configuration.
                val avatar = AWSAvatarFactory(root.context, awsConfig).getAvatar(
                    profile.name,
                    profile.avatarUrl,
                    null
                )
                profileUserAvatar.load(avatar.avatar)
            }

            // With no phone number there is nothing to dial, so the menu button is hidden.
            actionMenu.visibility = if (profile.phoneNumber == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            actionMenu.setOnClickListener {
                OfficeUiFactory().createContactsPopupMenu(
                    actionMenu.context,
                    actionMenu,
                    null,
                    null,
                    profile.phoneNumber
                ).also { popUp ->
                    popUp.setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.contact_menu_chat -> {

                            }
                            R.id.contact_menu_text -> {

                            }
                            // The number is checked again inside the listener. If it is null, the
                            // handler returns true and consumes the click without dialing.
                            R.id.contact_menu_call -> actionMenu.context?.callNumber(
                                profile.phoneNumber
                                    ?: return@setOnMenuItemClickListener true
                            )
                        }
                        // Every item click reports as handled, whichever branch ran.
                        true
                    }
                }.show()
            }
        }

        confirmButton.apply {
            text = getString(R.string.edit_note_related_to_dialog_button)
            // The icon comes from the shared design system resources, not from this feature's R.
            icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_user_magnifying_glass_solid)

            isEnabled = true

            // Closes the hosting activity along with the dialog
            setOnClickListener {
                activity?.finish()
                dismiss()
            }
        }
    }
}
