/*
 * Lets the user search referrers by typed text and writes the chosen one back into the form
 * question passed in as a navigation argument. Each text change calls search with the geoId of the
 * activity-shared FormViewModel's current form. The repository callback drops replies whose text
 * no longer matches latestSearchText, logs errors, and posts results to the UI thread, where they
 * fill the adapter or show the empty view. Tapping a result fills the field without starting a
 * search, stores a new LeadSourceReferrer in the question, updates the view model and navigates
 * back. shouldNotSearch must be set just before setText so the next afterTextChanged skips that
 * change.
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
import com.selsano.core.model.caregiver.network.form.search.Referrer
import com.selsano.core.model.caregiver.network.form.search.ReferrerSearchResult
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.databinding.FragmentReferrerSearchBinding
import com.lanvalio.features.forms.ext.questionValueAsLeadSourceReferrer
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel

import core.common.ext.hideKeyboard
import core.common.logger.appLogger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

// referral search view
@AndroidEntryPoint(BaseFragment::class)
class ReferrerSearchFragment : Hilt_ReferrerSearchFragment<FragmentReferrerSearchBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentReferrerSearchBinding
        get() = FragmentReferrerSearchBinding::inflate

    @Inject
    lateinit var repository: FormSearchRepository

    /**
     * One-shot flag that setSearchTextWithoutSearching sets and afterTextChanged clears. Without
     * it, filling the field with a picked name such as "Ana Ruiz" would start a fresh search for
     * that name.
     */
    private var shouldNotSearch = false

    /**
     * Text of the most recent search. Replies for any other text are dropped.
     */
    @Volatile
    private var latestSearchText: String? = null

    private val args by navArgs<ReferrerSearchFragmentArgs>()
    /**
     * Scoped to the activity, so the question update and the form's geoId are shared with other
     * fragments of the same activity.
     */
    private val formViewModel by activityViewModels<FormViewModel>()

    /**
     * Row taps are routed to onClickReferrer.
     */
    private val referrerAdapter = ReferrerSearchResultAdapter(::onClickReferrer)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEditText()
        binding.referrerSearchList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = referrerAdapter
        }
    }

    private fun onClickReferrer(result: ReferrerSearchResult) {
        binding.root.hideKeyboard()
        val searchItem = result
        val displayText = "${searchItem.fn} ${searchItem.ln}"
        setSearchTextWithoutSearching(displayText)
        val question = args.question
        val existingValue = question.questionValueAsLeadSourceReferrer
        val updatedReferrer = Referrer(
            id = searchItem.id,
            firstName = searchItem.fn,
            lastName = searchItem.ln,
            notes = null
        )
        // The organization is copied from the question's existing value so that choosing a
        // referrer keeps it. If the question had no value yet, the organization is null.
        val updatedValue =
            LeadSourceReferrer(referrer = updatedReferrer, organization = existingValue?.organization)
        question.questionValueAsLeadSourceReferrer = updatedValue

        // If updateQuestion returns false, notifyObservers is called so observers still refresh.
        // Navigation back happens in both cases.
        if (!formViewModel.updateQuestion(question)) {
            formViewModel.notifyObservers()
        }
        findNavController().navigateUp()
    }

    private fun setUpEditText() {
        binding.referrerSearchText.editText?.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (shouldNotSearch) {
                    shouldNotSearch = false
                    return
                }
                // geoId is read again on every change. If the form is not loaded yet, each
                // keystroke shows the error toast instead of searching.
                val geoId = formViewModel.form.value?.geoId
                val keyword = s.toString()
                search(geoId, keyword)
            }
        })
    }

    private fun search(geoId: String?, searchText: String) {
        if (geoId == null) {
            handleMissingGeoId()
            return
        }
        // This is recorded before the request, so later typing takes over. For example, after
        // typing "Jo" and then "Joe", a late reply for "Jo" fails the comparison and is ignored.
        latestSearchText = searchText
        repository.searchForReferrer(geoId, searchText) { list, error ->
            if (searchText != latestSearchText) return@searchForReferrer
            // On error the message is only logged, and the list and empty view stay as they were.
            if (error != null) {
                appLogger.e(TAG, "Failed to get search results for form referrer widget: ${error.message}")
                return@searchForReferrer
            }
            updateList(list)
        }
    }

    private fun handleMissingGeoId() {
        // If the fragment has no activity, neither the toast nor the log line runs.
        activity?.runOnUiThread {
            Toast.makeText(
                activity,
                getString(R.string.general_error),
                Toast.LENGTH_LONG
            ).show()
            appLogger.e(TAG, "No geo ID found while attempting form referrer search")
        }
    }

    private fun updateList(list: List<ReferrerSearchResult>?) {
        // Views are only touched on the UI thread, since the callback's thread is not fixed here.
        // Results that arrive after the fragment has lost its activity are dropped.
        activity?.runOnUiThread {
            // A null list and an empty list both show the empty view.
            if (list.isNullOrEmpty()) {
                showEmptyState()
            } else {
                hideEmptyState()
            }
            referrerAdapter.submitList(list)
        }
    }

    private fun showEmptyState() {
        binding.referrerSearchList.visibility = View.GONE
        binding.referrerSearchEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.referrerSearchList.visibility = View.VISIBLE
        binding.referrerSearchEmptyView.visibility = View.GONE
    }

    /**
     * The flag must be set before setText, because setText fires afterTextChanged synchronously.
     */
    private fun setSearchTextWithoutSearching(text: String) {
        shouldNotSearch = true
        binding.referrerSearchText.editText?.setText(text)
    }

    companion object {
        private const val TAG = "ReferrerSearchFragment"
    }
}
