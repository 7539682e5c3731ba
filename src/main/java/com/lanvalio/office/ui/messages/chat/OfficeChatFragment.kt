/*
 * Shows one chat room by passing the flows of OfficeChatViewModel (messages, fetch state, typing
 * user, send state and socket events) into the views, and by sending user actions (pull to
 * refresh, send, typing, menu) back to it with the room id from the navigation args. onViewCreated
 * starts the collectors and then calls connectToRoom. onResume reloads the initial messages and
 * marks the room resumed, onPause marks it paused, and onDestroy disconnects. The snackbar and the
 * auth dialog are built for each view and released in onDestroyView.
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
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.designsystem.R
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentChatBinding
import com.lanvalio.office.model.consts.messages.ChatSocketEvent
import core.common.ext.getProgressBarDrawable
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
open class OfficeChatFragment : Hilt_OfficeChatFragment<FragmentChatBinding>(), SwipeRefreshLayout.OnRefreshListener {
    @Inject lateinit var appUserConfigRepository: AppUserConfigRepository
    private val args: OfficeChatFragmentArgs by navArgs()

    private val toolbarViewModel: ToolbarViewModel by activityViewModels()
    internal val chatViewModel: OfficeChatViewModel by viewModels()

    /**
     * Read once, on first use, and may be null when no user config exists. The null id is then
     * passed unchanged to every view model call below.
     */
    private val currentUserId by lazy { appUserConfigRepository.userConfig?.userId }

    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }

    /**
     * The adapter lives as long as the fragment, not the view, which is why onDestroyView detaches
     * it from the RecyclerView.
     */
    internal val chatAdapter by lazy { ChatUiDtoAdapter(awsConfig) }

    /**
     * Both are rebuilt by initDialogs for each new view and stay null until then, hence the safe
     * calls wherever they are used.
     */
    private var authErrorDialog: MaterialDialogWrapper? = null
    private var disconnectedSnackbar: Snackbar? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the contacts menu item would not appear.
        setHasOptionsMenu(true)

        // The root is the SwipeRefreshLayout, so a pull gesture calls onRefresh below.
        binding.root.setOnRefreshListener(this)

        initDialogs()

        // Falls back to the default room title when the navigation args carry no title.
        val title = args.title
            ?: getString(com.lanvalio.feature.office.R.string.messages_chat_room_default_title)

        toolbarViewModel.setToolbarInfo(ToolbarInfo(title, null))

        binding.fragmentChatMessageList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }

        setUpInputField()

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                chatViewModel.chat.collect { dto ->
                    binding.fragmentChatGreetingContainer.visibility = if (dto.messages.isEmpty()) View.VISIBLE else View.GONE

                    // Scrolling runs in the commit callback, so the target position exists in the
                    // adapter once the diff is applied. A null scrollToIndex leaves the scroll
                    // position unchanged.
                    chatAdapter.submitList(dto.messages) {
                        dto.scrollToIndex?.let {
                            binding.fragmentChatMessageList.scrollToPosition(it)
                        }
                    }
                }
            }

            launch {
                chatViewModel.fetching.collect {
                    // The spinner mirrors the fetching flow, so it is cleared when any fetch ends,
                    // whether it started from a pull or from onResume.
                    binding.root.isRefreshing = it
                }
            }

            launch {
                // A null name shows the generic typing text. Every emission makes the indicator
                // visible, and only a STOP_TYPING socket event hides it again.
                chatViewModel.userTyping.collect { userName ->
                    binding.fragmentChatTypingIndicator.apply {
                        text = if (userName != null) {
                            context.getString(
                                com.lanvalio.feature.office.R.string.messages_typing_indicator,
                                userName,
                            )
                        } else {
                            context.getString(
                                com.lanvalio.feature.office.R.string.messages_typing_indicator_default,
                            )
                        }

                        visibility = View.VISIBLE
                    }
                }
            }

            launch {
                chatViewModel.sending.collect { sending ->
                    context?.let { context ->
                        val endIconDrawable = when {
                            // While sending, the end icon is a progress drawable, or the hourglass
                            // if none is available. Otherwise it is the paper plane.
                            sending -> context.getProgressBarDrawable()
                                ?: ContextCompat.getDrawable(context, R.drawable.fa_hourglass_solid)

                            else -> ContextCompat.getDrawable(context, R.drawable.fa_paper_plane_solid)
                        }

                        binding.fragmentChatInput.apply {
                            // Disabling the field while sending blocks the end icon, so a second
                            // send cannot start until this flow reports false.
                            isEnabled = !sending

                            // Only an Animatable drawable is started. The hourglass fallback stays
                            // static.
                            if (sending) {
                                (endIconDrawable as? Animatable)?.start()
                            }

                            this.endIconDrawable = endIconDrawable

                            // Clears the field on every false emission, not only after a send
                            // finishes.
                            if (!sending){
                                this.editText?.text?.clear()
                            }
                        }
                    }
                }
            }

            launch {
                chatViewModel.socketEvents.collect {
                    handleSocketEvent(it)
                }
            }

            // Passes the room id and the possibly null user id. It runs inside the lifecycle block
            // after the collectors are launched.
            chatViewModel.connectToRoom(args.roomId, currentUserId)
        }
    }

    override fun onRefresh() {
        // Asks the view model for more messages. The spinner is turned off through the fetching
        // flow, not here.
        chatViewModel.getMoreChatMessages(args.roomId, currentUserId)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from the contacts dialog, so the message list
        // is reloaded each time.
        chatViewModel.getInitialChatMessages(args.roomId, currentUserId)
        chatViewModel.onResumed(args.roomId)
    }

    override fun onPause() {
        super.onPause()

        chatViewModel.onPaused(args.roomId)
    }

    private fun initDialogs() {
        // An indefinite snackbar stays up until a CONNECT event dismisses it. It is anchored above
        // the input container so it does not cover the field.
        disconnectedSnackbar = Snackbar.make(
            binding.root,
            com.lanvalio.feature.office.R.string.messages_disconnected,
            Snackbar.LENGTH_INDEFINITE,
        ).apply {
            anchorView = binding.fragmentChatInputContainer
        }

        // The dialog cannot be cancelled, so the only way out is OK, which leaves the chat by
        // navigating up.
        authErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(com.lanvalio.feature.office.R.string.error)
            setMessage(com.lanvalio.feature.office.R.string.messages_auth_error_dialog_text)
            setPositiveButton(com.lanvalio.feature.office.R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(com.lanvalio.feature.office.R.menu.chat_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            com.lanvalio.feature.office.R.id.chat_menu_contacts -> {
                // Opens the contacts dialog for the CHAT use case scoped to this room. Returning
                // true marks the item as handled.
                navigateWith(
                    UserGraphDirections.actionGlobalContactsDialog(
                        ContactsUsecase.CHAT,
                        args.roomId,
                        null,
                    ),
                    findNavController(),
                )

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setUpInputField() {
        binding.fragmentChatInput.apply {
            setEndIconOnClickListener {
                // Sends nothing when the field has no EditText. Blank or whitespace-only text is
                // ignored. The field is cleared later, by the sending collector, not here.
                val text = editText?.text?.toString() ?: return@setEndIconOnClickListener

                if (!text.isBlank()) {
                    chatViewModel.sendMessage(args.roomId, text)
                }
            }

            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Fires on each change that leaves the field non-empty, so a start-typing
                    // event goes out on every keystroke.
                    if (s?.isNotEmpty() == true) {
                        chatViewModel.sendStartTypingEvent(args.roomId)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // `!= false` covers both a null Editable and blank text. Clearing the field
                    // after a send therefore also sends stop-typing.
                    if (s?.isBlank() != false) {
                        chatViewModel.sendStopTypingEvent(args.roomId)
                    }
                }
            })
        }
    }

    /**
     * Only CONNECT, DISCONNECT, AUTHENTICATE and STOP_TYPING change the UI here. AUTHENTICATE
     * shows the auth error dialog. Every other event is ignored by this fragment.
     */
    internal fun handleSocketEvent(socketEvent: ChatSocketEvent) {
        when (socketEvent) {
            ChatSocketEvent.CONNECT -> disconnectedSnackbar?.dismiss()
            ChatSocketEvent.AUTHENTICATED -> Unit
            ChatSocketEvent.DISCONNECT -> disconnectedSnackbar?.show()
            ChatSocketEvent.AUTHENTICATE -> authErrorDialog?.showDialog()
            ChatSocketEvent.JOIN_ROOM -> Unit
            ChatSocketEvent.LEAVE_ROOM -> Unit
            ChatSocketEvent.MESSAGE -> Unit
            ChatSocketEvent.MESSAGE_UPDATED -> Unit
            ChatSocketEvent.ROOM_UPDATED -> Unit
            // Only the user graph's chat (ChatViewModel) listens for this event.
            ChatSocketEvent.USER_BLACKLISTED -> Unit

            ChatSocketEvent.START_TYPING -> Unit
            // Hides and empties the indicator. The next userTyping emission makes it visible
            // again.
            ChatSocketEvent.STOP_TYPING -> binding.fragmentChatTypingIndicator.apply {
                visibility = View.GONE
                text = ""
            }
        }
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView no longer references the adapter, which
        // outlives the view.
        binding.fragmentChatMessageList.adapter = null
        super.onDestroyView()

        // The snackbar and the dialog were built against this view, so they are dismissed and
        // destroyed along with it.
        disconnectedSnackbar?.dismiss()
        authErrorDialog?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disconnecting in onDestroy rather than onDestroyView keeps the room connection open
        // while only the view is recreated.
        chatViewModel.disconnectFromRoom()
    }
}
