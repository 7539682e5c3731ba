/*
 * Shows one client's summary and a list of actions for that client, using the client id from the
 * navigation arguments. Each time the view reaches STARTED, it loads the client and that client's
 * care plans. Each care plan list is handed to the details view model to build options, and the
 * resulting options go to the adapter. When the only option is the old care plan button, the care
 * plan activity opens once, tracked by a flag in the view model. A missing client shows a dialog
 * that can only be closed by navigating up.
 */
package com.selsano.client.ui.myclients

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsano.client.R
import com.selsano.client.databinding.FragmentClientDetailsBinding
import com.selsano.client.ui.careplan.CareplanActivity
import com.selsano.core.model.caregiver.consts.myclients.ClientDetailsAction
import com.selsano.core.model.caregiver.local.myclients.ClientDetailsOptionUiDto
import com.selsano.core.model.caregiver.local.myclients.ClientSummaryUiDto
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.ext.getString
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.shared.ui.DialogsConsolidator
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
internal class ClientDetailsFragment : Hilt_ClientDetailsFragment<FragmentClientDetailsBinding>() {

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClientDetailsBinding
        get() = FragmentClientDetailsBinding::inflate

    /**
     * Holds the not-found dialog so it can be dismissed before a replacement is shown and when the
     * view is destroyed.
     */
    private var alertDialog: AlertDialog? = null

    private val args: ClientDetailsFragmentArgs by navArgs()

    private val clientDetailsViewModel: ClientDetailsViewModel by viewModels()

    /**
     * Scoped to the client details graph (nav_client_details), so this instance is shared with the other destinations in
     * that graph and outlives this fragment's own view.
     */
    private val careplanFormViewModel: CareplanFormViewModel by hiltNavGraphViewModels(R.id.nav_client_details)

    /**
     * Built on first use. The first callback handles action buttons, and the second receives a
     * form id and opens that care plan form.
     */
    private val clientDetailsOptionAdapter by lazy {
        ClientDetailsOptionUiDtoAdapter(
            ::performClientDetailsAction,
            ::goToCareplanForm
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.clientDetailsBackButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.clientDetailsOptionList.apply {
            adapter = clientDetailsOptionAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // This block runs again each time the view lifecycle reaches STARTED, so both loads at its
        // end are reissued whenever the screen is returned to.
        repeatOnViewLifecycle(Lifecycle.State.STARTED) {

            launch {
                clientDetailsViewModel.clientSummary.collect(::populateClientSummary)
            }

            launch {
                // Each emitted care plan list is passed on so the details view model can rebuild
                // the option list.
                careplanFormViewModel.carePlans.collect {
                    clientDetailsViewModel.generateUiOptions(it)
                }
            }

            launch {
                clientDetailsViewModel.options.collect {
                    clientDetailsOptionAdapter.submitList(it)
                    // Runs on every options emission, so the auto-route check must guard itself
                    // against repeating.
                    considerAutoRoute(it)
                }
            }

            clientDetailsViewModel.loadClientInfo(args.clientId)
            careplanFormViewModel.fetchCareplansFor(args.clientId)
        }
    }

    // Opens the care plan directly, once, when it is the only available option.
    private fun considerAutoRoute(options: List<ClientDetailsOptionUiDto>) {

        // The flag lives in the view model and outlives the repeated STARTED block. Without it,
        // coming back from the care plan activity would reload the options and open the activity
        // again.
        if (clientDetailsViewModel.didAutoRoute.not()) {

            val firstOption = options.firstOrNull()

            // For example, a list holding only an ActionButton with OLD_CARE_PLAN routes. A single
            // FORMS button, or two options of any kind, stays on this screen.
            if (options.size == 1 && firstOption is ClientDetailsOptionUiDto.ActionButton && firstOption.action == ClientDetailsAction.OLD_CARE_PLAN) {
                // The flag is set before leaving, so a later emission cannot route a second time.
                clientDetailsViewModel.didAutoRoute = true
                goToCareplan(args.clientId)
            }
        }
    }

    private fun populateClientSummary(clientSummary: ClientSummaryUiDto?) {

        binding.run {

            // A null summary counts as a missing client. The early return leaves the fields
            // unchanged.
            if (clientSummary == null) {
                showClientNotFoundDialog()
                return
            }

            clientDetailsName.text = clientSummary.name
            clientDetailsNumber.text = clientSummary.number

            // Each status resource becomes text only if present. With both present the line reads
            // "dnr, code", with one it shows that one alone, and with neither it is empty and its
            // container is hidden.
            val dnrStatus = clientSummary.dnrRes?.let { getString(it) }.orEmpty()
            val codeStatus = clientSummary.fullCodeRes?.let { getString(it) }.orEmpty()

            val advancedDirectives = listOf(dnrStatus, codeStatus)
                .filter { it.isNotBlank() }
                .joinToString(separator = ", ")

            clientDetailsAdvancedDirectives.text = advancedDirectives

            clientDetailsAdvancedDirectivesContainer.isVisible = advancedDirectives.isNotBlank()

            // Null and blank allergies both fall back to the "none" text.
            clientDetailsAllergyInfo.text = clientSummary.allergies?.ifBlank { getNoBasicInfoString() } ?: getNoBasicInfoString()

            // Emergency contacts fall back to the "not set" text instead of "none".
            clientDetailsEmergencyContactInfo.text = clientSummary.emergencyContacts?.ifBlank { getContactsNotSetString() } ?: getContactsNotSetString()

            val smokerInfo = clientSummary.smokingRes?.let { getString(it) }.orEmpty()
            val dogsCount = clientSummary.dogCount

            // Only positive counts add text. The count both selects the plural form and fills the
            // format argument, so 2 gives the plural entry formatted with 2.
            val dogsInfo = if (dogsCount > 0) {
                resources.getQuantityString(R.plurals.client_details_dogs, dogsCount, dogsCount)
            } else {
                ""
            }

            val catsCount = clientSummary.catCount

            val catsInfo = if (catsCount > 0) {
                resources.getQuantityString(R.plurals.client_details_cats, catsCount, catsCount)
            } else {
                ""
            }

            // The non-empty parts are joined with spaces. If the smoking status is missing and
            // both counts are 0, the "none" text is shown.
            clientDetailsEnvironmentInfo.text = listOf(smokerInfo, dogsInfo, catsInfo)
                .filter { it.isNotBlank() }
                .joinToString(separator = " ")
                .ifBlank { getNoBasicInfoString() }
        }
    }

    private fun getNoBasicInfoString(): CharSequence = getText(R.string.client_details_basic_info_none)
    private fun getContactsNotSetString(): CharSequence = getText(R.string.client_details_basic_info_not_set)

    private fun performClientDetailsAction(action: ClientDetailsAction) {

        val clientId = args.clientId

        when (action) {
            ClientDetailsAction.OLD_CARE_PLAN -> goToCareplan(clientId)
            ClientDetailsAction.FORMS -> showFormListFragment(clientId)
            ClientDetailsAction.CHART -> showChartFragment(clientId)
        }
    }

    private fun goToCareplan(clientId: String) {

        // With no attached context nothing starts. The elvis to Unit only gives the expression a
        // Unit value.
        context?.let {
            val intent = Intent(it, CareplanActivity::class.java)
            intent.putExtra("clientId", clientId)
            startActivity(intent)
        } ?: Unit
    }

    private fun showFormListFragment(clientId: String) {
        val action = ClientDetailsFragmentDirections.actionClientDetailsFragmentToNavClientForms(clientId)
        navigateWith(action, findNavController())
    }

    private fun showChartFragment(clientId: String) {
        val action = ClientDetailsFragmentDirections.actionClientDetailsFragmentToCareplanChartFragment(clientId)
        navigateWith(action, this)
    }

    private fun goToCareplanForm(formId: String) {
        val action = ClientDetailsFragmentDirections.actionClientDetailsFragmentToCareplanFormFragment(formId)
        navigateWith(action, this)
    }

    private fun showClientNotFoundDialog() {

        // Dismisses any dialog already showing, so repeated null summaries do not stack dialogs.
        alertDialog?.dismiss()

        alertDialog = DialogsConsolidator.showDialog(requireContext()) {
            setTitle(com.selsano.client.mpluscare.R.string.error)
            setMessage(R.string.client_details_not_found_error)

            setPositiveButton(com.selsano.client.mpluscare.R.string.yes) { _, _ ->
                findNavController().navigateUp()
            }

            // Back press and outside taps cannot close it, so the positive button, which navigates
            // up, is the only way out.
            setCancelable(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog so it is not left showing after this fragment's view is gone.
        alertDialog?.dismiss()
    }
}
