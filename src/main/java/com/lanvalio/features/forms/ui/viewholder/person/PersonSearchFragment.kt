/*
 * Searches for people as the user types and stores the tapped person as the answer of the question
 * received in the navigation arguments. Each text change reads the form's geoId from the
 * activity-scoped view model and queries the repository. Replies for stale text or with errors are
 * dropped, and results are posted to the UI thread to fill the adapter or show the empty view.
 * Picking a person writes it into the question, pushes it to the view model, and navigates back.
 * onViewCreated must build the adapter before setUpPersonList attaches it.
 */
package com.lanvalio.features.forms.ui.viewholder.person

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
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.common.R
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.Person
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.databinding.FragmentPersonSearchBinding
import com.lanvalio.features.forms.ext.setQuestionValueAsPerson
import com.lanvalio.features.forms.ui.viewmodel.FormViewModel
import core.common.ext.hideKeyboard
import core.common.logger.getAppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseAppFragment::class)
class PersonSearchFragment : Hilt_PersonSearchFragment<FragmentPersonSearchBinding>() {

    private lateinit var personAdapter: PersonAdapter

    @Inject
    lateinit var repository: FormSearchRepository

    /**
     * One-shot flag. The watcher resets it on its first callback, so only that single text change
     * skips the search.
     */
    private var shouldNotSearch = false

    /**
     * Text of the most recent search. Replies for any other text are dropped.
     */
    @Volatile
    private var latestSearchText: String? = null

    private val args: PersonSearchFragmentArgs by navArgs()

    /**
     * Activity-scoped, so this screen shares the FormViewModel instance with the form screens in
     * the same activity.
     */
    private val formViewModel: FormViewModel by activityViewModels()

    companion object {
        private const val TAG = "PersonSearchFragment"
    }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonSearchBinding
        get() = FragmentPersonSearchBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val question = args.question
        // The adapter is created here because its click callback captures the question from the
        // arguments.
        personAdapter = PersonAdapter { onClickPerson(it, question) }
        setUpEditText()
        setUpPersonList()
    }

    private fun onClickPerson(
        selectedPerson: Person,
        question: Question?,
    ) {
        binding.root.hideKeyboard()
        setSearchTextWithoutSearching("${selectedPerson.name} - ${selectedPerson.number}")
        // With no question in the arguments, nothing is stored, but the screen still closes.
        question?.let {
            it.setQuestionValueAsPerson(selectedPerson)
            // When updateQuestion returns false, observers are notified directly so they still see
            // the changed question.
            if (!formViewModel.updateQuestion(it)) {
                formViewModel.notifyObservers()
            }
        }
        findNavController().navigateUp()
    }

    private fun setUpPersonList() {
        binding.personSearchList.layoutManager = LinearLayoutManager(context)
        binding.personSearchList.adapter = personAdapter
    }

    private fun setUpEditText() {
        val listener =
            object : TextWatcher {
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

                // This runs after every edit, so each keystroke starts a search, and geoId is read
                // fresh each time.
                override fun afterTextChanged(s: Editable?) {
                    if (shouldNotSearch) {
                        shouldNotSearch = false
                        return
                    }
                    val geoId = formViewModel.form.value?.geoId
                    performCaregiverSearch(geoId, s.toString())
                }
            }
        binding.personSearchText.editText?.addTextChangedListener(listener)
    }

    private fun performCaregiverSearch(
        geoId: String?,
        searchText: String,
    ) {
        // Without a geoId no request is made and latestSearchText keeps its old value.
        if (geoId == null) {
            handleMissingGeoId()
            return
        }

        // Stored before the request so the callback can compare. For example, typing "ab" then
        // "abc" sets this to "abc", so a late reply for "ab" is ignored.
        latestSearchText = searchText
        repository.searchForCaregiver(geoId, searchText) { result, error ->
            if (searchText != latestSearchText) return@searchForCaregiver
            // Errors are only logged, and the list keeps showing the previous results.
            if (error != null) {
                getAppLogger().e(TAG, "Failed to get search results for form people search widget: ${error.message}")
                return@searchForCaregiver
            }
            updateResultList(result)
        }
    }

    private fun handleMissingGeoId() {
        // If the fragment has no activity, neither the toast nor the log entry happens.
        activity?.runOnUiThread {
            Toast.makeText(activity, getString(R.string.general_error), Toast.LENGTH_LONG).show()
            getAppLogger().e(TAG, "No geo ID found while attempting form caregiver search")
        }
    }

    /**
     * The callback can arrive off the main thread, so all view work is posted with runOnUiThread.
     * A null or empty result shows the empty view and leaves the adapter with an empty list.
     */
    private fun updateResultList(result: List<Person>?) {
        activity?.runOnUiThread {
            if (result.isNullOrEmpty()) {
                showEmptyState()
            } else {
                hideEmptyState()
            }
            personAdapter.submitList(result)
            personAdapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyState() {
        binding.personSearchList.visibility = View.GONE
        binding.personSearchEmptyView.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.personSearchList.visibility = View.VISIBLE
        binding.personSearchEmptyView.visibility = View.GONE
    }

    // The flag makes the text watcher skip the search triggered by this update
    private fun setSearchTextWithoutSearching(text: String) {
        shouldNotSearch = true
        binding.personSearchText.editText?.setText(text)
    }
}
