/*
 * Lets the user enter an organization identifier, checks it locally through the view model, then
 * has the view model fetch the organization's details and navigates by the outcome. The confirm
 * button and the Enter key both lead to the same validation path. The fragment observes three
 * view-model streams: the response, the navigation actions and the user's organization. It shows
 * alerts on failure. When the route asks for autofill and a saved domain prefix exists, validation
 * starts at once. Back navigation is refused while the saved preferences say SSO is in use.
 */
package com.selsano.client.ui.auth.orgs

import android.os.Bundle
import android.view.KeyEvent.ACTION_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.toRoute
import com.selsano.client.R
import com.selsano.client.databinding.FragmentAuthOrganizationsBinding
import com.selsano.client.model.consts.auth.OrganizationCheckResult
import com.selsano.client.model.consts.auth.OrganizationCheckResult.NAVIGATE_TO_LOGIN
import com.selsano.client.model.consts.auth.OrganizationCheckResult.NAVIGATE_TO_ROUTING
import com.selsano.client.model.consts.auth.OrganizationCheckResult.NAVIGATE_TO_SSO_LOGIN
import com.selsano.client.ui.auth.LoginScreenRoute
import com.selsano.client.ui.auth.OrganizationScreenRoute
import com.selsano.client.ui.auth.RoutingScreenRoute
import com.selsano.client.ui.auth.SSODialogRoute
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.setErrorRes
import com.selsano.core.ui.ext.vivDefaultNavOptions
import com.selsano.core.ui.ext.vivagate
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ResponseWrapper
import core.common.ext.hideKeyboard
import core.common.ext.showKeyboardWithFocus
import core.common.ext.wait
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class OrganizationsFragment :
    Hilt_OrganizationsFragment<FragmentAuthOrganizationsBinding>() {

    @Inject
    lateinit var organizationPreferences: OrganizationPreferences

    /**
     * Reads the route arguments from the navigation back stack entry, not from fragment arguments.
     * It is lazy so the lookup runs only on first use, and getBackStackEntry throws if no
     * OrganizationScreenRoute entry is on the back stack.
     */
    private val args: OrganizationScreenRoute by lazy {
        findNavController().getBackStackEntry<OrganizationScreenRoute>().toRoute<OrganizationScreenRoute>()
    }
    private val vm: OrganizationsViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthOrganizationsBinding
        get() = FragmentAuthOrganizationsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            validateOrganization()
        }
        // Only the key-up of Enter triggers validation, so one press does not validate twice.
        // Returning true consumes that event, while other keys return false and keep their default
        // handling.
        binding.organizationText.setOnKeyListener { _, keyCode, event ->
            if (event != null &&
                event.action == ACTION_UP &&
                keyCode == KEYCODE_ENTER
            ) {
                validateOrganization()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        observe(vm.organizationResponse) {
            // Progress and button state come only from whether the response is Loading. Disabling
            // the button blocks a second request while one is in flight.
            binding.progress.isVisible = it is ResponseWrapper.Loading
            binding.confirmButton.isEnabled = !(it is ResponseWrapper.Loading)

            // Only failures change the UI here. Success is left to navigationObservable.
            when (it) {
                is ResponseWrapper.Failure -> onFailure()
                is ResponseWrapper.Loading -> Unit
                is ResponseWrapper.Success -> Unit
            }
        }
        // Null actions are ignored. A non-null pair is turned into a navigation call.
        vm.navigationObservable.observe(viewLifecycleOwner) { navigationAction ->
            navigationAction?.let {
                navigateOnOrganizationResult(it)
                return@observe
            }
        }
        // Any emission, whatever its value, switches the button label to the change-organization
        // text.
        observe(vm.userOrganizationObservable) {
            binding.confirmButton.setText(R.string.action_change_organization)
        }
        // For example, a saved prefix "acme" is put in the field and validated straight away. The
        // return then skips keyboard focus and the back-press listener setup. A blank or missing
        // prefix falls through to the normal flow.
        if (args.autofillOrganization) {
            val domainPrefix = organizationPreferences.getPreferences()?.domainPrefix.orEmpty()
            if (!domainPrefix.isBlank()) {
                binding.organizationText.setText(domainPrefix)
                validateOrganization()
                return
            }
        }
        wait { binding.organizationText.showKeyboardWithFocus() }
        initializeBackPressListener {
            onBackPressed()
        }
    }

    /**
     * The route string is only used for the SSO dialog. The other two results ignore it.
     */
    private fun navigateOnOrganizationResult(action: Pair<OrganizationCheckResult, String>) {
        val (result, route) = action
        when (result) {
            NAVIGATE_TO_LOGIN -> findNavController().navigateToLogin()
            NAVIGATE_TO_SSO_LOGIN -> findNavController().vivagate(SSODialogRoute(route))
            NAVIGATE_TO_ROUTING -> findNavController().vivagate(RoutingScreenRoute)
        }
    }

    private fun onFailure() {
        DialogsConsolidator.showOkAlert(
            requireActivity(),
            getString(R.string.organization_not_found_title),
            getString(R.string.organization_not_found_message),
        )
    }

    private fun validateOrganization() {
        val value = binding.organizationText.text.toString()
        val result = vm.validateOrganization(value)
        // The error resource from the result is applied on every attempt, valid input included.
        binding.organizationContainer.setErrorRes(result.organizationErrorRes)

        if (result.isValid.not()) {
            return
        }
        binding.organizationText.hideKeyboard()
        // The callback's message is shown under a try-again title. Failure responses are reported
        // separately by onFailure.
        vm.getOrganizationDetails(
            requireContext(),
        ) { message ->
            DialogsConsolidator.showOkAlert(
                requireActivity(),
                getString(R.string.label_try_again),
                message,
            )
        }
    }

    fun onBackPressed() {
        // Missing preferences count as not using SSO, so navigateUp still runs.
        if (organizationPreferences.getPreferences()?.usesSSO == true) {
            return // stop users from leaving this screen when usesSSO == true
        }
        findNavController().navigateUp()
    }

    // Opens login and removes this screen from the back stack
    private fun NavController.navigateToLogin() {
        vivagate(LoginScreenRoute) {
            vivDefaultNavOptions()
            // launchSingleTop keeps a second login screen from being stacked on one already on
            // top.
            launchSingleTop = true
            popUpTo<OrganizationScreenRoute> {
                inclusive = true
            }
        }
    }
}
