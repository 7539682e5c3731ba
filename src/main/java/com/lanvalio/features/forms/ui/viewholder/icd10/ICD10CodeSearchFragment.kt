/*
 * Lets the user search ICD-10 codes by text, drill into a code's child diagnoses, step back up,
 * pick one code and go on to the edit screen with it. Typing goes through the text watcher to the
 * repository, and each reply that is still current replaces the list on the UI thread. The shared
 * view model holds the current list, the selected code and a stack of earlier lists (searchTree).
 * Because the view model is scoped to the navigation graph, that state outlives the view and is
 * redrawn by restoreUIState. The shouldNotSearch flag lets the code set the search text itself
 * without starting a search.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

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
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.forms.FormSearchRepository
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FragmentIcd10SearchBinding
import com.lanvalio.features.forms.ui.viewmodel.FormICD10CodeSearchViewModel
import core.common.ext.hideKeyboard
import core.common.logger.getAppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
internal class ICD10CodeSearchFragment :
    Hilt_ICD10CodeSearchFragment<FragmentIcd10SearchBinding>() {

    companion object {
        private const val TAG = "ICD10CodeSearchFragment"
    }

    // DEPENDENCIES
    @Inject
    lateinit var repository: FormSearchRepository

    // VIEW VARIABLES
    private var shouldNotSearch = false
    /**
     * Text of the most recent search. Replies for any other text are dropped.
     */
    @Volatile
    private var latestSearchText: String? = null
    private val args: ICD10CodeSearchFragmentArgs by navArgs()
    /**
     * Scoped to the ICD10CodeSearchFragment graph destination, so codes, selectedCode and
     * searchTree are kept when the view is destroyed and rebuilt.
     */
    private val vM: FormICD10CodeSearchViewModel by navGraphViewModels(R.id.ICD10CodeSearchFragment)
    /**
     * The first callback drills into a code's children and the second marks a code as chosen.
     */
    private val codeAdapter = ICD10CodeAdapter(this::onClickICD10CodeArrow, this::onSelectICD10Code)

    override val _ViewBindingInflater: (LayoutInflater, parent: ViewGroup?, Boolean) -> FragmentIcd10SearchBinding
        get() = FragmentIcd10SearchBinding::inflate

    /**
     * Setup must run before restoreUIState. Restoring a selection calls
     * setSearchTextWithoutSearching, which sets shouldNotSearch. If the watcher were not attached
     * yet, the flag would stay set and the user's next keystroke would be swallowed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSearchText()
        setUpCodeList()
        setUpBackButton()
        setUpNextButton(args.question)
        restoreUIState()
    }

    /**
     * Runs only when the view model already holds a list. The back arrow is shown when earlier
     * levels are on the stack, and the saved selection is highlighted by its index in the current
     * list.
     */
    private fun restoreUIState() {
        vM.codes?.let { codes ->
            binding.icd10CodeSearchBackArrow.visibility =
                if (vM.searchTree.empty()) View.GONE else View.VISIBLE
            codeAdapter.submitList(codes)
            showEmptyState(false)
            vM.selectedCode?.let { selectedCode ->
                val selectedIndex = codes.indexOf(selectedCode)
                codeAdapter.selectItem(selectedIndex)
                onSelectICD10Code(selectedCode)
            }
        }
    }

    /**
     * Puts the code's text into the search field without searching and enables Next.
     */
    internal fun onSelectICD10Code(code: ICD10Code) {
        binding.root.hideKeyboard()
        vM.selectedCode = code
        setSearchTextWithoutSearching(code.code)
        setNextButtonState(true)
    }

    /**
     * Pushes the current list onto searchTree before swapping in the children, so the back button
     * can return to it. Any selection is dropped, since it belonged to the old list.
     */
    internal fun onClickICD10CodeArrow(code: ICD10Code) {
        codeAdapter.unselectItem()
        vM.selectedCode = null
        setNextButtonState(false)

        // update search tree
        vM.searchTree.push(vM.codes)
        binding.icd10CodeSearchBackArrow.visibility = View.VISIBLE

        // update UI
        binding.root.hideKeyboard()
        // A code without children leaves an empty list in the view model.
        vM.codes = code.diagnosis ?: emptyList()
        setSearchTextWithoutSearching(code.code)
        codeAdapter.submitList(code.diagnosis)
    }

    private fun setUpCodeList() {
        val layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(context, layoutManager.orientation)
        binding.icd10CodeSearchList.layoutManager = layoutManager
        binding.icd10CodeSearchList.addItemDecoration(dividerItemDecoration)
        binding.icd10CodeSearchList.adapter = codeAdapter
    }

    private fun setUpSearchText() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any text change while the flag is set is consumed once and clears the flag. Every
            // other change starts a search.
            override fun afterTextChanged(s: Editable?) {
                if (shouldNotSearch) {
                    shouldNotSearch = false
                } else {
                    searchForICD10Codes(s.toString())
                }
            }
        }
        binding.icd10CodeSearchText.editText?.addTextChangedListener(watcher)
        // Clearing the field this way does not set the flag, so it starts a search for the empty
        // string.
        binding.icd10CodeSearchText.setEndIconOnClickListener {
            binding.icd10CodeSearchText.editText?.setText("")
            codeAdapter.unselectItem()
            vM.selectedCode = null
        }
    }

    /**
     * Each tap pops one level. For example, after two drill-downs, two taps return to the search
     * results and the second tap hides the arrow.
     */
    private fun setUpBackButton() {
        binding.icd10CodeSearchBackArrow.setOnClickListener {
            if (!vM.searchTree.empty()) {
                vM.codes = vM.searchTree.pop()
                setSearchTextWithoutSearching("")
                codeAdapter.unselectItem()
                vM.selectedCode = null
                setNextButtonState(false)
                codeAdapter.submitList(vM.codes)
                if (vM.searchTree.empty()) {
                    binding.icd10CodeSearchBackArrow.visibility = View.GONE
                }
            }
        }
    }

    /**
     * With no code selected, the tap does nothing.
     */
    private fun setUpNextButton(question: Question) {
        binding.icd10CodeSearchNextButton.setOnClickListener {
            vM.selectedCode?.let { code ->
                showICD10CodeInfoEntryFragment(question, code)
            }
        }
    }

    /**
     * Replies can arrive out of order. If "A0" is answered after "A01" was typed, its text no
     * longer equals latestSearchText, so it is ignored.
     */
    private fun searchForICD10Codes(text: String) {
        latestSearchText = text
        repository.searchForICD10Code(text) { results, error ->
            if (text != latestSearchText) return@searchForICD10Code
            // On error the current list is left as it is and only a log entry is written.
            error?.let {
                getAppLogger().e(TAG, "Failed to get search results for form ICD10 code question: ${error.message}")
                return@searchForICD10Code
            }
            updateICD10CodeList(results)
        }
    }

    /**
     * The repository callback is not assumed to run on the main thread. If the fragment has no
     * activity, the update is skipped.
     */
    private fun updateICD10CodeList(results: List<ICD10Code>?) {
        activity?.runOnUiThread {
            showEmptyState(results.isNullOrEmpty())
            // A fresh search result starts a new root level, so the drill-down stack, the
            // selection and the back arrow are all reset.
            vM.codes = results ?: emptyList()
            codeAdapter.submitList(vM.codes)
            vM.selectedCode = null
            binding.icd10CodeSearchBackArrow.visibility = View.GONE
            vM.searchTree.clear()
            setNextButtonState(false)
        }
    }

    private fun showEmptyState(visible: Boolean) {
        binding.icd10CodeSearchList.visibility = if (visible) View.GONE else View.VISIBLE
        binding.icd10CodeSearchEmptyView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The flag must be set before setText, because setText fires afterTextChanged, which reads and
     * clears it.
     */
    private fun setSearchTextWithoutSearching(text: String) {
        shouldNotSearch = true
        binding.icd10CodeSearchText.editText?.setText(text)
    }

    /**
     * The tint follows the enabled state so that a disabled button looks disabled.
     */
    private fun setNextButtonState(enabled: Boolean) {
        binding.icd10CodeSearchNextButton.isEnabled = enabled
        val color = if (enabled) com.selsano.core.designsystem.R.color.maven_blue else com.selsano.core.designsystem.R.color.button_disabled_dark_gray
        binding.icd10CodeSearchNextButton.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), color)
    }

    /**
     * Passes the question from the navigation arguments and the chosen code to the edit screen.
     */
    private fun showICD10CodeInfoEntryFragment(question: Question, selectedCode: ICD10Code) {
        val action = ICD10CodeSearchFragmentDirections.actionICD10CodeSearchFragmentToFormICD10CodeEditFragment(
            question,
            selectedCode,
            -1
        )
        action.navigateWith(this)
    }
}
