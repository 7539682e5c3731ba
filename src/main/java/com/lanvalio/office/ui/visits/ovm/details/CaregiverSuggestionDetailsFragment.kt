/*
 * Shows the details of one suggested caregiver for a visit as a list with an assign button, and
 * returns to the visit editing screen once the assignment finishes. The view model is loaded
 * through init with the caregiver and visit ids from the navigation arguments. The fragment then
 * reacts to its flows for errors, loading, dismissal, list items, caregiver name and toolbar info.
 * Errors render in a second adapter placed after the details list, and its retry reloads the same
 * data. The options menu opens the contacts dialog for this visit and caregiver.
 */
package com.lanvalio.office.ui.visits.ovm.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.selsano.client.util.ext.initAdapter
import com.selsano.core.model.office.consts.ContactsUsecase
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.rv.ErrorStateAdapter
import com.selsano.core.ui.ext.navigateWith
import com.selsano.core.ui.viewmodel.ToolbarViewModel
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.UserGraphDirections
import com.lanvalio.feature.office.databinding.FragmentOvmCaregiverSuggestionDetailsBinding
import com.lanvalio.office.ui.UserViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class CaregiverSuggestionDetailsFragment : Hilt_CaregiverSuggestionDetailsFragment<FragmentOvmCaregiverSuggestionDetailsBinding>() {
    private val vM by viewModels<CaregiverSuggestionDetailsViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    private val userViewModel by activityViewModels<UserViewModel>()
    private val args: CaregiverSuggestionDetailsFragmentArgs by navArgs()

    private val adapter = CaregiverSuggestionDetailsAdapter()

    // Retrying from the error state reloads the details
    private val errorAdapter = ErrorStateAdapter(locale = LocalePreferences.getDefaultAppLocale()) {
        fetchData()
    }
    /**
     * The details rows come first and the error state is appended after them, so both share one
     * RecyclerView.
     */
    private val concatAdapter = ConcatAdapter(adapter, errorAdapter)

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOvmCaregiverSuggestionDetailsBinding
        get() = FragmentOvmCaregiverSuggestionDetailsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true)

        binding.details.initAdapter(concatAdapter)

        binding.assignBtn.setOnClickListener { vM.assignCaregiver() }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                vM.errorState.stateFlow.collect {
                    errorAdapter.submitError(it)
                }
            }
            launch {
                vM.loadingProgressState.stateFlow.collect {
                    // The state is nullable, so null counts as not loading and hides the overlay.
                    binding.loadingContainer.isVisible = it == true
                }
            }
            launch {
                vM.dismissDialogState.stateFlow.collectLatest {
                    // Any non-null value means the assignment is done. The empty result under this
                    // key notifies a listener, the toolbar is reset, and the stack pops back to
                    // the visit editing screen, which stays on the stack.
                    if (it != null) {
                        setFragmentResult("UPDATE_DURATION", bundleOf())
                        userViewModel.setDefaultUserToolbarInfo()
                        findNavController().popBackStack(R.id.visitEditingFragment, false)
                    }
                }
            }
            launch {
                vM.uiFlow.collectLatest {
                    // The button is shown on every emission, including an empty list.
                    binding.assignBtn.isVisible = true
                    adapter.submitList(it)
                }
            }
            launch {
                vM.caregiverNameFlow.collectLatest {
                    // The assign label embeds the caregiver name through the string's format
                    // argument.
                    binding.assignBtn.text = getString(R.string.action_assign_caregiver, it)
                }
            }
            launch {
                vM.toolbarInfo.collectLatest {
                    toolbarViewModel.setToolbarInfo(it)
                }
            }

            // Loading starts from inside this block after the collectors are launched, so a re-run
            // of the block also reloads the data.
            fetchData()
        }
    }

    private fun fetchData() {
        // The error adapter's retry also comes through here, so a retry repeats the initial load
        // with the same ids.
        vM.init(requireContext(), args.caregiverId, args.visitId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.ovm_caregiver_details_top_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_call -> {
                UserGraphDirections.actionGlobalContactsDialog(
                    usecase = ContactsUsecase.OVM,
                    id = args.visitId,
                    ovmCgId = args.caregiverId
                ).navigateWith(this)
                // Returning true consumes the click so no other handler processes the call action.
                return true
            }

            android.R.id.home -> {
                userViewModel.setDefaultUserToolbarInfo()
                // Returning false leaves the default up navigation to run after the toolbar reset.
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
