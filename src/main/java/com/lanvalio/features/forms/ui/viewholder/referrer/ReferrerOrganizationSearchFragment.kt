/*
 * Lets the user search organizations by text and store the chosen one as the lead source referrer
 * answer of the question passed in the navigation arguments. Each edit of the search field sends a
 * repository search scoped to the current form's geo ID. Replies arrive through a callback, are
 * dropped unless they answer the latest search, and are shown in the list or an empty view on the
 * UI thread. Tapping a result fills in the field without searching, stores the organization in the
 * question, pushes it to the activity-scoped FormViewModel and navigates up.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.common.R
import com.selsano.core.model.caregiver.network.form.LeadSourceReferrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganization
import com.selsano.core.model.caregiver.network.form.search.ReferrerOrganizationSearchResult
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.databinding.FragmentReferrerOrganizationSearchBinding
import com.lanvalio.features.forms.ext.getQuestionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ext.setQuestionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import core.common.logger.getAppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Used to search for an organization on the lead source referrer form widget
 */
@AndroidEntryPoint(HeaderHostingScreenFragment::class)
internal class ReferrerOrganizationSearchFragment :
    Hilt_ReferrerOrganizationSearchFragment<FragmentReferrerOrganizationSearchBinding>() {

    private val args : ReferrerOrganizationSearchFragmentArgs by navArgs()
    private val formViewModel : FormViewModel by activityViewModels()

    @Inject
    lateinit var repository: FormSearchRepository

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferrerOrganizationSearchBinding
        get() = FragmentReferrerOrganizationSearchBinding::inflate

    /**
     * Set just before a programmatic setText, so the afterTextChanged that setText triggers skips
     * one search and clears the flag again.
     */
    private var shouldNotSearch = false
    /**
     * Counts searches sent; a reply is shown only if it belongs to the most recent one.
     */
    @Volatile
    private var latestSearchId = 0
    /**
     * Tapped rows call onClickOrganization with the result they show.
     */
    private val organizationAdapter = ReferrerOrganizationSearchResultAdapter(this::onClickOrganization)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEditText()
        binding.organizationSearchList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = organizationAdapter
        }
    }

    private fun onClickOrganization(organizationSearchResult: ReferrerOrganizationSearchResult) {
        binding.root.hideKeyboard()
        // The flag set here makes the resulting text change skip its search, so filling in the
        // chosen name does not query again.
        setSearchTextWithoutSearching(organizationSearchResult.name)
        // Update the answer; notify observers if the update did not
        val question = args.question
        // May be null when no answer exists yet; any referrer already chosen is carried over and
        // only the organization is replaced.
        val answer = question.getQuestionValueAsLeadSourceReferrer()
        val referrer = LeadSourceReferrer(
            referrer = answer?.referrer,
            organization = ReferrerOrganization(
                id = organizationSearchResult.id,
                name = organizationSearchResult.name,
                null
            )
        )
        question.setQuestionValueAsLeadSourceReferrer(referrer)
        if (!formViewModel.updateQuestion(question)) formViewModel.notifyObservers()
        // Navigate back
        findNavController().navigateUp()
    }

    private fun setUpEditText() {
        val onTextChangedListener = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (shouldNotSearch) {
                    shouldNotSearch = false
                    return
                }
                // Read on each keystroke, so a form loaded after this fragment still supplies its
                // geo ID; a null form or geo ID leads to handleMissingGeoId instead of a search.
                val geoId = formViewModel.form.value?.geoId
                // An emptied field still searches, with an empty string.
                search(geoId, s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.organizationSearchText.editText?.addTextChangedListener(onTextChangedListener)
    }

    private fun search(geoId: String?, searchText: String) {
        if (geoId == null) {
            handleMissingGeoId()
            return
        }
        // Incremented before the request so the callback can compare against the counter: typing
        // "ab" then "abc" gives ids 1 and 2, and a late reply for 1 is ignored.
        val searchId = ++latestSearchId
        repository.searchForReferrerOrganization(geoId, searchText) { searchResults, error ->
            error?.let {
                getAppLogger().e(TAG, "Failed to get search results for form organization widget: ${it.message}")
                // Errors are only logged, and the list keeps whatever it showed before.
                return@searchForReferrerOrganization
            }
            if (searchId != latestSearchId) return@searchForReferrerOrganization
            this.updateList(searchResults)
        }
    }
    private fun handleMissingGeoId() {
        // Posted to the UI thread for the Toast; nothing happens once the fragment has no
        // activity.
        activity?.runOnUiThread {
            Toast.makeText(activity, getString(R.string.general_error), Toast.LENGTH_LONG).show()
            getAppLogger().e(TAG, "No geo ID found while attempting form referrer organization search")
        }
    }
    private fun updateList(searchResults: List<ReferrerOrganizationSearchResult>?) {
        // The repository callback may run off the main thread, so view changes are posted; if the
        // fragment has no activity, the results are dropped.
        activity?.runOnUiThread {
            if (searchResults.isNullOrEmpty()) {
                showEmptyState()
            } else {
                hideEmptyState()
            }
            // A null list clears the adapter, matching the empty view shown above.
            organizationAdapter.submitList(searchResults)
        }
    }

    private fun showEmptyState() {
        binding.organizationSearchList.visibility = View.GONE
        binding.organizationSearchEmptyView.visibility = View.VISIBLE
    }
    private fun hideEmptyState() {
        binding.organizationSearchList.visibility = View.VISIBLE
        binding.organizationSearchEmptyView.visibility = View.GONE
    }
    private fun setSearchTextWithoutSearching(text: String?) {
        shouldNotSearch = true
        binding.organizationSearchText.editText?.setText(text)
    }

    companion object {
        private const val TAG = "ReferrerOrganizationSearchFragment"
    }
}
