/*
 * Shows one chat room, tying a message list, an input field, connection feedback and a Compose
 * participants sheet to a fragment-scoped RoomDetailsViewModel and an activity-scoped
 * ToolbarViewModel. onViewCreated wires the views, creates the snackbar and dialogs, starts the
 * collectors while the view is at least STARTED, and then calls connectToRoom. onResume requests
 * the room details and the first page of messages, and onPause and onResume report visibility to
 * the view model. A pull to refresh asks for more messages, and onDestroy disconnects from the
 * room. The internal updateMessageListUi and handleSocketEvent apply a message list or a socket
 * event to the views.
 */
package com.lanvalio.features.messages.ui.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.features.messages.R
import com.lanvalio.features.messages.databinding.FragmentRoomDetailsBinding
import com.lanvalio.features.messages.model.consts.MessagesSocketEvent
import com.lanvalio.features.messages.model.dto.MessageUiDto
import com.lanvalio.features.messages.model.dto.MessagesDto
import com.lanvalio.features.messages.model.dto.ParticipantUiDto
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Hilt generates the base class, and every view-model call passes the same roomId taken from the
 * navigation arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@AndroidEntryPoint(BaseFragment::class)
class RoomDetailsFragment : Hilt_RoomDetailsFragment<FragmentRoomDetailsBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * The base fragment inflates the binding with this, so binding is only usable between
     * onCreateView and onDestroyView.
     */
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRoomDetailsBinding
        get() = FragmentRoomDetailsBinding::inflate

    private val args by navArgs<RoomDetailsFragmentArgs>()
    /**
     * Scoped to the activity, so the title set here reaches the toolbar that the host activity
     * owns.
     */
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    internal val roomDetailsViewModel by viewModels<RoomDetailsViewModel>()

    /**
     * The dialogs and the snackbar are built in initDialogs and released in onDestroyView, and
     * every use goes through a safe call.
     */
    private var authErrorDialog: MaterialDialogWrapper? = null
    private var kickedDialog: MaterialDialogWrapper? = null
    private var disconnectedSnackbar: Snackbar? = null

    /**
     * The adapter belongs to the fragment rather than the view, so it outlives each view instance;
     * onDestroyView detaches it from the RecyclerView.
     */
    private val chatAdapter by lazy { MessageUiDtoAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super creates the binding first, so the participants ComposeView can be reached inside
        // also.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.participantsSheet.apply {
                // Ties disposal of the composition to the view's lifecycle, not the fragment's, so
                // it is rebuilt together with the view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val sheetState = rememberModalBottomSheetState()
                    // Collection pauses while the lifecycle is below STARTED, and the last list
                    // stays in the state.
                    val stateFlow = roomDetailsViewModel.roomParticipants.collectAsStateWithLifecycle()

                    // The sheet is composed only while this flag is true, and dismissing it clears
                    // the flag through the view model.
                    if (roomDetailsViewModel.showParticipants) {
                        ParticipantsBottomSheet(
                            state = sheetState,
                            participants = stateFlow.value,
                            onDismiss = {
                                roomDetailsViewModel.showParticipantsBottomSheet(show = false)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu would not be called and the participants entry would
        // never appear.
        setHasOptionsMenu(true)
        // The root layout is the swipe-to-refresh container, so a pull calls onRefresh.
        binding.root.setOnRefreshListener(this)

        // Must run after the binding exists, because the snackbar is attached to the root and
        // anchored to the input container.
        initDialogs()
        binding.fragmentRoomDetailsMessageList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
        }
        setUpInputField()

        // Each collector is a child launch, so they run side by side and are cancelled together
        // with this block.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {
            launch {
                // A room that could not be loaded gives a null title, which leaves the toolbar as
                // it is.
                roomDetailsViewModel.roomTitle.filterNotNull().collect { title ->
                    setTitle(title)
                }
            }
            launch { collectChat() }
            launch { collectFetching() }
            launch { collectSending() }
            launch { collectSocketEvents() }
            launch { collectUserTyping() }
            // Called at the end of the block, after every collector has been launched, and again
            // each time the block runs.
            roomDetailsViewModel.connectToRoom(args.roomId)
        }
    }

    private fun setTitle(title: String) {
        // Only the title is supplied, and the second ToolbarInfo value is passed as null.
        val toolbarInfo = ToolbarInfo(title, null)
        toolbarViewModel.setToolbarInfo(toolbarInfo)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_room_details, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the participants entry is handled here, and the result always comes from super.
        if (item.itemId == R.id.menu_room_details_participants) {
            roomDetailsViewModel.showParticipantsBottomSheet(show = true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Uses the same roomId as the initial load, so further pages belong to the same room.
        roomDetailsViewModel.getMoreChatMessages(args.roomId)
    }

    override fun onResume() {
        super.onResume()
        // Every resume requests the details and the first page again before onResumed, which pairs
        // with onPaused.
        roomDetailsViewModel.apply {
            getRoomDetails(args.roomId)
            getInitialChatMessages(args.roomId)
            onResumed(args.roomId)
        }
    }

    override fun onPause() {
        super.onPause()
        roomDetailsViewModel.onPaused(args.roomId)
    }

    private fun initDialogs() {
        // An indefinite snackbar stays on screen until a CONNECT event or onDestroyView dismisses
        // it, and the anchor keeps it above the input container.
        disconnectedSnackbar = Snackbar.make(
            binding.root, R.string.messages_disconnected, Snackbar.LENGTH_INDEFINITE
        ).setAnchorView(binding.fragmentRoomDetailsInputContainer)

        // Because it cannot be cancelled, the only way out is OK, which leaves this screen through
        // navigateUp; kickedDialog behaves the same way.
        authErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_auth_error_dialog_text)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }
        kickedDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_user_removed_dialog_text)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }
    }

    private fun setUpInputField() {
        binding.fragmentRoomDetailsInput.apply {
            // The end icon works as the send button, and blank input such as "   " is not sent;
            // the text field is not cleared here.
            setEndIconOnClickListener {
                val message = editText?.text?.toString()
                if (!message.isNullOrBlank()) {
                    roomDetailsViewModel.sendMessage(args.roomId, message)
                }
            }
            editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // No-Op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any change that leaves text sends another start event, so each keystroke
                    // sends one.
                    if ((s?.length ?: 0) > 0) roomDetailsViewModel.sendStartTypingEvent(args.roomId)
                }

                override fun afterTextChanged(s: Editable?) {
                    // Also fires for whitespace, so typing a single space sends a start event from
                    // onTextChanged and then a stop event here.
                    if (s.isNullOrBlank()) roomDetailsViewModel.sendStopTypingEvent(args.roomId)
                }
            })
        }
    }

    internal fun updateMessageListUi(messageListDto: MessagesDto) {
        messageListDto.messages.let { messageList ->
            binding.fragmentRoomDetailsGreetingContainer.visibility =
                if (messageList.size == 1 && messageList.first() is MessageUiDto.Empty) View.VISIBLE else View.GONE
            // The scroll runs in the commit callback, so the index refers to the new list after
            // the diff has been applied, not to the old one.
            chatAdapter.submitList(messageList) {
                messageListDto.scrollToIndex?.let { index ->
                    binding.fragmentRoomDetailsMessageList.scrollToPosition(index)
                }
            }
        }
    }

    internal fun handleSocketEvent(messageSocketEvent: MessagesSocketEvent) {
        // The when covers every constant of the enum, so a new event does not compile until it is
        // given a branch here; START_TYPING changes nothing in this method.
        when (messageSocketEvent) {
            // No-Op --------------------------------------------------------------------------------------------------
            MessagesSocketEvent.MESSAGE,
            MessagesSocketEvent.MESSAGE_UPDATED,
            MessagesSocketEvent.JOIN_ROOM,
            MessagesSocketEvent.LEAVE_ROOM,
            MessagesSocketEvent.AUTHENTICATED,
            MessagesSocketEvent.ROOM_UPDATED,
            MessagesSocketEvent.START_TYPING -> Unit
            // Hide Typing Indicator -----------------------------------------------------------------------------------
            MessagesSocketEvent.STOP_TYPING -> {
                // Clearing the text as well keeps stale text from showing when the indicator is
                // made visible again.
                with(binding.fragmentRoomDetailsTypingIndicator) {
                    visibility = View.GONE
                    text = ""
                }
            }
            // Show Disconnected Snackbar ------------------------------------------------------------------------------
            MessagesSocketEvent.DISCONNECT -> {
                disconnectedSnackbar?.show()
            }
            // Dismiss Disconnected Snackbar ---------------------------------------------------------------------------
            MessagesSocketEvent.CONNECT -> {
                disconnectedSnackbar?.dismiss()
            }
            // Show Auth Error Dialog ----------------------------------------------------------------------------------
            MessagesSocketEvent.AUTHENTICATE -> authErrorDialog?.showDialog()
            // Show Removed Dialog ------------------------------------------------------------------------------------
            MessagesSocketEvent.USER_REMOVED -> kickedDialog?.showDialog()
        }
    }

    override fun onDestroyView() {
        // Detached before super so that the RecyclerView of the old view does not stay attached to
        // the adapter, which lives on in the fragment.
        binding.fragmentRoomDetailsMessageList.adapter = null
        super.onDestroyView()
        disconnectedSnackbar?.dismiss()
        authErrorDialog?.destroy()
        kickedDialog?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting is tied to the fragment's destruction, not its view's, so the connection
        // outlasts a view rebuild.
        roomDetailsViewModel.disconnectFromRoom()
    }

    // Composables ---------------------------------------------------------------------------------------------------

    @Composable
    private fun ParticipantsBottomSheet(state: SheetState, participants: List<ParticipantUiDto>, onDismiss: () -> Unit) {
        // A swipe down or a tap on the scrim calls onDismissRequest, which clears the flag that
        // keeps this sheet composed.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = state
        ) {
            ParticipantsSheetContents(participants)
        }

    }

    @Composable
    private fun ParticipantsSheetContents(list: List<ParticipantUiDto>) {
        Column() {
            Text(
                text = stringResource(R.string.participants_title),
                modifier = Modifier.padding(8.dp),
                style = MaterialTheme.typography.titleLarge
            )
            LazyColumn(modifier = Modifier.padding(8.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Keys must be unique within the LazyColumn: a participant uses its id, Empty uses
                // 0 and Error uses -1, and two participants with the same id would make it throw.
                items(
                    count = list.size,
                    key = {
                        when(val item: ParticipantUiDto = list[it]) {
                            is ParticipantUiDto.Participant -> item.id
                            is ParticipantUiDto.Empty -> 0
                            is ParticipantUiDto.Error -> -1
                        }
                    },
                    itemContent = { ParticipantsListItem(list, it, this@RoomDetailsFragment) }
                )
            }
        }
    }

    @Composable
    internal fun ParticipantCard(participant: ParticipantUiDto.Participant) {
        // IntrinsicSize.Min sizes the card to its contents' minimum intrinsic height, so children
        // that fill the height stretch only to that.
        OutlinedCard(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            ParticipantCardContents(participant)
        }
    }

    // Previews ------------------------------------------------------------------------------------------------------

    @Composable
    private fun ParticipantsSheetPreview() {
        // Builds ten sample participants with ids "0" to "9", so each LazyColumn key is distinct.
        val participants = (0..9).map {
            ParticipantUiDto.Participant(
                "$it",
                "John Participant $it",
                "Caregiver",
                null,
                "JP",
                Color.Red
            )
        }
        val emptyList = listOf(ParticipantUiDto.Empty)
        val errorList = listOf(ParticipantUiDto.Error)
        ParticipantsSheetContents(participants)
    }

    @Composable
    private fun ParticipantCardPreview() {
        // Renders one sample card on its own, outside the sheet.
        ParticipantCard(
            participant = ParticipantUiDto.Participant(
                "11111",
                "John Participant",
                "Caregiver",
                null,
                "JP",
                Color.Red
            )
        )
    }
}
