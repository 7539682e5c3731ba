/*
 * Shows one chat room's messages, sends the user's text and reflects the room's socket state on
 * screen. onViewCreated sets up the toolbar, the message list, the input field and the dialogs,
 * then launches collectors for the ChatViewModel flows inside a repeatOnViewLifecycle block for
 * the CREATED state and asks the view model to connect to the room. onResume loads the first
 * messages and reports the resume, onPause reports the pause, and pull-to-refresh loads more.
 * Socket events show or dismiss the disconnect snackbar and the error dialogs, and onDestroy
 * disconnects from the room.
 */
package com.lanvalio.office.ui.messages.chat

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.selsano.client.mpluscare.R as AppR
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentChatBinding
import com.lanvalio.office.model.consts.messages.ChatSocketEvent
import com.selsano.core.designsystem.R as DesignSystemR
import core.common.ext.getProgressBarDrawable
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ChatFragment : Hilt_ChatFragment<FragmentChatBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    private val args: ChatFragmentArgs by navArgs()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    private val chatViewModel: ChatViewModel by viewModels()

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Read once on first access. It is null when the repository has no user config, and that null
     * is passed unchanged to every view model call that takes a user id.
     */
    private val currentUserId by lazy { appUserConfigRepository.userConfig?.userId }
    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }
    /**
     * Created once per fragment instance, so it can outlive a view. onDestroyView detaches it from
     * the RecyclerView for that reason.
     */
    private val chatAdapter: ChatUiDtoAdapter by lazy {
        ChatUiDtoAdapter(awsConfig)
    }

    /**
     * All three are rebuilt by initDialogs on each onViewCreated and released in onDestroyView.
     */
    private var disconnectedSnackbar: Snackbar? = null
    private var authErrorDialog: MaterialDialogWrapper? = null
    private var blacklistedDialog: MaterialDialogWrapper? = null

    override val _ViewBindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // The root is the SwipeRefreshLayout, so a pull calls onRefresh and the fetching flow
        // drives its spinner.
        binding.root.setOnRefreshListener(this)

        initDialogs()

        // Uses the default room title when the navigation argument has no title.
        toolbarViewModel.setToolbarInfo(ToolbarInfo(args.title
            ?: getString(R.string.messages_chat_room_default_title), null))

        with(binding.fragmentChatMessageList) {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }

        setUpInputField()

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {

            launch {
                chatViewModel.chat.collect { chat ->
                    val isGreetingVisible = chat.messages.isEmpty()
                    // The greeting is shown only while the room has no messages.
                    binding.fragmentChatGreetingContainer.isVisible = isGreetingVisible

                    // The scroll runs in the commit callback, after the diff is applied, so
                    // scrollToIndex refers to positions in the new list. A null index leaves the
                    // scroll position alone.
                    chatAdapter.submitList(chat.messages) {
                        chat.scrollToIndex?.let { scroll ->
                            binding.fragmentChatMessageList.scrollToPosition(scroll)
                        }
                    }
                }
            }
            launch {
                chatViewModel.fetching.collect { fetching -> binding.root.isRefreshing = fetching }
            }
            launch {
                // Each emission shows the indicator. Only a STOP_TYPING socket event hides it
                // again.
                chatViewModel.userTyping.collect { userName ->
                    binding.fragmentChatTypingIndicator.apply {
                        // A null user name falls back to the generic typing text.
                        text = userName?.let {
                            context.getString(R.string.messages_typing_indicator, it)
                        } ?: context.getString(R.string.messages_typing_indicator_default)

                        visibility = View.VISIBLE
                    }
                }
            }
            launch {
                chatViewModel.sending.collect { sending ->
                    context?.let {
                        // While sending, the icon is the progress drawable, or the hourglass if
                        // none is available. Otherwise it is the paper plane.
                        val sendDrawable = if (sending) {
                            it.getProgressBarDrawable()
                                ?: ContextCompat.getDrawable(
                                    it, DesignSystemR.drawable.fa_hourglass_solid
                                )
                        } else {
                            ContextCompat.getDrawable(
                                it, DesignSystemR.drawable.fa_paper_plane_solid
                            )
                        }

                        binding.fragmentChatInput.apply {
                            // Disabling the field while sending blocks a second tap on the send
                            // icon until the view model reports the send is over.
                            isEnabled = !sending

                            // The drawable is animated only if it implements Animatable.
                            if (sending) (sendDrawable as? Animatable)?.start()

                            endIconDrawable = sendDrawable

                            // Clearing the text also triggers afterTextChanged with blank text,
                            // which sends a stop typing event.
                            if (!sending) editText?.text?.clear()
                        }
                    }
                }
            }
            launch {
                chatViewModel.socketEvents.collect { event ->
                    handleSocketEvent(event)
                }
            }

            chatViewModel.connectToRoom(args.roomId, currentUserId)
        }
    }

    /**
     * A swipe asks for older messages for the same room and user id.
     */
    override fun onRefresh() {
        chatViewModel.getMoreChatMessages(args.roomId, currentUserId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to the screen loads the initial messages again before
        // the resume is reported.
        chatViewModel.getInitialChatMessages(args.roomId, currentUserId)
        chatViewModel.onResumed(args.roomId)
    }

    override fun onPause() {
        super.onPause()

        chatViewModel.onPaused(args.roomId)
    }

    private fun initDialogs() {
        disconnectedSnackbar = Snackbar.make(
            binding.root,
            R.string.messages_disconnected,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            anchorView = binding.fragmentChatInputContainer
        }

        // The dialog can't be cancelled, so its OK button is the only way out, and it leaves the
        // chat by navigating up.
        authErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_auth_error_dialog_text)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }

        blacklistedDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(AppR.string.messages_blacklist_dialog_text)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.chat_top_menu, menu)
    }

    /**
     * The contacts item opens the contacts dialog for the chat use case with this room id. Other
     * items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.chat_menu_contacts -> {
            UserGraphDirections.actionGlobalContactsDialog(ContactsUsecase.CHAT, args.roomId, null)
                .navigateWith(findNavController())
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun setUpInputField() {
        binding.fragmentChatInput.apply {
            setEndIconOnClickListener {
                val message = editText?.text?.toString()

                // Null or blank text sends nothing. The field is not cleared here but when sending
                // turns false.
                if (message.isNullOrBlank()) return@setEndIconOnClickListener

                chatViewModel.sendMessage(args.roomId, message)
            }
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                // Runs on every edit that leaves text in the field, so a start typing event goes
                // out per keystroke.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0 != null && p0.isNotEmpty()) {
                        chatViewModel.sendStartTypingEvent(args.roomId)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                    // Blank text, for example after the field is cleared following a send, sends a
                    // stop typing event.
                    if (p0.isNullOrBlank()) {
                        chatViewModel.sendStopTypingEvent(args.roomId)
                    }
                }
            })
        }
    }

    /**
     * Any event not matched below is ignored.
     */
    private fun handleSocketEvent(event: ChatSocketEvent) =
        when (event) {
            ChatSocketEvent.CONNECT -> {
                // if socket connects then dismiss snackbar in case it's still visible
                disconnectedSnackbar?.dismiss()
            }
            ChatSocketEvent.AUTHENTICATE -> {
                // on an authentication event show the auth error dialog
                authErrorDialog?.showDialog()
            }
            ChatSocketEvent.USER_BLACKLISTED -> {
                // if the user has been blacklisted show the blacklist dialog
                blacklistedDialog?.showDialog()
            }
            // Hides the indicator that the userTyping collector showed and drops its text.
            ChatSocketEvent.STOP_TYPING -> {
                binding.fragmentChatTypingIndicator.apply {
                    text = ""
                    visibility = View.GONE
                }
            }
            ChatSocketEvent.DISCONNECT -> {
                // if socket disconnects then show indefinite snackbar informing user of issue
                disconnectedSnackbar?.show()
            }
            else -> {
            }
        }

    override fun onDestroyView() {
        // Detached before the view is destroyed, so the RecyclerView drops its reference to the
        // adapter, which lives on with the fragment.
        binding.fragmentChatMessageList.adapter = null
        super.onDestroyView()

        disconnectedSnackbar?.dismiss()
        authErrorDialog?.destroy()
        blacklistedDialog?.destroy()
    }

    /**
     * The socket is closed only when the fragment itself is destroyed, not when just its view is,
     * and onViewCreated connects again when the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()

        chatViewModel.disconnectFromRoom()
    }
}
