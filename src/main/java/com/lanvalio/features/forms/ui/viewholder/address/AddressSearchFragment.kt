/*
 * Searches addresses for one form question. Each edit of the search field sends a query through
 * FormSearchRepository. Replies fill the AddressAdapter list, or show an empty view when there are
 * no results. Picking a result writes its description and placeId into the question, hands the
 * question to the activity-scoped FormViewModel and navigates back. latestSearchText makes sure
 * only the reply for the newest text is shown. shouldNotSearch stops text set by code from
 * starting a search. The adapter is created in onViewCreated before setUpAddressList attaches it.
 */
package com.lanvalio.features.forms.ui.viewholder.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.AddressSearchResponse
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.databinding.FragmentAddressSearchBinding
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class AddressSearchFragment : Hilt_AddressSearchFragment<FragmentAddressSearchBinding>() {
    companion object {
        private const val TAG = "AddressSearchFragment"
    }

    private lateinit var addressAdapter: AddressAdapter

    @Inject
    lateinit var repository: FormSearchRepository

    /**
     * A one-shot flag. It is set just before text is set by code, and it is cleared by the next
     * afterTextChanged, which then skips that one search.
     */
    private var shouldNotSearch = false

    /**
     * Text of the most recent search. Replies for any other text are dropped.
     */
    @Volatile
    private var latestSearchText: String? = null

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddressSearchBinding =
        FragmentAddressSearchBinding::inflate

    private val args by navArgs<AddressSearchFragmentArgs>()
    private val formViewModel: FormViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler changes this question object and hands it to the view model.
        val question = args.question
        addressAdapter =
            AddressAdapter {
                onClickAddress(question, it)
            }
        setUpAddressEditText()
        setUpAddressList()
    }

    private fun onClickAddress(
        question: Question,
        address: AddressSearchResponse,
    ) {
        hideKeyboard(binding.root)
        // This puts the chosen description in the field without starting another search.
        setSearchTextWithoutSearching(address.description)
        question.questionValue = address.description
        question.placeId = address.placeId

        // When updateQuestion returns false, notifyObservers is called instead, so observers are
        // notified in either case.
        if (!formViewModel.updateQuestion(question)) {
            formViewModel.notifyObservers()
        }

        // The screen closes as soon as an address is chosen.
        findNavController().navigateUp()
    }

    private fun setUpAddressList() {
        binding.addressSearchList.layoutManager = LinearLayoutManager(context)
        binding.addressSearchList.adapter = addressAdapter
    }

    private fun setUpAddressEditText() {
        val addressSearchTextWatcher =
            object : TextWatcher {
                override fun afterTextChanged(editableText: Editable?) {
                    // This consumes the flag for exactly one text change, so the next change by
                    // the user searches again.
                    if (shouldNotSearch) {
                        shouldNotSearch = false
                        return
                    }

                    // geoId is null until the form has loaded. Only the first autocomplete type is
                    // used, and it is null when the metadata or the list is missing or empty.
                    val geoId = formViewModel.form.value?.geoId
                    val addressType = args.question.metadata?.googleMapAutocompleteType?.firstOrNull()
                    // Every change, an empty field included, starts a search. No debouncing is
                    // done here.
                    val searchText = editableText.toString()
                    searchForAddresses(geoId, addressType, searchText)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Do nothing
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Do nothing
                }
            }

        binding.addressSearchText.editText?.addTextChangedListener(addressSearchTextWatcher)
    }

    private fun searchForAddresses(
        geoId: String?,
        addressType: String?,
        searchText: String,
    ) {
        // The text is recorded before the request so the callback can tell whether it is stale.
        // For example, if the user types "12" and then "12 M", a late reply for "12" fails the
        // check and is dropped.
        latestSearchText = searchText
        repository.searchForAddress(geoId, addressType, searchText) { autoCompleteResponse, error ->
            if (searchText != latestSearchText) return@searchForAddress
            // Errors are only logged, and the list keeps its previous contents.
            if (error != null) {
                appLogger.e(TAG, "Failed to get search results for form address widget: ${error.message}")
                return@searchForAddress
            }

            updateAddressList(autoCompleteResponse)
        }
    }

    private fun updateAddressList(autoCompleteResponse: List<AddressSearchResponse>?) {
        // This hands the results to the UI thread, whatever thread the repository calls back on.
        // If the fragment has no activity, the results are dropped.
        activity?.runOnUiThread {
            // A null or empty reply shows the empty view instead of the list. The reply is still
            // submitted to the adapter.
            if (!autoCompleteResponse.isNullOrEmpty()) {
                hideEmptyState()
            } else {
                showEmptyState()
            }
            addressAdapter.submitList(autoCompleteResponse)
        }
    }

    private fun showEmptyState() {
        binding.addressSearchList.visibility = View.GONE
        binding.addressSearchEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.addressSearchList.visibility = View.VISIBLE
        binding.addressSearchEmptyView.visibility = View.GONE
    }

    private fun setSearchTextWithoutSearching(text: String?) {
        // The flag must be set before setText, because setText fires afterTextChanged right away.
        shouldNotSearch = true
        binding.addressSearchText.editText?.setText(text)
    }
}
