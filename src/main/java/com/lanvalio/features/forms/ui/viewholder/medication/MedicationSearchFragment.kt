/*
 * Lets the user search medications by typing, pick a result, then pick one of that medication's
 * options, and go on to an entry screen with that choice, or with nothing via the add button.
 * Typed text goes from the TextWatcher to searchForMedications, whose repository callback drops
 * stale replies and passes results to updateMedicationList on the UI thread. One RecyclerView
 * switches between medicationAdapter for results and medicationOptionAdapter for the chosen
 * medication's options. Results and selections are kept in a view model obtained through
 * navGraphViewModels, which outlives this fragment's view, so restoreUIState can replay them when
 * the view is rebuilt.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.selsano.core.model.caregiver.network.form.search.MedicationSearchResponse
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentMedicationSearchBinding
import com.lanvalio.features.forms.ui.viewmodel.FormMedicationSearchViewModel
import core.common.ext.hideKeyboard
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_MedicationSearchFragment as a subclass of BaseFragment, which is why the
 * class extends that generated type.
 */
@AndroidEntryPoint(BaseFragment::class)
class MedicationSearchFragment :
    Hilt_MedicationSearchFragment<FragmentMedicationSearchBinding>() {

    /**
     * Used only by searchForMedications.
     */
    @Inject
    lateinit var repository: FormSearchRepository

    /**
     * Setting the search text programmatically triggers the [TextWatcher]'s
     * `afterTextChanged()` callback. This flag tells that callback to skip the search
     * once; it reverts to false in that callback.
     */
    private var shouldNotSearch = false

    /**
     * Text of the most recent search. Replies for any other text are dropped.
     */
    @Volatile
    private var latestSearchText: String? = null

    private val args: MedicationSearchFragmentArgs by navArgs()

    /**
     * Survives view recreation, which lets restoreUIState rebuild the list and both selections.
     */
    private val medicationSearchViewModel: FormMedicationSearchViewModel by navGraphViewModels(
        R.id.medicationSearchFragment
    )

    /**
     * Both adapters belong to the fragment instance, not the view, and are reattached to each new
     * RecyclerView.
     */
    private val medicationAdapter = MedicationAdapter { onClickMedication(it) }

    private val medicationOptionAdapter = MedicationOptionAdapter { onClickMedicationOption(it) }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMedicationSearchBinding
        get() = FragmentMedicationSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same question is captured by both the Add and Next listeners.
        val question = args.question

        setUpMedicationEditText()
        setUpMedicationList()
        setUpBackButton()
        setUpAddButton(question)
        setUpNextButton(question)

        // Must run after setUpMedicationEditText: the replay sets the search text with
        // shouldNotSearch raised, and only the installed watcher clears that flag; otherwise the
        // user's first keystroke would be ignored.
        restoreUIState()
    }

    private fun restoreUIState() {
        // A null list means no search has finished yet, so there is nothing to restore.
        medicationSearchViewModel.medications?.let { medications ->
            medicationAdapter.submitList(medications)
            showEmptyState(medications.isEmpty())
            binding.medicationSearchList.adapter = medicationAdapter

            // onClickMedication leaves selectedMedicationOption in the view model untouched, so
            // the saved option can still be read below.
            medicationSearchViewModel.selectedMedication?.let { medication ->
                onClickMedication(medication)

                medicationSearchViewModel.selectedMedicationOption?.let { medicationOption ->
                    val index = medication.drugOptions.indexOf(medicationOption)

                    // Has to follow onClickMedication, because that call runs unselectItem on the
                    // option adapter.
                    medicationOptionAdapter.selectItem(index)

                    onClickMedicationOption(medicationOption)
                }
            }
        }
    }

    private fun onClickMedication(medication: MedicationSearchResponse) {
        // hide keyboard after clicking on a search result
        binding.root.hideKeyboard()

        // Selecting a medication does not enable Next; that waits for an option.
        medicationSearchViewModel.selectedMedication = medication

        // Without the skip, the new text would start a search whose reply runs
        // updateMedicationList and wipes the selection just made.
        setSearchTextWithoutSearching(medication.drugName)

        binding.medicationSearchList.adapter = medicationOptionAdapter
        // Clears any highlight left from a previous medication before the new options are shown.
        medicationOptionAdapter.unselectItem()

        medicationOptionAdapter.submitList(medication.drugName, medication.drugOptions)

        // when no medication is selected, the back arrow is gone
        // show it once it is selected
        binding.medicationSearchBackArrow.visibility = View.VISIBLE
    }

    private fun onClickMedicationOption(option: MedicationOption) {
        // hide keyboard after clicking on a search result
        binding.root.hideKeyboard()

        medicationSearchViewModel.selectedMedicationOption = option
        // Both a medication and an option are now chosen, which is what the Next listener reads.
        setNextButtonState(true)
    }

    private fun setUpMedicationList() {
        val layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, layoutManager.orientation)

        binding.medicationSearchList.let {
            it.layoutManager = layoutManager
            it.addItemDecoration(divider)
            it.adapter = medicationAdapter
        }
    }

    private fun setUpMedicationEditText() {
        // If the text field has no EditText, no watcher is added and typing never searches.
        binding.medicationSearchText.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Consumes the one-shot skip raised by setSearchTextWithoutSearching.
                if (shouldNotSearch) {
                    shouldNotSearch = false
                    return
                }

                searchForMedications(s.toString())
            }
        })
    }

    private fun setUpBackButton() {
        binding.medicationSearchBackArrow.setOnClickListener {
            // fall back to showing the medication list and not the medication
            // options list
            binding.medicationSearchList.adapter = medicationAdapter

            // clear current medication option selection
            medicationOptionAdapter.submitList(emptyList())
            // Clears the same state that updateMedicationList clears, so Next cannot go ahead with
            // a medication that is no longer shown.
            medicationSearchViewModel.selectedMedication = null
            medicationSearchViewModel.selectedMedicationOption = null
            setNextButtonState(false)

            // hide back arrow
            binding.medicationSearchBackArrow.visibility = View.GONE
        }
    }

    private fun setUpAddButton(question: Question) {
        binding.medicationSearchAddButton.setOnClickListener {
            // go straight to the next fragment with no medication pre-filled
            showMedicationInfoEntryFragment(
                question = question,
                medicationName = null,
                medicationOption = null
            )
        }
    }

    private fun setUpNextButton(question: Question) {
        binding.medicationSearchNextButton.setOnClickListener {
            // go to the next fragment with the selected medication's name
            // and the selected medication option
            val medicationName = medicationSearchViewModel.selectedMedication?.drugName ?: ""
            // Leaves without navigating if no option is chosen, even if the button was somehow
            // clicked while disabled.
            val medicationOption = medicationSearchViewModel.selectedMedicationOption ?: return@setOnClickListener
            showMedicationInfoEntryFragment(
                question = question,
                medicationName = medicationName,
                medicationOption = medicationOption
            )
        }
    }

    private fun searchForMedications(medicationSearchText: String) {
        // Replies are matched against this value: if "as" then "asp" is typed, a late reply for
        // "as" no longer matches and is dropped.
        latestSearchText = medicationSearchText
        repository.searchForMedication(medicationSearchText) { medications, err ->
            if (medicationSearchText != latestSearchText) {
                return@searchForMedication
            }

            // On error the current list and selections stay as they are; the failure is only
            // logged.
            if (err != null) {
                appLogger.e(TAG, "Failed to get search results for form medication question: ${err.message}")
                return@searchForMedication
            }

            updateMedicationList(medications)
        }
    }

    private fun updateMedicationList(medications: List<MedicationSearchResponse>?) {
        // If the fragment is no longer attached to an activity, the results are discarded.
        activity?.runOnUiThread {
            showEmptyState(medications.isNullOrEmpty() == true)

            // replace underlying model and set the list view to use it
            medicationSearchViewModel.medications = medications ?: emptyList()
            // Switches back from the options list even when it was showing, because the old
            // selection no longer belongs to these results.
            binding.medicationSearchList.adapter = medicationAdapter
            medicationAdapter.submitList(medicationSearchViewModel.medications)

            // reset list options as well
            medicationOptionAdapter.submitList(emptyList())
            medicationSearchViewModel.selectedMedication = null
            medicationSearchViewModel.selectedMedicationOption = null
            setNextButtonState(false)

            // hide back arrow
            binding.medicationSearchBackArrow.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the list and the empty view is visible.
     */
    private fun showEmptyState(isEmptyResult: Boolean) {
        binding.medicationSearchList.visibility = if (isEmptyResult) View.GONE else View.VISIBLE
        binding.medicationSearchEmptyView.visibility = if (isEmptyResult) View.VISIBLE else View.GONE
    }

    private fun setSearchTextWithoutSearching(text: String?) {
        // Must be set before setText, because the watcher's callback runs during that call and
        // clears the flag.
        shouldNotSearch = true
        binding.medicationSearchText.editText?.setText(text)
    }

    private fun setNextButtonState(enabled: Boolean) {
        binding.medicationSearchNextButton.isEnabled = enabled
        // The tint follows the enabled state so that a disabled Next button also looks disabled.
        val colorResourceId = if (enabled) {
            com.selsano.core.designsystem.R.color.maven_blue
        } else {
            com.selsano.core.designsystem.R.color.button_disabled_dark_gray
        }

        binding.medicationSearchNextButton.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), colorResourceId)
    }

    private fun showMedicationInfoEntryFragment(
        question: Question,
        medicationName: String?,
        medicationOption: MedicationOption?
    ) {
        // The name and option are nullable so that the Add button can pass neither.
        MedicationSearchFragmentDirections.actionMedicationSearchFragmentToFormMedicationOptionEditFragment(
            question,
            medicationName,
            medicationOption,
            -1
        ).navigateWith(this)
    }

    companion object {
        /**
         * Tag for the search-failure log entry.
         */
        private const val TAG = "MedicationSearchFragment"
    }
}
