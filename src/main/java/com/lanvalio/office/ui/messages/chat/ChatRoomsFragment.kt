/*
 * Shows a swipe-to-refresh list of chat rooms for the user type and related id taken from the
 * navigation args. The view model's room-list and progress flows feed the adapter and the refresh
 * spinner, and each refresh calls getChatRooms with the same args. Tapping a group header asks the
 * view model to toggle that group. Tapping a room either shows a setup-warning dialog or navigates
 * to the chat screen. The dialog is built in onViewCreated and destroyed in onDestroyView.
 */
package com.lanvalio.office.ui.messages.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentChatRoomsBinding
import com.lanvalio.office.model.consts.messages.ChatRoomType
import com.lanvalio.office.ui.UserViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ChatRoomsFragment :
    Hilt_ChatRoomsFragment<FragmentChatRoomsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    //region Fields
    private val args by navArgs<ChatRoomsFragmentArgs>()
    /**
     * Scoped to the activity, so the toolbar info set here goes to the same instance other
     * fragments of that activity see.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    internal val chatRoomsViewModel: ChatRoomsViewModel by viewModels()

    /**
     * Lazy, so the injected repository is read on first use rather than at construction, before
     * Hilt has set the field.
     */
    private val awsConfig by lazy { appUserConfigRepository.awsConfiguration }

    /**
     * One adapter per fragment instance, kept across view recreation. Its callbacks route header
     * and room taps back into this fragment.
     */
    internal val chatRoomAdapter by lazy {
        ChatRoomUiDtoAdapter(
            awsConfig = awsConfig,
            onHeaderTapped = ::onHeaderTapped,
            onRoomSelected = ::onRoomSelected
        )
    }

    private var appSetupWarningDialog: MaterialDialogWrapper? = null
    //endregion

    //region Lifecycle
    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatRoomsBinding
        get() = FragmentChatRoomsBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initDialogs()
        userViewModel.setDefaultUserToolbarInfo()
        binding.root.setOnRefreshListener(this)
        binding.chatRoomsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatRoomAdapter
        }
        // The block restarts whenever the view lifecycle reaches CREATED. Because onRefresh is
        // called inside it, every restart also requests a fresh load. collectLatest cancels a
        // pending submit when a newer list arrives.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                chatRoomsViewModel.roomDtos.collectLatest { list ->
                    chatRoomAdapter.submitList(list)
                }
            }
            launch {
                chatRoomsViewModel.progress.collect { inProgress ->
                    binding.root.isRefreshing = inProgress
                }
            }
            onRefresh()
        }
    }

    override fun onRefresh() {
        // Both values come from the navigation args, so every pull reloads the same scope.
        chatRoomsViewModel.getChatRooms(args.userType, args.relatedId)
    }

    override fun onDestroyView() {
        // Detaching the adapter stops the long-lived adapter from keeping a reference to the
        // destroyed RecyclerView.
        binding.chatRoomsList.adapter = null
        super.onDestroyView()
        // The dialog belongs to this view. initDialogs creates a new one on the next
        // onViewCreated.
        appSetupWarningDialog?.destroy()
    }

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    //endregion

    //region Methods
    internal fun onHeaderTapped(type: ChatRoomType) {
        chatRoomsViewModel.toggleGroup(type, args.userType)
    }

    internal fun onRoomSelected(
        roomId: String,
        roomName: String,
        showAppSetupWarning: Boolean
    ) {
        // When the flag is set, navigation is skipped. If the dialog was never created, the tap
        // does nothing.
        if (showAppSetupWarning) {
            appSetupWarningDialog?.showDialog()
            return
        }
        UserGraphDirections
            .actionGlobalChatFragment(
                roomId = roomId,
                title = roomName
            )
            .navigateWith(findNavController())
    }

    private fun initDialogs() {
        appSetupWarningDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.messages_app_setup_warning_dialog_title)
            setMessage(R.string.messages_chat_app_setup_warning_dialog_message)
            // The empty listener adds no action beyond the dialog's own button handling.
            setPositiveButton(R.string.okay_short) { _, _ -> }
        }
    }
    //endregion
}
