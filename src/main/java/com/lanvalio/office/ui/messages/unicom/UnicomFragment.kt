/*
 * Shows one Unicom message thread: a swipe-to-refresh message list, a text input whose end icon
 * sends, a fixed HIPAA inline alert and a contacts menu entry. Thread id and contact name come
 * from navigation arguments and are passed, with the current user id from AppUserConfigRepository,
 * to UnicomViewModel. Four view model flows drive the screen: message lists feed the adapter,
 * fetching drives the refresh spinner, sending swaps and locks the input, and socket events show
 * or hide a snackbar or an auth error dialog. The thread is reloaded and resumed on each onResume,
 * paused on onPause and disconnected only when the fragment itself is destroyed.
 */
package com.lanvalio.office.ui.messages.unicom

import android.graphics.drawable.Animatable
import android.os.Bundle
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
import com.selsano.core.designsystem.R as DesignR
import com.selsano.core.model.dto.auth.AwsConfiguration
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.model.shared.dto.ToolbarInfo
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentUnicomBinding
import com.lanvalio.features.shared.ui.DialogsConsolidator
import com.lanvalio.office.model.consts.InlineAlerts
import com.lanvalio.office.model.consts.messages.UnicomSocketEvent
import core.common.ext.getProgressBarDrawable
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class UnicomFragment : Hilt_UnicomFragment<FragmentUnicomBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private val args: UnicomFragmentArgs by navArgs()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    internal val unicomViewModel: UnicomViewModel by viewModels()

    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository
    /**
     * Read once, on first access; if userConfig is null then, null is passed to every view model
     * call for this fragment's lifetime.
     */
    private val currentUserId: String? by lazy { appUserConfigRepository.userConfig?.userId }
    /**
     * Captured once and handed to the adapter when the adapter is first built.
     */
    private val awsConfig: AwsConfiguration? by lazy { appUserConfigRepository.awsConfiguration }

    /**
     * Both are built in initDialogs and released in onDestroyView; socket events that arrive while
     * they are null are dropped by the safe calls.
     */
    private var disconnectedSnackbar: Snackbar? = null
    private var authErrorDialog: MaterialDialogWrapper? = null

    /**
     * Held by the fragment, not the view, so the same adapter is attached to each newly created
     * RecyclerView.
     */
    internal val unicomAdapter: UnicomUiDtoAdapter by lazy {
        UnicomUiDtoAdapter(awsConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The root view is the SwipeRefreshLayout, so a pull gesture calls onRefresh below.
        binding.root.setOnRefreshListener(this)

        // Runs before the collectors start so that socket events can find the snackbar and the
        // dialog.
        initDialogs()
        toolbarViewModel.setToolbarInfo(ToolbarInfo(args.contactName, null))

        setupHipaaAlert()

        binding.fragmentUnicomMessageList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = unicomAdapter
        }

        setUpInputField()

        // Each flow is collected in its own child coroutine because collect suspends and would
        // otherwise block the next collector; connectToThread is called after all four launches
        // have been started.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                unicomViewModel.texts.collect { messagesUiDto ->
                    unicomAdapter.submitList(messagesUiDto.messages) {
                        // The scroll runs in submitList's commit callback, after the diff is
                        // applied, so the index refers to the new list; a null scrollToIndex
                        // leaves the position unchanged.
                        messagesUiDto.scrollToIndex?.apply {
                            binding.fragmentUnicomMessageList.scrollToPosition(this)
                        }
                    }
                }
            }
            launch {
                unicomViewModel.fetching.collect { fetching ->
                    binding.root.isRefreshing = fetching
                }
            }
            launch {
                unicomViewModel.sending.collect { sending ->
                    context?.apply {
                        // While sending, the end icon shows a progress indicator instead of the send icon
                        val drawableEnd = if (sending) {
                            // Falls back to the static hourglass icon when no progress drawable is
                            // available.
                            getProgressBarDrawable() ?: ContextCompat.getDrawable(
                                this,
                                DesignR.drawable.fa_hourglass_solid
                            )
                        } else {
                            ContextCompat.getDrawable(this, DesignR.drawable.fa_paper_plane_solid)
                        }

                        binding.fragmentUnicomInput.apply {
                            isEnabled = !sending

                            // Only an Animatable drawable is started; the plain icons are set as
                            // they are.
                            if (sending) {
                                (drawableEnd as? Animatable)?.start()
                            }

                            endIconDrawable = drawableEnd

                            // The field is cleared on every false emission, not only after a
                            // successful send, which is why the click listener below never clears
                            // it.
                            if (!sending) {
                                editText?.text?.clear()
                            }
                        }
                    }
                }
            }
            launch {
                unicomViewModel.socketEvents.collect { event ->
                    handleSocketEvent(event)
                }
            }

            // The user id may be null here (see currentUserId).
            unicomViewModel.connectToThread(args.threadId, currentUserId, args.contactName)
        }
    }

    override fun onRefresh() {
        // The spinner turned on by the gesture is turned off again through the fetching flow, not
        // here.
        unicomViewModel.getMoreUnicomMessages(args.threadId, currentUserId, args.contactName)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back to the screen reloads the first page and marks
        // the thread as active again.
        unicomViewModel.getInitialUnicomMessages(args.threadId, currentUserId, args.contactName)
        unicomViewModel.onResumed(args.threadId)
    }

    override fun onPause() {
        super.onPause()
        unicomViewModel.onPaused(args.threadId)
    }

    private fun initDialogs() {
        disconnectedSnackbar = Snackbar.make(
            binding.root,
            R.string.messages_disconnected,
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            // Anchoring keeps the indefinite snackbar above the input area instead of covering it.
            anchorView = binding.fragmentUnicomInputContainer
        }

        // Not cancelable, so the only way to close it is OK, which leaves the screen through
        // navigateUp.
        authErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.error)
            setMessage(R.string.messages_auth_error_dialog_text)
            setPositiveButton(R.string.okay_short) { _, _ ->
                findNavController().navigateUp()
            }
            setCancelable(false)
        }
    }

    private fun setupHipaaAlert() {
        binding.fragmentUnicomHipaaAlert.apply {
            val warning = InlineAlerts.HIPAA_WARNING

            message.apply {
                text = getString(warning.messageRes)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        context,
                        DesignR.drawable.fa_triangle_exclamation_solid
                    ), null, null, null
                )
            }

            action.apply {
                text = getString(warning.buttonTextRes)
                setTextColor(ContextCompat.getColor(context, DesignR.color.chakra_blue_500))
                backgroundTintList =
                    ContextCompat.getColorStateList(context, DesignR.color.chakra_blue_50)
                strokeColor = ContextCompat.getColorStateList(context, DesignR.color.chakra_blue_500)
                icon = ContextCompat.getDrawable(context, DesignR.drawable.fa_circle_info_solid)
                iconTint = ContextCompat.getColorStateList(context, DesignR.color.chakra_blue_500)

                setOnClickListener {
                    DialogsConsolidator.showDialog(context) {
                        setTitle(R.string.hipaa_warning_dialog_title)
                        setMessage(R.string.hipaa_warning_dialog_message)
                        // The empty handler only closes the dialog.
                        setPositiveButton(R.string.hipaa_warning_dialog_button) { _, _ -> }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.unicom_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opens the global contacts dialog in UNICOM mode for this thread; other menu items go to
        // the default handling.
        return if (item.itemId == R.id.unicom_menu_contacts) {
            val directions = UserGraphDirections.actionGlobalContactsDialog(
                ContactsUsecase.UNICOM,
                args.threadId,
                null
            )
            directions.navigateWith(findNavController())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setUpInputField() {
        binding.fragmentUnicomInput.apply {
            setEndIconOnClickListener {
                // Blank or whitespace-only text is ignored; for example, "   " sends nothing.
                editText?.text?.toString()?.apply {
                    if (isNotBlank()) {
                        unicomViewModel.sendMessage(args.threadId, this)
                    }
                }
            }
        }
    }

    internal fun handleSocketEvent(event: UnicomSocketEvent) {
        when (event) {
            // Any event other than these three is ignored.
            UnicomSocketEvent.CONNECT -> disconnectedSnackbar?.dismiss()
            UnicomSocketEvent.AUTHENTICATE -> authErrorDialog?.showDialog()
            UnicomSocketEvent.DISCONNECT -> disconnectedSnackbar?.show()
            else -> Unit
        }
    }

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentUnicomBinding
        get() = FragmentUnicomBinding::inflate

    /**
     * The snackbar and the dialog are bound to the destroyed view, so they are dismissed and
     * destroyed here and recreated by initDialogs in the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disconnectedSnackbar?.dismiss()
        authErrorDialog?.destroy()
    }

    /**
     * Disconnecting in onDestroy rather than onDestroyView keeps the thread connection alive while
     * only the view is recreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        unicomViewModel.disconnectFromThread()
    }
}
