/*
 * Shows the caregiver's client list with a search field and pull-to-refresh. Both the view model's
 * client flow and every search edit feed populate, which reads the custom care plan permission,
 * hands the list to the adapter and switches between the list and the empty state. A refresh
 * clears the search text and asks the view model to fetch clients again, while the view model's
 * progress LiveData drives the refresh spinner. Tapping a row navigates to that client's details
 * by id.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.selsano.client.databinding.FragmentMyClientsBinding
import com.selsano.core.model.caregiver.network.myclients.Client
import com.selsano.core.model.consts.feature.CaregiverFeature
import com.selsano.core.model.consts.feature.FeaturePermission
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.core.data.repository.CaregiverFeaturePermissionRepository
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class MyClientsListFragment: Hilt_MyClientsListFragment<FragmentMyClientsBinding>(), SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var featurePermissionRepository: CaregiverFeaturePermissionRepository

    private val myClientsViewModel: MyClientsViewModel by viewModels()

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentMyClientsBinding
        get() = FragmentMyClientsBinding::inflate

    /**
     * Created once per fragment instance, so the same adapter is reattached when the view is
     * recreated; row taps call onClickClient.
     */
    private val clientAdapter = ClientAdapter(::onClickClient)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setUpClientList()

            clientSearchText.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs on every edit, including the clear done by onRefresh. The filtered list
                // comes back synchronously from the view model and is shown directly, without
                // going through the clients flow.
                override fun afterTextChanged(s: Editable?) {
                    val filterValues = s.toString()
                    val clients = myClientsViewModel.filterClientList(filterValues)
                    populate(clients)
                }
            })

            clientSwipeRefreshLayout.setOnRefreshListener(this@MyClientsListFragment)
            myClientsViewModel.progressObservable.observe(viewLifecycleOwner) {
                clientSwipeRefreshLayout.isRefreshing = it
            }
        }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                myClientsViewModel.clients
                    .collect { clients -> populate(clients) }
            }

            // Starts a fresh load each time this block starts, alongside the collector above.
            launch { onRefresh() }
        }
    }

    private fun populate(clients: List<Client>): Unit? {
        // Captured here so the UI-thread block uses the binding current at call time
        val currentBinding = binding
        val hasClients = clients.isNotEmpty()

        // Read again on every populate call, so the adapter always gets the current value; the
        // flag is true when the VIEW permission is present.
        val isEditCustomCarePlanPermissionGranted: Boolean =
            featurePermissionRepository.getPermissionsFor(CaregiverFeature.CUSTOM_CAREPLANS)
                .contains(FeaturePermission.VIEW)

        // If the fragment has no activity, this returns null and the screen is left unchanged.
        return activity?.runOnUiThread {
            clientAdapter.submitList(clients, isEditCustomCarePlanPermissionGranted)
            // For an empty list, the empty state shows and the list is hidden; for any other list,
            // the reverse.
            currentBinding.emptyState.visibility = if (hasClients) View.GONE else View.VISIBLE
            currentBinding.clientList.visibility = if (hasClients) View.VISIBLE else View.GONE
        }
    }

    override fun onRefresh() {
        binding.clientSearchText.editText?.apply {
            // Clearing the text fires afterTextChanged with an empty string, so the list is
            // re-filtered before the new fetch starts.
            setText("")
        }

        myClientsViewModel.getClients()
    }

    private fun onClickClient(client: Client) {
        MyClientsListFragmentDirections.actionNavClientsToNavClientDetails(client.clientId)
            .navigateWith(this)
    }

    private fun setUpClientList(): RecyclerView {
        val manager = LinearLayoutManager(context)
        val divider = MaterialDividerItemDecoration(requireContext(), manager.orientation)

        return binding.clientList.apply {
            layoutManager = manager
            addItemDecoration(divider)
            adapter = clientAdapter
        }
    }
}
