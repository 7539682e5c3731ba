/*
 * Shows a bottom sheet listing contacts fetched for the navigation arguments, with chat, text and
 * call actions on each row and a sticky button that calls the primary contact. onCreateDialog
 * attaches the sticky button before onViewCreated runs, so the lateinit button exists when the
 * contacts flow configures it. The view model's progress and contacts flows drive the spinner, the
 * adapter list and the button. A warning dialog is built on each view creation, shown in place of
 * opening chat when setup is flagged, and destroyed with the view.
 */
package com.lanvalio.office.ui.contacts

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.DialogContactsBinding
import com.lanvalio.feature.office.databinding.ViewBottomSheetStickyButtonActionBinding
import com.lanvalio.office.model.dto.ContactUiDto
import core.common.ext.callNumber
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
open class ContactsDialog : Hilt_ContactsDialog<DialogContactsBinding>() {
    protected var appSetupWarningDialog: MaterialDialogWrapper? = null

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    lateinit var primaryContactButton: MaterialButton
    private val args: ContactsDialogArgs by navArgs()
    internal val vM: ContactsViewModel by viewModels()

    /**
     * Read once from the repository, on the adapter's first access in onViewCreated, after
     * injection has filled the repository.
     */
    private val awsConfig: AwsConfiguration? by lazy { appUserConfigRepository.awsConfiguration }
    /**
     * The adapter's row callbacks point back to this dialog, so overriding onChatPressed or
     * onTextPressed changes row behaviour.
     */
    internal val contactsAdapter: ContactUiDtoAdapter by lazy {
        ContactUiDtoAdapter(awsConfig, ::onChatPressed, ::onTextPressed, ::onCallPressed)
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogContactsBinding get() =
        DialogContactsBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            val propertyStickyActionBinding =
                ViewBottomSheetStickyButtonActionBinding.inflate(layoutInflater)
            // The cast assumes the base class builds a BottomSheetDialog; any other dialog type
            // throws ClassCastException here.
            addStickyButton(dialog as BottomSheetDialog, propertyStickyActionBinding.root)
            // Must be assigned here because onViewCreated reads this lateinit property; reading it
            // earlier throws UninitializedPropertyAccessException.
            primaryContactButton = propertyStickyActionBinding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialogs()
        binding.contactsHeader.apply {
            label.isVisible = false
            currentValueContainer.isVisible = false
            closeBtn.setOnClickListener { findNavController().navigateUp() }
        }
        // Stays hidden until a contacts emission contains a primary contact.
        primaryContactButton.isVisible = false
        binding.contactsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = contactsAdapter
        }
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch { vM.progress.collect { binding.contactsProgressBar.isVisible = it } }
            launch {
                vM.contacts.collect { contacts ->
                    contactsAdapter.submitList(contacts)
                    // Takes the first ContactData flagged as primary. With none, the button is
                    // hidden, but its text is still formatted with a null name, and its click
                    // would pass null to onCallPressed, which does nothing.
                    val primaryContact = contacts
                        .firstOrNull { it is ContactUiDto.ContactData && it.isPrimaryContact } as? ContactUiDto.ContactData
                    primaryContactButton.apply {
                        isVisible = primaryContact != null
                        text = getString(R.string.call_primary_contact, primaryContact?.name)
                        icon = ContextCompat.getDrawable(context, com.selsano.core.designsystem.R.drawable.fa_phone_solid)
                        setOnClickListener { onCallPressed(primaryContact?.phoneNumber) }
                    }
                }
            }
            // Issued after both collectors are launched, inside the same lifecycle block.
            vM.fetchContacts(args.usecase, args.id, args.ovmCgId)
        }
    }

    open fun onChatPressed(roomId: String?, showAppSetupWarning: Boolean) {
        when {
            // The warning takes precedence over the room id. A null room id without the warning
            // does nothing.
            showAppSetupWarning -> appSetupWarningDialog?.showDialog()
            roomId != null ->
                UserGraphDirections.actionGlobalChatFragment(roomId, null)
                    .navigateWith(findNavController())
        }
    }

    open fun onTextPressed(threadId: String, contactName: String) {
        UserGraphDirections.actionGlobalUnicomFragment(threadId, contactName)
            .navigateWith(findNavController())
    }

    internal fun onCallPressed(phoneNumber: String?) {
        // Does nothing when the fragment has no context or the number is null.
        context?.let { phoneNumber?.let(it::callNumber) }
    }

    private fun initDialogs() {
        val dialog = MaterialDialogWrapper()
        appSetupWarningDialog = dialog.initDialog(requireContext()) {
            setTitle(R.string.messages_app_setup_warning_dialog_title)
            setMessage(R.string.messages_chat_app_setup_warning_dialog_message)
            // The positive button's listener is empty.
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The wrapper is rebuilt in every onViewCreated, so each view's instance is released here.
        appSetupWarningDialog?.destroy()
    }
}
