/*
 * Shows one care plan form, chosen by the formId navigation argument, as a read-only list of
 * sections. onViewCreated searches the care plans already held by a view model shared across the
 * nav_client_details graph; nothing is fetched here. On a match it fills the title and list, then
 * marks the plan as viewed. Otherwise it logs the miss and shows a dialog whose only exit
 * navigates back. The open or closed state of each category lives in a FormSectionViewModel scoped
 * to this fragment, and the fragment passes itself to the adapter as the CategoryToggleListener
 * that reads and changes that state.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.selsano.client.R
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.myclients.CareplanForm
import com.selsano.core.ui.base.BaseFragment
import com.lanvalio.core.analytics.log.Log
import com.lanvalio.core.data.repository.AppUserConfigRepository
import com.lanvalio.features.forms.databinding.FragmentCareplanFormBinding
import com.lanvalio.features.forms.ui.CategoryToggleListener
import com.lanvalio.features.forms.ui.adapter.FormReadOnlySectionAdapter
import com.lanvalio.features.forms.ui.viewmodel.FormSectionViewModel
import com.lanvalio.features.shared.ui.DialogsConsolidator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * The Hilt plugin generates the Hilt_CareplanFormFragment superclass, which extends BaseFragment
 * and performs the field injection.
 */
@AndroidEntryPoint(BaseFragment::class)
class CareplanFormFragment :
    Hilt_CareplanFormFragment<FragmentCareplanFormBinding>(), CategoryToggleListener {

    companion object {
        private const val TAG = "CareplanFormFragment"
    }

    /**
     * Supplies only the awsConfiguration passed to the section adapter.
     */
    @Inject
    lateinit var appUserConfigRepository: AppUserConfigRepository

    /**
     * Navigation arguments for the fragment
     */
    private val args: CareplanFormFragmentArgs by navArgs()

    /**
     * View model which holds the fetched care plan forms
     */
    private val careplanFormViewModel: CareplanFormViewModel by hiltNavGraphViewModels(R.id.nav_client_details)

    /**
     * View model to manage form sections
     */
    private val formSectionViewModel: FormSectionViewModel by viewModels()

    /**
     * Ties this fragment to its generated layout binding class.
     */
    override val _ViewBindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentCareplanFormBinding
        get() = FragmentCareplanFormBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the default category state to open
        formSectionViewModel.setDefaultCategoryStateToOpen()

        // Set up the back button
        setUpBackButton()

        // Retrieve the careplan form by formId from the ViewModel
        val careplanForm = careplanFormViewModel.carePlans.value?.firstOrNull { it.form.formId == args.formId }
        // The current value is read once, not observed, so a list that is not loaded yet (null) or
        // has no matching formId takes the error branch.
        if (careplanForm != null) {
            populate(careplanForm)
            // Runs only after a form was found, using the client and form ids stored on that form.
            careplanFormViewModel.markCareplanAsViewed(
                clientId = careplanForm.clientId,
                formId = careplanForm.form.formId
            )
        } else {
            Log.e(TAG, "Unable to find the requested careplan form ${args.formId} in the current viewmodel data")
            showMissingFormDataDialog()
        }
    }

    /**
     * Both listener methods delegate to the fragment-scoped view model, so category state is lost
     * when the fragment is destroyed.
     */
    override fun isCategoryOpen(index: Int): Boolean =
        formSectionViewModel.getCategoryState(index)

    override fun toggleCategory(index: Int, isOpen: Boolean) =
        formSectionViewModel.setCategoryState(index, isOpen)

    /**
     * Populate the view with the given careplan form
     */
    private fun populate(careplan: CareplanForm) {
        binding.fragmentCareplanFormTitle.text = careplan.form.title
        // A null display name is passed to the adapter as an empty assignee name.
        setAdapter(careplan.form.sections, careplan.form.displayName.orEmpty())
    }

    /**
     * Set up back button callback
     */
    private fun setUpBackButton() {
        binding.fragmentCareplanFormBackArrow.setOnClickListener {
            // When the fragment is detached, activity is null and the tap does nothing.
            activity?.onBackPressed()
        }
    }

    /**
     * Populates the form based on the selected care plan
     */
    private fun setAdapter(sections: List<FormSection>, assigneeName: String) {
        // A new adapter is built on each call, with this fragment as its listener.
        val adapter = FormReadOnlySectionAdapter(appUserConfigRepository.awsConfiguration, this, assigneeName)
        adapter.submitList(sections)

        binding.fragmentCareplanFormDisplay.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentCareplanFormDisplay.adapter = adapter
    }

    /**
     * Simple dialog indicating the requested careplan form could not be found; confirming navigates back
     */
    private fun showMissingFormDataDialog() {
        DialogsConsolidator.showDialog(requireContext()) {
            // The title and button text come from another package's R class, while the message
            // comes from this module's.
            setTitle(com.selsano.client.mpluscare.R.string.error)
            setMessage(R.string.careplan_form_not_found_error)
            setPositiveButton(com.selsano.client.mpluscare.R.string.yes) { _, _ ->
                findNavController().navigateUp()
            }
            // Because the dialog cannot be cancelled, the positive button is the only way out, and
            // it navigates up.
            setCancelable(false)
        }
    }
}
