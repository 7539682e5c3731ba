/*
 * Shows a bottom sheet where the user types an address and picks one of the matches. Each text
 * edit goes through the text watcher to searchForAddresses. That method either clears the list for
 * short input or asks the view model to search with the geoId and addressType navigation
 * arguments. The view model's results flow is collected and shown through the adapter. Tapping a
 * match publishes its placeId and description under REQUEST_KEY and pops the dialog off the back
 * stack.
 */
package com.lanvalio.office.ui.leads.dialog.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogAddressSearchBinding
import com.lanvalio.features.forms.ui.viewholder.address.AddressAdapter
import core.common.ext.hideKeyboard
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Dialog to search address, used in new lead flow
 */
@AndroidEntryPoint(BaseBottomSheetDialog::class)
class AddressSearchDialog : Hilt_AddressSearchDialog<DialogAddressSearchBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogAddressSearchBinding
        get() = DialogAddressSearchBinding::inflate

    companion object {
        /**
         * Listeners register for this key and read the chosen address from the bundle under
         * PLACE_ID_KEY and DESCRIPTION_KEY.
         */
        const val REQUEST_KEY = "address_search_request"
        const val PLACE_ID_KEY = "placeId"
        const val DESCRIPTION_KEY = "description"
        /**
         * A search runs only when the text is longer than this: "Main" (4 characters) searches,
         * while "Mai" (3) clears the results.
         */
        private const val MINIMUM_LENGTH = 3
    }

    private val args: AddressSearchDialogArgs by navArgs()

    private val vM: AddressSearchViewModel by viewModels()

    private val addressAdapter = AddressAdapter(this::onClickAddress)

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // not implemented
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // not implemented
        }

        // Runs after every edit with the whole current text, so each keystroke either starts a
        // search or clears the list.
        override fun afterTextChanged(s: Editable?) {
            searchForAddresses(args.geoId, args.addressType, s.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.dialogAddressHeader) {
            label.text = root.context.getString(R.string.create_lead_address_dialog_title)
            currentValueContainer.visibility = View.GONE
            closeBtn.setOnClickListener {
                dismiss()
            }
        }
        binding.dialogAddressList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = addressAdapter
        }
        binding.dialogAddressSearchField.editText?.addTextChangedListener(textWatcher)
        // Every emission from the view model replaces the whole list shown, so the list always
        // reflects the latest result set.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.results.collect { addresses ->
                    updateAddressList(addresses)
                }
            }
        }
    }

    private fun onClickAddress(address: AddressSearchResponse) {
        binding.root.hideKeyboard()
        setFragmentResult(
            REQUEST_KEY, bundleOf(
                PLACE_ID_KEY to address.placeId,
                DESCRIPTION_KEY to address.description
            )
        )
        findNavController().popBackStack()
    }

    private fun searchForAddresses(geoId: String?, addressType: String?, searchText: String) {
        // Cancelling here keeps a search that is still running for a longer query from filling the
        // list after the user has shortened the text. It also hides the empty view, so short input
        // shows neither results nor a no-results message.
        if (searchText.length <= MINIMUM_LENGTH) {
            vM.cancelSearch()
            binding.dialogAddressEmptyView.isVisible = false
            addressAdapter.submitList(emptyList())
            return
        }
        vM.searchForAddresses(geoId, addressType, searchText)
    }

    private fun updateAddressList(addresses: List<AddressSearchResponse>?) {
        // Null and empty both count as no results, which hides the list and shows the empty view
        // instead.
        val isEmpty = addresses.isNullOrEmpty()
        binding.dialogAddressList.isVisible = !isEmpty
        binding.dialogAddressEmptyView.isVisible = isEmpty
        addressAdapter.submitList(addresses)
    }
}
