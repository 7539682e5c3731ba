/*
 * Moves the user out of this start-up screen. While the view is resumed, it listens to the view
 * model's route and role-error streams and asks the view model for the default route. It then
 * either opens one of four activities and finishes the host activity, or shows an error dialog
 * whose button finishes the activity. The dialog is kept in a field so that a newer error replaces
 * it and view teardown destroys it.
 */
package com.selsano.client.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.selsano.client.R
import com.selsano.client.databinding.FragmentRoutingBinding
import com.selsano.client.model.consts.RoutingOutcome
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class RoutingFragment : Hilt_RoutingFragment<FragmentRoutingBinding>() {

    private val routingViewModel: VivRoutingViewModel by viewModels()
    /**
     * The error dialog currently shown, or null. It is replaced on each new error and destroyed in
     * onDestroyView.
     */
    private var roleErrorDialog: MaterialDialogWrapper? = null

    override val _ViewBindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentRoutingBinding
        get() = FragmentRoutingBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The block restarts each time the view comes back to RESUMED, so both collectors are
        // attached again and defaultUserRouting runs again on every resume.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) {

            launch {
                routingViewModel.route.collect(::performRouting)
            }

            launch {
                routingViewModel.roleError.collect { showRoleErrorDialog() }
            }

            // The answer comes back through the route or roleError stream collected above.
            routingViewModel.defaultUserRouting()
        }
    }

    private fun performRouting(outcome: RoutingOutcome) {

        val directions = when (outcome) {
            RoutingOutcome.FAMILY_APP -> {
                RoutingFragmentDirections.actionRoutingFragmentToFamilyAppActivity()
            }
            RoutingOutcome.AUTH -> {
                RoutingFragmentDirections.actionRoutingFragmentToAuthActivity()
            }
            RoutingOutcome.OFFICE_APP -> {
                RoutingFragmentDirections.actionRoutingFragmentToOfficeAppActivity()
            }
            RoutingOutcome.CAREGIVER_APP -> {
                // Only the caregiver destination gets the host activity's launching intent. It is
                // null if the fragment is not attached.
                RoutingFragmentDirections.actionRoutingFragmentToCaregiverMainActivity(activity?.intent)
            }
        }

        directions.navigateWith(findNavController())
        // Finishing the host after navigating keeps the routing screen off the back stack.
        activity?.finish()
    }

    private fun showRoleErrorDialog() {
        // An earlier dialog is destroyed first, so repeated errors never leave more than one
        // dialog open.
        roleErrorDialog?.destroy()
        roleErrorDialog = MaterialDialogWrapper().initDialog(requireContext()) {
            setTitle(R.string.routing_unrecognized_role_dialog_title)
            setMessage(R.string.routing_unrecognized_role_dialog_message)
            setPositiveButton(R.string.routing_unrecognized_role_dialog_action) { _, _ ->
                activity?.finish()
            }
            // The dialog can't be dismissed, so its button, which finishes the activity, is the
            // only way out.
            setCancelable(false)
        }.also { dialog ->
            dialog.showDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        roleErrorDialog?.destroy()
    }
}
