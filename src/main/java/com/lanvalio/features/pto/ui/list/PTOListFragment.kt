/*
 * Shows a paged list of PTO requests in a RecyclerView and lets the user switch between two
 * request types, open an item, start a new request or refresh. The view model owns the data: the
 * fragment forwards user actions to it (scrolling, toggling, clicks, refresh) and renders its
 * flows (list items, progress, errors, empty message, navigation). The list is started only once
 * the permissions view model emits, since each emission calls viewModel.init. A fragment result
 * named "SUCCESS_REQUEST" shows a success snackbar, clears the list and reloads it.
 */
package com.lanvalio.features.pto.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.consts.pto.PTORequestType
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.caregiver.pto.PTOPermission
import com.lanvalio.features.pto.R
import com.lanvalio.features.pto.databinding.FragmentPtoRequestsListBinding
import com.lanvalio.features.pto.ui.PTOPermissionsViewModel
import core.common.ext.repeatOnViewLifecycle
import core.common.logger.appLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class PTOListFragment : Hilt_PTOListFragment<FragmentPtoRequestsListBinding>() {
    companion object { val TAG = "PTOListFragment" }

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPtoRequestsListBinding =
        FragmentPtoRequestsListBinding::inflate


    internal val viewModel: PTOListViewModel by viewModels()
    internal val ptoPermissionsViewModel: PTOPermissionsViewModel by viewModels()
    /**
     * Built lazily once per fragment instance, so the same adapter is reused if the view is
     * rebuilt. A tapped item is passed to navigate, while the create button passes null instead.
     */
    internal val adapter: PTOListAdapter by lazy {
        PTOListAdapter(
            viewModel.durationUiFactory
        ) {
            viewModel.navigate(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate does not run again when the fragment comes back from the back stack with a new
        // view, so loaded data is kept in that case and cleared only for a newly created fragment.
        viewModel.clearData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initFlows()
        initFragmentListeners()
        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to release the RecyclerView it
        // would otherwise stay attached to.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        binding.recyclerView.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Load the next page once scrolling stops at the bottom of the list
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                            1
                        )
                    ) {
                        viewModel.loadMore()
                    }
                }
            })
        }

        // The when covers both request types. The matching button is checked before the listener
        // below is added, so this initial check does not call toggleViewMode.
        val button = when(viewModel.viewMode){
            PTORequestType.UNAVAILABILITY -> binding.tempUnavailabilityButton
            PTORequestType.PAY -> binding.paidTime
        }
        button.isChecked = true

        binding.materialButtonToggleGroup.addOnButtonCheckedListener { _, _, isChecked ->
            if(isChecked){
                binding.noDataContainer.isVisible = false
                viewModel.toggleViewMode()
                binding.createRequestButton.setText(
                    if(viewModel.viewMode == PTORequestType.UNAVAILABILITY)
                        R.string.action_request_time_off
                    else
                        R.string.action_request_pay
                )
            }
        }

        binding.createRequestButton.setOnClickListener {
            viewModel.navigate(null)
        }

    }

    private fun initFragmentListeners() {
        // If "SUCCESS_RESULT_KEY" is missing, getInt returns 0 and building the snackbar can throw
        // for that resource id. The catch logs it so the reload below still runs.
        setFragmentResultListener("SUCCESS_REQUEST") { _, bundle ->
            try {
                val messageRes = bundle.getInt("SUCCESS_RESULT_KEY")
                SnackbarFactory.makeSuccessSnackbarBuilder(binding.recyclerView, messageRes)
                    .setAnchorView(binding.createRequestButton)
                    .show()
            } catch (e: Exception) {
                appLogger.w(TAG, "Failed to display editing-success message")
            }
            // Clearing the list first keeps old rows from showing while the refreshed data loads.
            adapter.submitList(null)
            viewModel.refresh()
        }
    }

    private fun initFlows() {
        // The collectors are cancelled when the view stops and relaunched when it starts again, so
        // each block here, checkPermissions included, runs again on every return to STARTED.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {

            launch {
                viewModel.errorMessageFlow.collect {
                    SnackbarFactory.makeFailureSnackbarBuilder(binding.root, it).show()
                }
            }

            launch {
                // The toggle group is shown only when both permissions are held. init is called on
                // every emission, not only the first.
                ptoPermissionsViewModel.showPayListState.collect {
                    binding.materialButtonToggleGroup.isVisible = it == PTOPermission.BOTH
                    viewModel.init()
                }
            }

            launch {
                ptoPermissionsViewModel.errorMessageFlow.collect {
                    SnackbarFactory.makeFailureSnackbarBuilder(binding.root, it).show()
                }
            }

            launch {
                ptoPermissionsViewModel.apiErrorFlow.collect {
                    SnackbarFactory.makeFailureSnackbarBuilder(binding.root, it).show()
                }
            }

            launch {
                // This collector and the one below set the same indicator, so whichever emits last
                // decides whether it is visible.
                ptoPermissionsViewModel.progressIndicatorState.collect {
                    binding.loadingIndicator.isVisible = it
                }
            }

            launch {
                viewModel.progressIndicatorState.collect {
                    binding.loadingIndicator.isVisible = it
                }
            }

            launch {
                viewModel.ptoListUiFlow.collect {
                    adapter.submitList(it)
                }
            }

            launch {
                viewModel.navigationFlow.collect {
                    it.navigateWith(this@PTOListFragment)
                }
            }

            launch { ptoPermissionsViewModel.checkPermissions() }

            launch {
                viewModel.bottomProgressIndicatorFlow.collect {
                    binding.bottomLoadingIndicator.isVisible = it
                    binding.bottomLoadingIndicatorContainer.isVisible = it
                }
            }

            launch {
                viewModel.noDataMessageFlow.collect {
                    // A null value hides the empty-state view. Otherwise the value is used as a
                    // string resource id.
                    if (it == null) binding.noDataContainer.isVisible = false
                    else {
                        binding.noDataContainer.isVisible = true
                        binding.noDataMessage.setText(getString(it))
                    }
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pto_list_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the refresh item is handled here; any other item goes to the superclass.
        when (item.itemId) {
            R.id.refresh -> {
                viewModel.refresh()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
