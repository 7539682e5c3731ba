/*
 * Shows a bottom-sheet list of contacts for the room type and type id passed in the navigation
 * arguments, lets the user filter them by search text, and opens a message room when a contact is
 * tapped. Each text change cancels any pending search and starts a new delayed one. The view
 * model's contacts flow fills the adapter, and its progress flow drives the refresh indicator. The
 * first load and the adapter's refresh callback both run the same query, using the text currently
 * in the field.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.ui.databinding.DialogBottomSheetRvBinding
import com.selsano.core.ui.ext.navigateWith
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment for displaying filtered contacts associated with an entity
 * so that the user can choose a contact to send a message to
 */
@AndroidEntryPoint(DialogBottomSheetRvFragment::class)
class ComposeContactsDialogFragment : Hilt_ComposeContactsDialogFragment<DialogBottomSheetRvBinding>() {

    override val _ViewBindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) ->
    DialogBottomSheetRvBinding
        get() = { inflater, parent, attachToParent ->
            DialogBottomSheetRvBinding.inflate(inflater, parent, attachToParent)
        }

    private val args by navArgs<ComposeContactsDialogFragmentArgs>()

    private val vM by viewModels<ComposeContactsViewModel>()

    /**
     * Built once per fragment instance. It sends contact taps to onContactTapped and refresh
     * requests to onRefresh.
     */
    private val contactsAdapter =
        ComposeContactsUiDtoAdapter(::onContactTapped, ::onRefresh)

    /**
     * Holds the pending delayed search, so the next text change can cancel it before scheduling
     * its own.
     */
    private var debounceJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up header
        binding.dialogRvHeader.run {
            title.text = args.title
            closeButton.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Set up search with debouncer
        binding.dialogRvSearchField.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Cancelling first means that if "a", "ab" and "abc" are typed within 500 ms, only
                // the job for "abc" reaches the view model.
                debounceJob?.cancel()
                searchForContacts(s?.toString())
            }
        })

        // Set up list
        binding.dialogRvList.let {
            val linearLayoutManager = LinearLayoutManager(it.context)
            val dividerItemDecoration =
                DividerItemDecoration(it.context, linearLayoutManager.orientation)
            it.adapter = contactsAdapter
            it.layoutManager = linearLayoutManager
            it.addItemDecoration(dividerItemDecoration)
        }

        // Listen to update to relevant contacts
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.contactsUI.collect {
                    contactsAdapter.submitList(it)
                }
            }
            launch {
                vM.progress.collect {
                    binding.dialogRvRefreshLayout.isRefreshing = it
                }
            }
            // Runs after both collectors are launched and reads the field's current text, which is
            // null if the field has no EditText.
            onRefresh()
        }
    }

    /**
     * Gets the list of contacts for the current search text
     */
    private fun onRefresh() {
        // Same query as the debounced search, but it runs immediately and reads the text from the
        // field instead of a captured term.
        vM.getComposeContacts(
            roomType = args.roomType,
            typeId = args.typeId,
            searchText = binding.dialogRvSearchField.editText?.text?.toString()
        )
    }

    /**
     * Set up search with debounce
     */
    private fun searchForContacts(searchTerm: String?) {
        // The indicator is shown at once, covering the wait; only the progress collector clears
        // it.
        binding.dialogRvRefreshLayout.isRefreshing = true
        debounceJob =
            viewLifecycleOwner.lifecycleScope.launch {
                delay(SEARCH_DEBOUNCE_DELAY)
                vM.getComposeContacts(
                    roomType = args.roomType,
                    typeId = args.typeId,
                    searchText = searchTerm
                )
            }
    }

    /**
     * When a contact is tapped, navigate to the message room
     */
    private fun onContactTapped(roomId: String) {
        // The room id comes from the adapter's tap callback.
        ComposeContactsDialogFragmentDirections
            .actionComposeContactsDialogToMessageRoomFragment(roomId)
            .navigateWith(findNavController())
    }

    companion object {
        /**
         * Debounce wait in milliseconds, passed to delay.
         */
        private const val SEARCH_DEBOUNCE_DELAY = 500L
    }
}
