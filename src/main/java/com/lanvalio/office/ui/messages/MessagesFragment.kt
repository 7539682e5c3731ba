/*
 * Offers two messaging entry points, chat and text, for the profile held in the activity-shared
 * user view model, and routes each tap by user type. Chat taps open chat rooms, or show a warning
 * for leads. Text taps for clients open a contacts picker; for leads and caregivers they ask the
 * messages view model to look up a thread, whose result arrives on a flow that either navigates to
 * the text screen or shows an error dialog. The dialogs are built in onViewCreated and destroyed
 * in onDestroyView, so they exist only while the view does.
 */
package com.lanvalio.office.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.office.consts.LocalUserType
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentMessagesBinding
import com.lanvalio.office.ui.UserViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MessagesFragment : Hilt_MessagesFragment<FragmentMessagesBinding>() {

    /**
     * These three dialogs are built again on each view creation by initDialogs and are always
     * shown through ?. calls.
     */
    private var missingDataDialog: MaterialDialogWrapper? = null
    private var noThreadDialog: MaterialDialogWrapper? = null
    private var userUnavailableDialog: MaterialDialogWrapper? = null

    /**
     * The activity-scoped model is shared with other screens of the same activity, while the
     * messages model belongs to this fragment alone.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val messagesViewModel: MessagesViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessagesBinding
        get() = FragmentMessagesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        userViewModel.setDefaultUserToolbarInfo()

        initDialogs()

        // The id and type are read once and captured by both click listeners, so a later change to
        // userMetadata is not seen by card taps, unlike the menu handler, which reads it at tap
        // time.
        val userMetadata = userViewModel.userMetadata
        val relatedId = userMetadata?.profileId
        val userType = userMetadata?.userType

        binding.messagesChatCard.setOnClickListener {
            onChatSelected(relatedId, userType)
        }
        binding.messagesUnicomCard.setOnClickListener {
            onTextSelected(relatedId, userType)
        }

        // Each launch collects one flow in its own coroutine, so progress updates and thread
        // results are handled independently.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                messagesViewModel.progress.collect {
                    binding.messagesProgressBar.isVisible = it
                }
            }
            launch {
                // Results here come from getThreadIdFor, for example after a caregiver taps the
                // text card; a null result means no thread was found.
                messagesViewModel.thread.collect { thread ->
                    if (thread == null) {
                        noThreadDialog?.showDialog()
                    } else {
                        UserGraphDirections.actionGlobalUnicomFragment(
                            threadId = thread.threadId,
                            contactName = thread.name
                        ).navigateWith(findNavController())
                    }
                }
            }
        }
    }

    private fun initDialogs() {
        missingDataDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_missing_user_error)
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }

        noThreadDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_thread_not_found_error)
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }

        userUnavailableDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.messages_app_setup_warning_dialog_title)
            setMessage(R.string.messages_text_app_setup_warning_dialog_message)
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }
    }

    /**
     * Missing metadata stops the tap with an error dialog; otherwise leads get a setup warning,
     * and clients and caregivers go to their chat rooms with the id and type.
     */
    private fun onChatSelected(relatedId: String?, userType: LocalUserType?) {
        if (relatedId == null || userType == null) {
            missingDataDialog?.showDialog()
            return
        }

        when (userType) {
            LocalUserType.LEAD -> {
                userUnavailableDialog?.showDialog()
            }
            LocalUserType.CLIENT, LocalUserType.CAREGIVER -> {
                MessagesFragmentDirections.actionFragmentOfficeMessagesToChatRoomsFragment(
                    relatedId,
                    userType
                ).navigateWith(findNavController())
            }
        }
    }

    /**
     * Leads and caregivers are both resolved through the thread lookup, whose answer comes back
     * through the thread flow collected in onViewCreated; clients instead choose a contact first.
     */
    private fun onTextSelected(relatedId: String?, userType: LocalUserType?) {
        if (relatedId == null || userType == null) {
            missingDataDialog?.showDialog()
            return
        }

        when (userType) {
            LocalUserType.LEAD -> {
                messagesViewModel.getThreadIdFor(userType, relatedId)
            }
            LocalUserType.CLIENT -> {
                MessagesFragmentDirections.actionFragmentOfficeMessagesToUnicomContactsFragment(
                    relatedId
                ).navigateWith(findNavController())
            }
            LocalUserType.CAREGIVER -> {
                messagesViewModel.getThreadIdFor(userType, relatedId)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.messages_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.messages_menu_contacts -> {
                // Without metadata the item is reported as not handled by returning false.
                val userMetadata = userViewModel.userMetadata ?: return false

                // This when is used as a value with no else branch, so it compiles only because
                // LocalUserType has exactly these three constants, each mapped to its contacts
                // usecase.
                val usecase = when (userMetadata.userType) {
                    LocalUserType.LEAD -> ContactsUsecase.LEAD
                    LocalUserType.CLIENT -> ContactsUsecase.CLIENT
                    LocalUserType.CAREGIVER -> ContactsUsecase.CAREGIVER
                }

                UserGraphDirections.actionGlobalContactsDialog(
                    usecase,
                    userMetadata.profileId,
                    null
                ).navigateWith(findNavController())

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialogs are destroyed here because onViewCreated builds a new set each time the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        missingDataDialog?.destroy()
        noThreadDialog?.destroy()
        userUnavailableDialog?.destroy()
    }
}
