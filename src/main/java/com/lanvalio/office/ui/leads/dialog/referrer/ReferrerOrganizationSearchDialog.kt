/*
 * Bottom sheet dialog that lets the user search referrer organizations by typed text and hands the
 * chosen one back to the screen that opened it. Each edit of the search field goes to
 * searchForReferrerOrganization, which either clears the results or asks the view model to search
 * within the navigation argument geoId. The view model's results flow is collected while the view
 * exists and drives both the list and the empty view. Tapping a result posts its id and name under
 * REQUEST_KEY and pops the dialog off the back stack.
 */
package com.lanvalio.office.ui.leads.dialog.referrer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.selsano.core.ui.base.BaseBottomSheetDialog
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.databinding.DialogReferrerOrganizationSearchBinding
import com.lanvalio.features.forms.ui.viewholder.referrer.ReferrerOrganizationSearchResultAdapter
import core.common.ext.hideKeyboard
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class ReferrerOrganizationSearchDialog :
    Hilt_ReferrerOrganizationSearchDialog<DialogReferrerOrganizationSearchBinding>() {
    private val args by navArgs<ReferrerOrganizationSearchDialogArgs>()
    private val vM by viewModels<ReferrerOrganizationSearchViewModel>()

    /**
     * Built when the fragment is constructed; each row tap is forwarded to onClickOrganization.
     */
    private val organizationAdapter = ReferrerOrganizationSearchResultAdapter {
        onClickOrganization(it)
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogReferrerOrganizationSearchBinding
        get() = DialogReferrerOrganizationSearchBinding::inflate

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
            // Do nothing.
        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
            // Do nothing.
        }

        // Runs after every edit, deletions included, so shortening the query below the threshold
        // also clears the shown results.
        override fun afterTextChanged(text: Editable?) {
            searchForReferrerOrganization(text.toString())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        binding.dialogOrganizationHeader.label.text =
            binding.dialogOrganizationHeader.root.context.getString(R.string.create_lead_organization_dialog_title)
        // The shared header layout's current-value area is not used by this dialog.
        binding.dialogOrganizationHeader.currentValueContainer.visibility = View.GONE
        binding.dialogOrganizationHeader.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.dialogOrganizationList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = organizationAdapter
        }

        // If the search field has no edit text, no watcher is attached and no search is ever
        // started.
        binding.dialogOrganizationSearchField.editText?.addTextChangedListener(textWatcher)

        // Observing on results update.
        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // Each emission replaces the whole list shown.
                vM.results.collect {
                    updateOrganizationList(it)
                }
            }
        }
    }

    private fun onClickOrganization(organization: ReferrerOrganizationSearchResult) {
        hideKeyboard(binding.root)

        // The result bundle uses the companion keys, so a listener registered for REQUEST_KEY
        // reads the id and name from them; it is posted before the dialog leaves the back stack.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                ORGANIZATION_ID_KEY to organization.id,
                ORGANIZATION_NAME_KEY to organization.name,
            )
        )
        findNavController().popBackStack()
    }

    private fun searchForReferrerOrganization(searchText: String) {
        // The check is inclusive: with MINIMUM_LENGTH 3, "abc" cancels and clears, while "abcd"
        // starts a search.
        if (searchText.length <= MINIMUM_LENGTH) {
            vM.cancelSearch()
            // Hiding the empty view here means a too-short query shows an emptied list rather than
            // a no-results message.
            binding.dialogOrganizationEmptyView.visibility = View.GONE
            organizationAdapter.submitList(emptyList())

            return
        }

        vM.searchForReferrerOrganization(
            geoId = args.geoId,
            searchText = searchText
        )
    }

    private fun updateOrganizationList(list: List<ReferrerOrganizationSearchResult>?) {
        // A null list and an empty list are handled alike, and the list and empty view are always
        // set to opposite visibilities.
        val isEmpty = list.isNullOrEmpty()

        binding.dialogOrganizationList.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.dialogOrganizationEmptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE

        organizationAdapter.submitList(list)
    }

    companion object {
        const val REQUEST_KEY = "referrer_organization_search_request"
        const val ORGANIZATION_ID_KEY = "organizationId"
        const val ORGANIZATION_NAME_KEY = "organizationName"

        /**
         * Queries must be longer than this value, not merely equal to it, before a search is made.
         */
        private const val MINIMUM_LENGTH = 3
    }
}
