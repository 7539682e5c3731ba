/*
 * Shows a bottom sheet where the user searches for a referrer and picks one. Each edit of the
 * search field goes through the text watcher to searchForReferrer: short text cancels the search
 * in the view model and clears the list, while longer text starts a search scoped to the geoId
 * passed in the navigation arguments. Results from the view model's results flow feed
 * updateReferrerList, which switches between the list and the empty view. Tapping a row hides the
 * keyboard, posts the referrer's id, first name and last name as a fragment result under
 * REQUEST_KEY, and then pops this dialog off the back stack.
 */
package com.lanvalio.office.ui.leads.dialog.referrer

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
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogReferrerSearchBinding
import com.lanvalio.features.forms.ui.viewholder.referrer.ReferrerSearchResultAdapter
import core.common.ext.hideKeyboard
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class ReferrerSearchDialog : Hilt_ReferrerSearchDialog<DialogReferrerSearchBinding>() {

    private val args: ReferrerSearchDialogArgs by navArgs()

    internal val vM: ReferrerSearchViewModel by viewModels()

    /**
     * Built when the dialog is constructed, so row taps call onClickReferrer through this bound
     * reference.
     */
    private val referrerAdapter = ReferrerSearchResultAdapter(this::onClickReferrer)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogReferrerSearchBinding
        get() = DialogReferrerSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.dialogReferrerHeader) {
            label.text = root.context.getString(R.string.create_lead_referrer_dialog_title)
            currentValueContainer.isVisible = false
            closeBtn.setOnClickListener {
                dismiss()
            }
        }

        with(binding.dialogReferrerList) {
            layoutManager = LinearLayoutManager(context)
            adapter = referrerAdapter
        }

        // editText is nullable; if the field has no EditText, no watcher is attached and no search
        // ever starts.
        binding.dialogReferrerSearchField.editText?.addTextChangedListener(textWatcher)

        // Uses the CREATED state, so results keep updating the list while the view exists.
        repeatOnViewLifecycle(state = Lifecycle.State.CREATED) {
            // Update referrer search list values
            launch {
                vM.results.collect { result ->
                    updateReferrerList(result)
                }
            }
        }
    }

    internal fun onClickReferrer(referrer: ReferrerSearchResult) {
        binding.root.hideKeyboard()
        // Set before popBackStack so the listener registered for REQUEST_KEY receives it; the
        // values are read back with the companion key constants.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                REFERRER_ID_KEY to referrer.id,
                REFERRER_FIRST_NAME_KEY to referrer.fn,
                REFERRER_LAST_NAME_KEY to referrer.ln,
            )
        )
        findNavController().popBackStack()
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            searchForReferrer(s.toString())
        }
    }

    private fun searchForReferrer(searchText: String) {
        // With MINIMUM_LENGTH = 3, "abc" (length 3) clears the results and "abcd" starts a search,
        // so a query needs at least four characters.
        if (searchText.length <= MINIMUM_LENGTH) {
            vM.cancelSearch()
            // The empty view stays hidden so a too-short query doesn't read as "no results found".
            binding.dialogReferrerEmptyView.isVisible = false
            referrerAdapter.submitList(emptyList())
            return
        }

        vM.searchForReferrer(args.geoId, searchText)
    }

    internal fun updateReferrerList(list: List<ReferrerSearchResult>?) {
        // A null list and an empty list both count as empty, which shows the empty view and hides
        // the list.
        val isEmpty = list.isNullOrEmpty()
        with(binding) {
            dialogReferrerList.isVisible = !isEmpty
            dialogReferrerEmptyView.isVisible = isEmpty
        }
        referrerAdapter.submitList(list)
    }

    companion object {

        /**
         * Compared with <=, so this is the longest query length that still gets no search.
         */
        private const val MINIMUM_LENGTH = 3

        const val REQUEST_KEY = "referrer_search_request"
        const val REFERRER_ID_KEY = "referrerId"
        const val REFERRER_FIRST_NAME_KEY = "referrerFirstName"
        const val REFERRER_LAST_NAME_KEY = "referrerLastName"
    }
}
