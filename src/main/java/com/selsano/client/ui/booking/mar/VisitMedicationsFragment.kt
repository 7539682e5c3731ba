/*
 * Lists the medications of the current booking's visit under three tabs (scheduled, as-needed,
 * emergency) and lets the user open, follow up on or add an administration. Tab clicks,
 * swipe-to-refresh, retry, a follow-up result and each return to RESUMED all go through onRefresh,
 * which asks MedicationListViewModel to load by booking id and the selected tab. The fragment
 * renders the view model's progress and ui DTO flows into one RecyclerView. Row taps build an
 * AdministrationInitDto from the view model's record cache and the client id, then navigate into
 * the MAR graph. The selected tab survives state saving as its enum name.
 */
package com.selsano.client.ui.booking.mar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selsano.client.R
import com.selsano.client.databinding.FragmentVisitMedicationsBinding
import com.selsano.client.ui.booking.BookingFragmentDirections
import com.selsano.client.ui.booking.BookingViewModel
import com.selsano.core.model.caregiver.local.AdministrationInitDto
import com.selsano.core.model.caregiver.network.mar.administration.MedicationAdministration
import com.selsano.core.model.caregiver.network.mar.record.AsNeededMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.EmergencyMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.ScheduledMedicationRecord
import com.selsano.core.ui.base.BaseFragment
import com.selsano.core.ui.dialogs.MaterialDialogWrapper
import com.selsano.core.ui.ext.navigateWith
import com.lanvalio.features.mar.model.consts.MedicationListError
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import com.lanvalio.features.mar.model.dto.ui.MedicationListUiDto
import com.lanvalio.features.mar.ui.adapter.medication.MedicationListUiDtoAdapter
import com.lanvalio.features.mar.ui.fragment.dialog.FollowUpDialogFragment
import com.lanvalio.features.mar.ui.viewmodel.MedicationListViewModel
import core.common.ext.repeatOnViewLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh directly.
 */
@AndroidEntryPoint(BaseFragment::class)
class VisitMedicationsFragment :
    Hilt_VisitMedicationsFragment<FragmentVisitMedicationsBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kept so scrollToRelevantAdministration can scroll with an offset; stays null until
     * onViewCreated.
     */
    private var adapterLayoutManager: LinearLayoutManager? = null

    /**
     * Holds only the most recent error dialog, which onDestroyView destroys.
     */
    private var errorDialog: MaterialDialogWrapper? = null

    /**
     * Scoped to the booking nav graph, so it is shared with that graph's other screens; it
     * supplies the booking id, client id and visit timezone.
     */
    private val visitViewModel: BookingViewModel by hiltNavGraphViewModels(R.id.booking_nav_graph)

    private val medicationsViewModel: MedicationListViewModel by viewModels()

    /**
     * Every load uses this value; it changes only through the tab listeners and
     * restoreSelectedTab.
     */
    private var selectedTab: MedicationScheduleType = MedicationScheduleType.SCHEDULED

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVisitMedicationsBinding
        get() = FragmentVisitMedicationsBinding::inflate

    /**
     * The five callbacks are passed by position, so their order must match the adapter's
     * constructor.
     */
    private val medicationAdapter =
        MedicationListUiDtoAdapter(
            ::onMedicationSelected,
            ::onFollowUpSelected,
            ::onAddEmergencyMedicationButtonTapped,
            ::onRetryButtonTapped,
            ::onHeaderTapped
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the field is restored here; the RESUMED refresh below loads the restored tab.
        restoreSelectedTab(savedInstanceState)

        // Switching tabs triggers a fresh load for that tab rather than filtering the current
        // list.
        binding.scheduledTab.setOnClickListener {
            selectedTab = MedicationScheduleType.SCHEDULED
            onRefresh()
        }

        binding.asNeededTab.setOnClickListener {
            selectedTab = MedicationScheduleType.ASNEEDED
            onRefresh()
        }

        binding.emergencyTab.setOnClickListener {
            selectedTab = MedicationScheduleType.EMERGENCY
            onRefresh()
        }

        binding.medicationSwipeLayout.setOnRefreshListener(this)

        binding.medicationsList.run {
            adapterLayoutManager = LinearLayoutManager(context)
            layoutManager = adapterLayoutManager
            adapter = medicationAdapter
        }

        // The follow-up dialog is shown in childFragmentManager, so its "addFollowUp" result is
        // heard here and reloads the list.
        childFragmentManager.setFragmentResultListener(
            "addFollowUp",
            viewLifecycleOwner
        ) { _, _ -> onRefresh() }

        repeatOnViewLifecycle(Lifecycle.State.CREATED) {
            launch {
                // The progress flow drives the swipe spinner, so manual refreshes and tab loads
                // share one indicator.
                medicationsViewModel.progress.collect { isShowing ->
                    binding.medicationSwipeLayout.isRefreshing = isShowing
                }
            }
            launch {
                medicationsViewModel.uiDtos.collect { dtos ->
                    medicationAdapter.submitList(dtos) {
                        if (selectedTab != MedicationScheduleType.SCHEDULED) return@submitList
                        scrollToRelevantAdministration(dtos)
                    }
                }
            }
            launch {
                // Submitted without a scroll callback, so the list keeps its current position.
                medicationsViewModel.modifiedUiDtos.collect { dtos ->
                    medicationAdapter.submitList(dtos)
                }
            }
        }

        // Reloads every time the view resumes, such as after returning from the MAR graph.
        repeatOnViewLifecycle(Lifecycle.State.RESUMED) { onRefresh() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a String, which restoreSelectedTab reads back with getString.
        outState.putSerializable(TAB_KEY, selectedTab.name)
    }

    override fun onRefresh() {
        // The warning is re-evaluated on every reload, including tab switches and retries.
        binding.medicationListTimezoneWarning.visibility =
            if (shouldShowTimezoneWarning()) View.VISIBLE else View.GONE
        // The booking id may be null and is passed on unchanged.
        medicationsViewModel.getMedicationsByVisit(
            visitViewModel.booking?.id,
            selectedTab
        )
    }

    // Scrolls to the first group that still has pending administrations or lies in the future.
    private fun scrollToRelevantAdministration(dtos: List<MedicationListUiDto>) {
        val now = OffsetDateTime.now()

        // A header is skipped only if all its administrations are finished and its time is not
        // after now. At 10:00, a 3/3 group at 08:00 is skipped, while a 2/3 group at 08:00 or a
        // 3/3 group at 12:00 is chosen. The index comes from the full list, so it counts item rows
        // as well as headers.
        val index = dtos
            .filterIsInstance<MedicationListUiDto.Header>()
            .firstOrNull { header ->
                !(header.finishedCount >= header.totalCount && !header.time.utcDateTime.isAfter(now))
            }
            ?.let { dtos.indexOf(it) }
            ?: RecyclerView.NO_POSITION

        adapterLayoutManager?.scrollToPositionWithOffset(index, 0)
    }

    private fun onMedicationSelected(
        expectedType: MedicationScheduleType,
        medicationRecordId: String?,
        administrationId: String?
    ) {
        // Without a client id the MAR screen cannot be started, so an error dialog is shown
        // instead.
        val clientId = visitViewModel.getClientId()
        if (clientId == null) {
            showErrorDialog(MedicationListError.MISSING_VISIT_DATA)
            return
        }

        // A null id or a record missing from the view model's cache both end in an error dialog.
        val medicationRecord = medicationsViewModel.getMedicationRecordFromCache(medicationRecordId)
        if (medicationRecord == null) {
            showErrorDialog(MedicationListError.RECORD_NOT_IN_CACHE)
            return
        }

        // Matches the record's administrationType string to an enum name, ignoring case, so
        // "asneeded" maps to ASNEEDED. An unknown string gives null, and the require below then
        // throws IllegalArgumentException.
        val recordType =
            MedicationScheduleType
                .entries
                .firstOrNull { it.name.equals(medicationRecord.administrationType, ignoreCase = true) }
        require(expectedType == recordType) {
            "Expected type (${expectedType.name}) and medication record type (${recordType?.name}) do not match"
        }

        // For scheduled and as-needed records the administration is looked up by id, giving null
        // when the id is null or absent. An emergency record supplies its single administration
        // regardless of the id.
        val administration: MedicationAdministration? = when (medicationRecord) {
            is ScheduledMedicationRecord -> {
                medicationRecord.administrations.firstOrNull { it.id == administrationId }
            }
            is AsNeededMedicationRecord -> {
                medicationRecord.administrations.firstOrNull { it.id == administrationId }
            }
            is EmergencyMedicationRecord -> medicationRecord.administration
        }

        val dto = AdministrationInitDto(
            medicationInfo = medicationRecord.medication,
            administrationInfo = administration,
            clientId = clientId
        )

        BookingFragmentDirections
            .actionBookingFragmentToMarGraph(type = expectedType, initInfo = dto)
            .navigateWith(findNavController())
    }

    /**
     * Clears any earlier "addFollowUp" result before the new dialog is shown.
     */
    private fun onFollowUpSelected(medicationAdministrationId: String) {
        clearFragmentResult("addFollowUp")
        val dialog = FollowUpDialogFragment.newInstance(medicationAdministrationId)
        dialog.show(childFragmentManager, FOLLOW_UP_DIALOG_FRAGMENT_TAG)
    }

    /**
     * A new emergency entry carries only the client id, with no medication or administration, and
     * opens the MAR graph in EMERGENCY mode.
     */
    private fun onAddEmergencyMedicationButtonTapped() {
        val clientId = visitViewModel.getClientId()
        if (clientId == null) {
            showErrorDialog(MedicationListError.MISSING_VISIT_DATA)
            return
        }

        val dto = AdministrationInitDto(
            medicationInfo = null,
            administrationInfo = null,
            clientId = clientId
        )

        BookingFragmentDirections
            .actionBookingFragmentToMarGraph(
                type = MedicationScheduleType.EMERGENCY,
                initInfo = dto
            )
            .navigateWith(findNavController())
    }

    private fun onRetryButtonTapped() {
        onRefresh()
    }

    /**
     * The header's local date-time is the key the view model uses to toggle that group.
     */
    private fun onHeaderTapped(dateTime: LocalDateTime) {
        medicationsViewModel.toggleGroupVisibility(dateTime)
    }

    private fun restoreSelectedTab(savedInstanceState: Bundle?) {
        // Without a bundle or saved key the default tab stays; an unrecognised name falls back to
        // SCHEDULED.
        val serializableKey = savedInstanceState?.getString(TAB_KEY) ?: return
        selectedTab = MedicationScheduleType.entries.firstOrNull { it.name.equals(serializableKey, ignoreCase = true) }
            ?: MedicationScheduleType.SCHEDULED
        // Selects the view that matches the restored tab.
        when (selectedTab) {
            MedicationScheduleType.SCHEDULED -> binding.scheduledTab.performClick()
            MedicationScheduleType.ASNEEDED -> binding.asNeededTab.performClick()
            MedicationScheduleType.EMERGENCY -> binding.emergencyTab.performClick()
        }
    }

    private fun shouldShowTimezoneWarning(): Boolean {
        // The warning shows whenever the device's default zone differs from the visit's zone.
        return (ZoneId.systemDefault() != visitViewModel.visitTimezone)
    }

    private fun showErrorDialog(error: MedicationListError) {
        // Each call creates a new dialog and overwrites the stored reference.
        errorDialog = MaterialDialogWrapper()
            .initDialog(requireContext()) {
                setTitle(com.selsano.client.mpluscare.R.string.error)
                setMessage(error.messageRes)
                setPositiveButton(android.R.string.ok, null)
            }.apply {
                showDialog()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the last dialog shown is destroyed along with the view.
        errorDialog?.destroy()
    }

    companion object {
        /**
         * The key under which onSaveInstanceState stores the tab name and restoreSelectedTab reads
         * it back.
         */
        private const val TAB_KEY = "SELECTED_TAB"
        private const val FOLLOW_UP_DIALOG_FRAGMENT_TAG = "followUpDialog"
    }
}
